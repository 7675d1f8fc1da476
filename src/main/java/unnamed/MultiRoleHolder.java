/*
 * Every method casts primary and secondary to the types its own role expects, so it must only be
 * called on an instance whose constructor set up that role; otherwise the cast fails. The layout
 * accessors read a pd3 from primary through getLayoutInfo. The snapping methods d and n read a gb1
 * from primary, while p reads its prefetch scope from secondary. get and toString branch on the
 * type code themselves. The service getters fill secondary on first use and return the cached
 * value after that.
 */
package unnamed;

import android.animation.Animator;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

// Shared implementation whose role is chosen by the type code; primary and secondary are read per role.
public class MultiRoleHolder implements gj0, q41, xw4, up, v06, z90, zw4, ds5, tx4 {
    public Object primary;
    public Object secondary;
    public final byte type;

    /**
     * Code 14 pairs a 512-byte buffer with a DataOutputStream that writes into it. Code 15 holds a
     * map and starts with the ak0.b config. Codes 18 and 26 hold two counters each, and every
     * other code holds two gw6(0) values.
     */
    public MultiRoleHolder(byte b) {
        this.type = b;
        switch (b) {
            case 14: {
                ByteArrayOutputStream stream = new ByteArrayOutputStream(512);
                this.primary = stream;
                this.secondary = new DataOutputStream(stream);
                return;
            }
            case 15:
                this.primary = new HashMap<>();
                this.secondary = ak0.b;
                return;
            case 18:
                this.primary = new SparseIntArray();
                this.secondary = new SparseIntArray();
                return;
            case 26:
                this.primary = new AtomicInteger();
                this.secondary = new AtomicInteger();
                return;
            default:
                this.primary = new gw6(0);
                this.secondary = new gw6(0);
                return;
        }
    }

    public MultiRoleHolder(EditText param) {
        this.type = (byte) 13;
        this.primary = param;
        py1 obj = new py1(param);
        this.secondary = obj;
        // The text watcher is attached before the editable factory is installed.
        param.addTextChangedListener(obj);
        // The shared factory is created once, under double-checked locking on ey1.a. If the
        // DynamicLayout$ChangeWatcher class lookup fails, the failure is swallowed and the factory
        // is still installed.
        if (ey1.b == null) {
            Object lock = ey1.a;
            synchronized (lock) {
                if (ey1.b == null) {
                    ey1 factory = new ey1();
                    try {
                        ey1.c = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, ey1.class.getClassLoader());
                    } catch (Throwable unused) {
                    }
                    ey1.b = factory;
                }
            }
        }
        param.setEditableFactory(ey1.b);
    }

    public MultiRoleHolder(a72 param) {
        this.type = (byte) 1;
        this.primary = param;
        // DEFAULT_HOLDER is a static value shared by every type-1 instance.
        this.secondary = DEFAULT_HOLDER;
    }

    public MultiRoleHolder(gb1 param, e8 param2, ed4 param3) {
        this.type = (byte) 27;
        this.primary = param;
        this.secondary = param2;
    }

    public MultiRoleHolder(String str, g55 param, a79 param2) {
        this.type = (byte) 3;
        this.secondary = str;
        this.primary = param;
    }

    public MultiRoleHolder(z71 param) {
        this.type = (byte) 10;
        this.primary = param;
        // This flag starts false; createExtractor sets it once a class lookup fails.
        this.secondary = new AtomicBoolean(false);
    }

    public MultiRoleHolder(Animation param) {
        this.type = (byte) 17;
        this.primary = param;
        // Type 17 keeps an Animation in primary or, through the other constructor, an Animator in
        // secondary; the field not used is null.
        this.secondary = null;
    }

    public MultiRoleHolder(md1 param) {
        this.type = (byte) 11;
        this.secondary = param;
    }

    public MultiRoleHolder(Object obj, byte b) {
        this.type = b;
        this.primary = obj;
    }

    public MultiRoleHolder(Object obj, Object obj2, byte b) {
        this.type = b;
        this.primary = obj;
        this.secondary = obj2;
    }

    public MultiRoleHolder(byte b, boolean z) {
        this.type = b;
    }

    public MultiRoleHolder(Context context) {
        this.type = (byte) 9;
        ic9 provider = new ic9((byte) 9);
        // The application context is stored rather than the given context; s later uses it
        // together with the provider.
        this.primary = context.getApplicationContext();
        this.secondary = provider;
    }
    public MultiRoleHolder(Animator param) {
        this.type = (byte) 17;
        this.primary = null;
        this.secondary = param;
    }

    public MultiRoleHolder(j15 param, int[] iArr) {
        this.type = (byte) 25;
        this.primary = jw2.o(param);
        this.secondary = iArr;
    }

    // Returns a copy of the config that keeps only the given keys.
    public static ak0 retainKeys(ak0 configValue, List list) {
        configValue.getClass();
        // Keys are removed from a copy while looping over the original key set, which avoids
        // changing the map being looped over. For example, keys {a, b, c} with list [a, c] give
        // {a, c}.
        HashMap hashMap = new HashMap(configValue.a);
        HashSet hashSet = new HashSet(list);
        for (String s : (Set<String>) configValue.a.keySet()) {
            if (!hashSet.contains(s)) {
                hashMap.remove(s);
            }
        }
        return new ak0(hashMap);
    }

    public final void clearSparseArray() {
        ((SparseIntArray) this.primary).clear();
    }

    /**
     * Counts items column by column and starts a new row each time the column reaches i2. For
     * positive i2 the result is i / i2 rounded down; for example, i = 5 and i2 = 2 return 2. The
     * column never exceeds a positive i2, so the else-if branch and the final +1 only apply when
     * i2 is zero or negative.
     */
    public static int computeLineSpan(int i, int i2) {
        int column = 0;
        int lines = 0;
        for (int index = 0; index < i; index++) {
            column++;
            if (column == i2) {
                lines++;
                column = 0;
            } else if (column > i2) {
                lines++;
                column = 1;
            }
        }
        return column + 1 > i2 ? lines + 1 : lines;
    }

    /**
     * Resolves the name held in primary to a file through secondary; an IOException is only
     * logged, so the caller is not told whether the marker was created.
     */
    public final void createMarker() {
        String str = (String) this.primary;
        try {
            ((a72) this.secondary).b(str).createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: ".concat(str), e);
        }
    }

    @Override
    public final Object get() {
        // Role 16 reads a Context and a dy0 value from the E fields of two d37 holders and passes
        // them to hq2.l. Role 23 builds qv3 from a Context and the value of the secondary
        // provider. Every other role builds xq4 from a Context and the secondary provider's value.
        switch (type) {
            case 16:
                Context context = (Context) ((d37) this.primary).E;
                dy0 coroutineContext = (dy0) ((d37) this.secondary).E;
                context.getClass();
                coroutineContext.getClass();
                return hq2.l(x5a.p0, new tk1(new cw1((byte) 22)), mc9.a(coroutineContext), new kn1(context, (byte) 2));
            case 23:
                return new qv3((Context) ((l5) this.primary).D, (hva) ((a11) this.secondary).get());

            default:
                Context context2 = (Context) ((d37) this.primary).E;
                tu6 value = (tu6) ((xw4) this.secondary).get();
                return new xq4(context2, value);
        }
    }
    public static final hv0 DEFAULT_HOLDER = new hv0(0);

    @Override
    public final int I() {
        return ((qd3) lk0.v0(getLayoutInfo().n)).a;
    }

    @Override
    public final boolean f(f6 value) {
        return true;
    }

    public final AutofillId createAutofillId(long j) {
        // Only runs on SDK 29 and higher and returns null below that. The AutofillId held in the
        // wrapper's E field is passed to sn.j along with j.
        if (Build.VERSION.SDK_INT >= 29) {
            ContentCaptureSession session = (ContentCaptureSession) this.primary;
            lr9 wrapper = vr3.y((View) this.secondary);
            Objects.requireNonNull(wrapper);
            return sn.j(session, (AutofillId) wrapper.E, j);
        }
        return null;
    }

    @Override
    public final r41 s() {
        return new s81((Context) this.primary, ((ic9) this.secondary).s());
    }

    @Override
    public final Object G(int i) {
        return ((qd3) getLayoutInfo().n.get(i)).k;
    }

    @Override
    public final void cancel() {

    }

    @Override
    public final float d(float offset, float velocity) {
        gb1 spanState = (gb1) this.primary;
        int limit = spanState.o();
        r14 snapshot = spanState.n;
        // size is the spacing c plus o(); when it is 0 the method returns 0 before dividing the
        // velocity by it.
        int size = ((bd4) ((us5) snapshot).getValue()).c + limit;
        if (size == 0) return 0.0f;
        int anchor = spanState.f;
        // A negative offset moves the starting index one step ahead. The velocity then adds
        // velocity / size steps; for example, velocity 250 with size 100 adds 2.
        int count = anchor + (offset < 0 ? 1 : 0);
        int count2 = count + (int) (velocity / size);
        int clamp = vr3.l(count2, 0, spanState.n());
        spanState.o();
        int spacing = ((bd4) ((us5) snapshot).getValue()).c;
        // The neighbour bounds count - 1 and count + 1 are computed as longs and kept between 0
        // and Integer.MAX_VALUE before being cast back to int.
        long minInt = (long) count - 1L;
        if (minInt < 0) minInt = 0;
        long maxInt = (long) count + 1L;
        if (maxInt > Integer.MAX_VALUE) maxInt = Integer.MAX_VALUE;
        long j = maxInt;
        int delta = Math.abs((vr3.l(vr3.l(clamp, (int) minInt, (int) j), 0, spanState.n()) - count) * size) - size;
        // A negative distance becomes 0, and the sign of offset is applied only to a nonzero
        // distance.
        if (delta < 0) delta = 0;
        if (delta == 0) return (float) delta;
        return Math.signum(offset) * delta;
    }

    @Override
    public final int A() {
        return getLayoutInfo().n.size();
    }

    @Override
    public final int t(int i) {
        return ((qd3) getLayoutInfo().n.get(i)).a;
    }

    @Override
    public final int h(int i) {
        return ((qd3) getLayoutInfo().n.get(i)).p;
    }

    @Override
    public final int l() {
        return ((qd3) lk0.B0(getLayoutInfo().n)).a;
    }
    public final pd3 getLayoutInfo() {
        // If primary is null, i13.O is called with the field name and then a throw follows, so
        // every layout accessor needs primary to hold a pd3.
        pd3 page = (pd3) this.primary;
        if (page == null) {
            i13.O("layoutInfo");
            throw null;
        }
        return page;
    }

    @Override
    public final int j() {
        pd3 page = getLayoutInfo();
        // g() packs two ints into one long: a Vertical orientation takes the low 32 bits, and any
        // other orientation takes the high 32 bits.
        return (int) (page.r == va4.Vertical ? page.g() & 0xFFFFFFFFL : page.g() >> 32);
    }

    @Override
    public final int o() {
        return getLayoutInfo().q;
    }

    @Override
    public final void C(int[] iArr) {
        // Only a negative gap between the first entry's o and the layout's o is reported, as a
        // positive number; for example, 10 - 30 gives 20, and any positive gap gives 0.
        int dimen2 = ((qd3) lk0.v0(getLayoutInfo().n)).o + -getLayoutInfo().o;
        int min = Math.min(dimen2, 0);
        iArr[0] = Math.abs(min);
    }

    @Override
    public final int e() {
        // Returns -1 when q is 0 and q - 1 otherwise; for example, q = 5 gives 4.
        return getLayoutInfo().q == 0 ? -1 : getLayoutInfo().q - 1;
    }

    @Override
    public final we1 a() {
        return getLayoutInfo().i;
    }

    @Override
    public final List p(int i, li2 callback) {
        fm2 prefetchScope = (fm2) this.secondary;
        vc3 requests = null;
        if (prefetchScope == null) {
            i13.O("prefetchScope");
            throw null;
        }
        q11 action = new q11(callback, (byte) 6);
        td3 build = (td3) prefetchScope.E;
        r14 state = build.e_2;
        // Each read of the state is wrapped in w80.E and w80.P inside try/finally, so the previous
        // snapshot is restored even if the read throws.
        fs5 currentSnapshot = w80.B();
        li2 observer;
        if (currentSnapshot != null) {
            observer = currentSnapshot.e();
        } else {
            observer = null;
        }
        fs5 previousSnapshot = w80.E(currentSnapshot);
        pd3 value;
        try {
            value = (pd3) ((us5) state).getValue();
        } finally {
            w80.P(currentSnapshot, previousSnapshot, observer);
        }
        fs5 currentSnapshot2 = w80.B();
        li2 observer2;
        if (currentSnapshot2 != null) {
            observer2 = currentSnapshot2.e();
        } else {
            observer2 = null;
        }
        fs5 previousSnapshot2 = w80.E(currentSnapshot2);
        wc3 spanLookup;
        try {
            spanLookup = ((pd3) ((us5) state).getValue()).l;
        } finally {
            w80.P(currentSnapshot2, previousSnapshot2, observer2);
        }
        if (spanLookup == null) {
            spanLookup = null;
        }
        if (spanLookup != null) {
            requests = spanLookup.a(i, value.j, build.c, new iv1(action, i, value));
        }
        // When there is no span lookup, the empty rl1.a is wrapped instead of a request list.
        return io9.O(requests == null ? rl1.a : requests);
    }

    @Override
    public final boolean c() {
        return !getLayoutInfo().n.isEmpty();
    }

    @Override
    public final void b(sx4 reader, int length) throws IOException {
        int[] ints = (int[]) this.secondary;
        try {
            // Bytes go into the primary array starting at the offset held in ints[0], which then
            // moves ahead by length; for example, offset 0 with length 16 becomes 16. The reader
            // is closed even when the read throws.
            reader.read((byte[]) this.primary, ints[0], length);
            ints[0] = ints[0] + length;
        } finally {
            reader.close();
        }

    }

    @Override
    public final void v(int[] iArr) {
        qd3 last = (qd3) lk0.B0(getLayoutInfo().n);
        // Distance from the end of the last entry (o + p) plus t to the layout's p, reported as an
        // absolute value.
        iArr[0] = Math.abs(last.o + last.p + getLayoutInfo().t - getLayoutInfo().p);
    }

    @Override
    public final void y(int[] iArr) {
        iArr[0] = l();
    }

    @Override
    public final void k(int[] iArr) {
        iArr[0] = I();
    }

    @Override
    public final int u(int index) {
        return index;
    }

    @Override
    public final float n(float f) {
        gb1 state = (gb1) this.primary;
        hq2 layout = state.m().n;
        List list = state.m().a;
        int size = list.size();
        float lower = Float.NEGATIVE_INFINITY;
        float upper = Float.POSITIVE_INFINITY;
        // Collects the closest item position at or below zero and the closest at or above zero;
        // for example, positions -120, -20, 40 and 200 give -20 and 40.
        for (int i = 0; i < size; i++) {
            hp3 item = (hp3) list.get(i);
            h41.r(state.m());
            int layoutF = state.m().f;
            int layoutD = state.m().d;
            int layoutB = state.m().b;
            int position = item.j;
            state.n();
            layout.getClass();
            float pos = position - 0.0f;
            if (pos <= 0.0f) {
                if (pos > lower) {
                    lower = pos;
                }
            }
            if (pos >= 0.0f && pos < upper) {
                upper = pos;
            }
        }
        // When nothing lies at or below zero, the lower bound takes the upper value; when nothing
        // lies at or above zero, the upper bound takes the lower bound.
        float lowerBound = lower == Float.NEGATIVE_INFINITY ? upper : lower;
        float upperBound = upper == Float.POSITIVE_INFINITY ? lowerBound : upper;
        // When d() is false, either both bounds become 0 or only the upper one does, depending on
        // rz2.q; when c() is false, the lower bound becomes 0, and the upper one does too unless
        // rz2.q allows it.
        if (!state.d()) {
            if (rz2.q(state, f)) {
                lowerBound = 0.0f;
                upperBound = 0.0f;
            } else {
                upperBound = 0.0f;
            }
        }
        if (!state.c()) {
            boolean allowed = rz2.q(state, f);
            lowerBound = 0.0f;
            if (!allowed) {
                upperBound = 0.0f;
            }
        }
        Number snapValue = (Number) ((e8) this.secondary).e(f, lowerBound, upperBound);
        float snapResult = snapValue.floatValue();
        // A result other than either bound or 0 is passed to iy2.c as a message; an infinite
        // result is turned into 0.
        if (snapResult != lowerBound && snapResult != upperBound && snapResult != 0.0f) {
            iy2.c("Final Snapping Offset Should Be one of " + lowerBound + ", " + upperBound + "");
        }
        if (snapResult == Float.POSITIVE_INFINITY || snapResult == Float.NEGATIVE_INFINITY) {
            return 0.0f;
        }
        return snapResult;
    }

    @Override
    public final wp i(yw1 config, Looper looper, vp listener, tp options) {
        // The looper argument is not passed on; the context, config, listener, the t41 held in
        // secondary and options.D build the client.
        return new tu2((Context) this.primary, config, listener, (t41) this.secondary, options.D);
    }

    @Override
    public final boolean q() {
        return true;
    }

    @Override
    public final w06 apply() {
        return ((x93) this.primary).e(this.secondary);
    }

    @Override
    public final String toString() {
        switch (type) {
            case 0: {
                // For type 0, each new kj9 is linked after the current tail in helper.G and then
                // becomes the tail, so keyStrength appears before keyEquivalence. Each entry is
                // added only when its field is non-null.
                hva helper = new hva(MultiRoleHolder.class.getSimpleName(), (byte) 22);
                cn3 strength = (cn3) this.primary;
                if (strength != null) {
                    String s = xh7.V(strength.toString());
                    kj9 holder = new kj9((byte) 22, false);
                    ((kj9) helper.G).G = holder;
                    helper.G = holder;
                    holder.F = s;
                    holder.E = "keyStrength";
                }
                if ((g75) this.secondary != null) {
                    kj9 holder = new kj9((byte) 22, false);
                    ((kj9) helper.G).G = holder;
                    helper.G = holder;
                    holder.F = "keyEquivalence";
                }
                return helper.toString();
            }
            default:
                return super.toString();
        }
    }

    public void onCleared() {
    }

    public final void updateConfig(ak0 configMap) {
        // Loops over a copy of the map. A null key compares the new and the current config limited
        // to that entry's key list, and any mismatch throws a NullPointerException. The first
        // non-null key calls wl6.c() and returns without storing. For example, keeping [a] with a
        // current config of {a:1, b:2} and a new one of {a:1, b:3} passes.
        for (Map.Entry entry : (Set<Map.Entry>) new HashMap(((HashMap) this.primary)).entrySet()) {
            if (entry.getKey() == null) {
                List retainableKeys = (List) entry.getValue();
                if (!retainKeys(configMap, retainableKeys).equals(retainKeys((ak0) this.secondary, retainableKeys))) {
                    throw null;
                }
            } else {
                wl6.c();
                return;
            }
        }
        this.secondary = configMap;
    }

    public final ClipboardManager getClipboardManager() {
        ClipboardManager clipboardManager = (ClipboardManager) this.secondary;
        // The clipboard service is looked up once and cached in secondary; the getClass call
        // throws a NullPointerException if the service is missing.
        if (clipboardManager == null) {
            Object systemService = ((Context) this.primary).getSystemService("clipboard");
            systemService.getClass();
            ClipboardManager clipboardManager2 = (ClipboardManager) systemService;
            this.secondary = clipboardManager2;
            return clipboardManager2;
        }
        return clipboardManager;
    }

    public final g52 createExtractor(Object... objArr) {
        Constructor matchConstructor = null;
        // Lookups happen under a lock on the flag and stop for good once a ClassNotFoundException
        // sets it. Until then, the constructor is looked up again on every call, and any other
        // failure is rethrown as a RuntimeException.
        synchronized ((AtomicBoolean) this.secondary) {
            if (!((AtomicBoolean) this.secondary).get()) {
                try {
                    matchConstructor = ((z71) this.primary).d();
                } catch (ClassNotFoundException unused) {
                    // A missing extension class disables further lookups.
                    ((AtomicBoolean) this.secondary).set(true);
                } catch (Exception e) {
                    throw new RuntimeException("Error instantiating extension", e);
                }
            }
        }
        if (matchConstructor == null) {
            return null;
        }
        try {
            // A failure while creating the instance is logged through cf4.u and returns null
            // instead of propagating.
            return (g52) matchConstructor.newInstance(objArr);
        } catch (Exception e2) {
            cf4.u("Unexpected error creating extractor", e2);
            return null;
        }
    }

    public final InputMethodManager getInputMethodManager() {
        InputMethodManager itm = (InputMethodManager) this.secondary;
        // The service comes from the primary View's context the first time and is cached in
        // secondary for later calls.
        if (itm == null) {
            Object obj = ((View) this.primary).getContext().getSystemService("input_method");
            obj.getClass();
            InputMethodManager itm2 = (InputMethodManager) obj;
            this.secondary = itm2;
            return itm2;
        } else {
            return itm;
        }
    }

}
