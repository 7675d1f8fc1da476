/*
 * Immutable metadata record built from a Builder; buildUpon copies it back into a new Builder for
 * edits. The constructor reconciles three linked builder fields: the Boolean k, the Integer j and
 * the Integer z. When only some of them are supplied, the others are filled in; every other field
 * is copied as given. equals and hashCode cover the same fields and compare text and the byte
 * array by content.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Objects;

public final class MediaMetadata {
    /**
     * Record made from a default-constructed Builder.
     */
    public static final MediaMetadata EMPTY;

    public final CharSequence a;
    public final CharSequence b;
    public final CharSequence c;
    public final CharSequence d;
    public final CharSequence e;
    public final byte[] f;
    public final Integer g;
    public final Integer h;
    public final Integer i;
    public final Integer j;
    public final Boolean k;
    public final Integer l;
    public final Integer m;
    public final Integer n;
    public final Integer o;
    public final Integer p;
    public final Integer q;
    public final Integer r;
    public final CharSequence s;
    public final CharSequence t;
    public final CharSequence u;
    public final CharSequence v;
    public final Integer w;
    public final Integer x;
    public final CharSequence y;
    public final CharSequence z;
    public final Integer A;
    public final ImmutableListBuilder B;

    static {
        Builder builder = new Builder();
        EMPTY = new MediaMetadata(builder);
        String preloaded = qu6.a;
    }

    public MediaMetadata(Builder builder) {
        int mapped;
        // present and isSet start true and result starts at 0, the fallback when no mapping
        // applies.
        int present = 1;
        int result = 0;
        boolean isSet = true;
        Boolean enabled = builder.k;
        Integer kind = builder.j;
        Integer category = builder.z;
        // When k is set, false forces j to -1, and true fills a missing or -1 j from z.
        if (enabled != null) {
            if (!enabled.booleanValue()) {
                kind = -1;
            } else if (kind == null || kind.intValue() == -1) {
                if (category != null) {
                    // E.g. z = 22 gives j = 3 and z = 5 gives j = 1; z = 20, any unlisted value or
                    // a null z gives j = 0.
                    switch (category.intValue()) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                        case 31:
                        case 32:
                        case 33:
                        case 34:
                        case 35:
                            mapped = 1;
                            break;
                        case 21:
                            mapped = 2;
                            break;
                        case 22:
                            mapped = 3;
                            break;
                        case 23:
                            mapped = 4;
                            break;
                        case 24:
                            mapped = 5;
                            break;
                        case 25:
                            mapped = 6;
                            break;
                        default:
                            mapped = 0;
                            break;
                    }
                    result = mapped;
                }
                kind = Integer.valueOf(result);
            }
        } else if (kind != null) {
            if (kind.intValue() == -1) {
                present = 0;
            }
            if (present == 0) {
                isSet = false;
            }
            enabled = Boolean.valueOf(isSet);
            if (present != 0 && category == null) {
                // E.g. j = 3 gives z = 22; j = 1 leaves result at 0, so z = 0; any value outside 1
                // to 6 gives z = 20.
                switch (kind.intValue()) {
                    case 1:
                        break;
                    case 2:
                        result = 21;
                        break;
                    case 3:
                        result = 22;
                        break;
                    case 4:
                        result = 23;
                        break;
                    case 5:
                        result = 24;
                        break;
                    case 6:
                        result = 25;
                        break;
                    default:
                        result = 20;
                        break;
                }
                category = Integer.valueOf(result);
            }
        }
        this.a = builder.a;
        this.b = builder.b;
        this.c = builder.c;
        this.d = builder.d;
        this.e = builder.e;
        this.f = builder.f;
        this.g = builder.g;
        this.h = builder.h;
        this.i = builder.i;
        this.j = kind;
        this.k = enabled;
        // Both l and m take builder.l. From n onward, each field takes the builder field one
        // letter earlier, ending with B from builder.A.
        this.l = builder.l;
        this.m = builder.l;
        this.n = builder.m;
        this.o = builder.n;
        this.p = builder.o;
        this.q = builder.p;
        this.r = builder.q;
        this.s = builder.r;
        this.t = builder.s;
        this.u = builder.t;
        this.v = builder.u;
        this.w = builder.v;
        this.x = builder.w;
        this.y = builder.x;
        this.z = builder.y;
        this.A = category;
        // builder.A must be an ImmutableListBuilder, or the constructor throws ClassCastException.
        this.B = (ImmutableListBuilder) builder.A;
    }

    /**
     * Reverses the constructor's field mapping and writes m back to builder.l, so the derived j, k
     * and z come back as explicit builder values.
     */
    public final Builder buildUpon() {
        Builder builder = new Builder(0);
        builder.a = a;
        builder.b = b;
        builder.c = c;
        builder.d = d;
        builder.e = e;
        builder.f = f;
        builder.g = g;
        builder.h = h;
        builder.i = i;
        builder.j = j;
        builder.k = k;
        builder.l = m;
        builder.m = n;
        builder.n = o;
        builder.o = p;
        builder.p = q;
        builder.q = r;
        builder.r = s;
        builder.s = t;
        builder.t = u;
        builder.v = w;
        builder.u = v;
        builder.w = x;
        builder.x = y;
        builder.y = z;
        builder.z = A;
        builder.A = B;
        return builder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && MediaMetadata.class == obj.getClass()) {
                MediaMetadata other = (MediaMetadata) obj;
                // CharSequences compare by text through TextUtils.equals and f by array contents;
                // l is skipped because it always equals m.
                if (!TextUtils.equals(this.a, other.a) || !TextUtils.equals(this.b, other.b) || !TextUtils.equals(this.c, other.c) || !TextUtils.equals(this.d, other.d) || !TextUtils.equals(this.e, other.e) || !Arrays.equals(this.f, other.f) || !Objects.equals(this.g, other.g) || !Objects.equals(this.h, other.h) || !Objects.equals(this.i, other.i) || !Objects.equals(this.j, other.j) || !Objects.equals(this.k, other.k) || !Objects.equals(this.m, other.m) || !Objects.equals(this.n, other.n) || !Objects.equals(this.o, other.o) || !Objects.equals(this.p, other.p) || !Objects.equals(this.q, other.q) || !Objects.equals(this.r, other.r) || !TextUtils.equals(this.s, other.s) || !TextUtils.equals(this.t, other.t) || !TextUtils.equals(this.u, other.u) || !TextUtils.equals(this.v, other.v) || !Objects.equals(this.w, other.w) || !Objects.equals(this.x, other.x) || !TextUtils.equals(this.y, other.y) || !TextUtils.equals(this.z, other.z) || !Objects.equals(this.A, other.A) || !Objects.equals(this.B, other.B)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Text is turned into Strings, so equal text hashes the same whatever the CharSequence
        // class. The empty slots and the constant in slot 34 are the same for every record, so
        // only the stored fields change the hash.
        Object[] values = new Object[36];
        values[0] = Objects.toString(this.a, null);
        values[1] = Objects.toString(this.b, null);
        values[2] = Objects.toString(this.c, null);
        values[3] = Objects.toString(this.d, null);
        values[6] = Objects.toString(this.e, null);
        values[10] = Integer.valueOf(Arrays.hashCode(this.f));
        values[11] = this.g;
        values[13] = this.h;
        values[14] = this.i;
        values[15] = this.j;
        values[16] = this.k;
        values[18] = this.m;
        values[19] = this.n;
        values[20] = this.o;
        values[21] = this.p;
        values[22] = this.q;
        values[23] = this.r;
        values[24] = Objects.toString(this.s, null);
        values[25] = Objects.toString(this.t, null);
        values[26] = Objects.toString(this.u, null);
        values[27] = Objects.toString(this.v, null);
        values[28] = this.w;
        values[29] = this.x;
        values[30] = Objects.toString(this.y, null);
        values[32] = Objects.toString(this.z, null);
        values[33] = this.A;
        values[34] = true;
        values[35] = this.B;
        return Objects.hash(values);
    }
}
