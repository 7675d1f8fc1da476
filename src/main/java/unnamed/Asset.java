/*
 * Holds one title asset (its kind, template id, text fields, pictures, video, tone, color and
 * length) and resolves it against TemplateRegistry. An unset tone or color falls back to the
 * resolved template, and resolveTemplate falls back to the first template of the kind when the id
 * is not found. withMatchingFields reshapes fields and pictures to fit that template, moving
 * values between keys through KEY_ROLES. It then returns this unchanged, a masked copy, or a fresh
 * asset on the fallback template. Equality and hashing cover all eight fields, so copies with
 * equal maps compare equal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Asset {
    // Field keys paired with the role they play; used to move values into templates lacking the key.
    public static final List KEY_ROLES = EntryFactory.listOf(new Pair2[]{new Pair2("line", "title"), new Pair2("caption", "title"), new Pair2("name", "title"), new Pair2("place", "title"), new Pair2("tagline", "subtitle"), new Pair2("date", "subtitle"), new Pair2("website", "link"), new Pair2("handle", "link")});
    public final IndicatorType kind;
    public final String templateId;
    /**
     * Text values by field key. withMatchingFields casts each value to String and treats an empty
     * string like a missing value, and getField returns "" for a missing key.
     */
    public final Map fields;
    /**
     * Pictures keyed by a numeric slot index; withMatchingFields keeps only indices below the
     * template's pictureCount.
     */
    public final Map pictures;
    public final DragSource video;
    /**
     * Null means the template's tone is used; see resolveTone.
     */
    public final TitleTone tone;
    /**
     * Null means the template's default color is used, then a fixed fallback; see resolveColor.
     */
    public final Integer color;
    /**
     * Clamped into 2000..10000 only when withMatchingFields moves the asset onto a fallback
     * template.
     */
    public final long lengthMs;

    public Asset(IndicatorType kind, String templateId, Map fields, Map pictures, DragSource video, TitleTone titleTone, Integer num, long lengthMs) {
        this.kind = kind;
        this.templateId = templateId;
        this.fields = fields;
        this.pictures = pictures;
        this.video = video;
        this.tone = titleTone;
        this.color = num;
        this.lengthMs = lengthMs;
    }

    /**
     * Builds a new asset from title, taking each argument only when its bit in i is clear: 4
     * fields, 8 pictures, 16 video, 32 tone, 64 color, 128 lengthMs; a set bit keeps the original
     * value, and kind and templateId always come from title. For example, i = 243 sets 16, 32, 64
     * and 128 but not 4 or 8, so the passed fields and pictures are used and everything else is
     * kept.
     */
    public static Asset copy(Asset title, Map fields, Map pictures, DragSource video, TitleTone titleTone, Integer num, long lengthMs, int i) {
        IndicatorType kind = title.kind;
        String templateId = title.templateId;
        if ((i & 4) != 0) {
            fields = title.fields;
        }
        Map fields2 = fields;
        if ((i & 8) != 0) {
            pictures = title.pictures;
        }
        Map pictures2 = pictures;
        if ((i & 16) != 0) {
            video = title.video;
        }
        DragSource video2 = video;
        if ((i & 32) != 0) {
            titleTone = title.tone;
        }
        TitleTone titleTone2 = titleTone;
        if ((i & 64) != 0) {
            num = title.color;
        }
        Integer num2 = num;
        if ((i & 128) != 0) {
            lengthMs = title.lengthMs;
        }
        long j = lengthMs;
        return new Asset(kind, templateId, fields2, pictures2, video2, titleTone2, num2, j);
    }

    /**
     * Never returns null: a missing key reads as the empty string, so callers can't tell a missing
     * value from an empty one.
     */
    public final String getField(String str) {
        String str2 = (String)this.fields.get(str);
        return str2 == null ? "" : str2;
    }

    /**
     * Resolution order is the asset's own color, then the template's default color, then the
     * literal below.
     */
    public final int resolveColor() {
        Integer num = this.color;
        if (num != null) {
            return num.intValue();
        }
        Integer b = this.resolveTemplate().defaultColor();
        return b != null ? b.intValue() : -1523078;
    }

    public final TitleTone resolveTone() {
        TitleTone titleTone = this.tone;
        return titleTone == null ? this.resolveTemplate().tone : titleTone;
    }

    /**
     * Looks the template up by kind and id; when the id is unknown, the first template registered
     * for the kind is used instead.
     */
    public final AbstractProgressStyle resolveTemplate() {
        // touching the registry makes sure it is initialized
        List list = TemplateRegistry.TEMPLATES;
        AbstractProgressStyle found = TemplateRegistry.find(this.kind, this.templateId);
        if (found == null) {
            return (AbstractProgressStyle)ArrayUtils2.first(TemplateRegistry.forKind(this.kind));
        }
        return found;
    }

    /**
     * Compares all eight fields: kind and tone by reference, the rest null-safely through
     * Objects2.areEqual.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Asset)) {
            return false;
        }
        Asset asset = (Asset)obj;
        if (this.kind != asset.kind) {
            return false;
        }
        if (!Objects2.areEqual(this.templateId, asset.templateId)) {
            return false;
        }
        if (!Objects2.areEqual(this.fields, asset.fields)) {
            return false;
        }
        if (!Objects2.areEqual(this.pictures, asset.pictures)) {
            return false;
        }
        if (!Objects2.areEqual(this.video, asset.video)) {
            return false;
        }
        if (this.tone != asset.tone) {
            return false;
        }
        if (!Objects2.areEqual(this.color, asset.color)) {
            return false;
        }
        return this.lengthMs == asset.lengthMs;
    }

    public final Asset withMatchingFields() {
        List list = TemplateRegistry.TEMPLATES;
        // The lookup result is kept in found because whether the id matched decides which return
        // path is taken at the end.
        AbstractProgressStyle found = TemplateRegistry.find(this.kind, this.templateId);
        AbstractProgressStyle orNull;
        if (found == null) {
            orNull = (AbstractProgressStyle)ArrayUtils2.first(TemplateRegistry.forKind(this.kind));
        } else {
            orNull = found;
        }
        Iterable templateFields = orNull.fields;
        // Keys the resolved template declares, in template order; every later step tests
        // membership against this list.
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(templateFields, 10));
        for (TemplateField field : (Iterable<TemplateField>)templateFields) {
            arrayList.add(field.key);
        }
        // values that are not empty
        LinkedHashMap linkedHashMap4 = new LinkedHashMap();
        // Values are cast to String, so the map must hold only strings; entries equal to "" are
        // dropped here and never reach the result.
        for (Map.Entry entry : (Set<Map.Entry>)this.fields.entrySet()) {
            if (((String)entry.getValue()).length() > 0) {
                linkedHashMap4.put(entry.getKey(), entry.getValue());
            }
        }
        // values whose key the template knows
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>)linkedHashMap4.entrySet()) {
            if (arrayList.contains((String)entry.getKey())) {
                linkedHashMap2.put(entry.getKey(), entry.getValue());
            }
        }
        // Copied so the role step below can add keys without touching the filtered map.
        Map result = new LinkedHashMap(linkedHashMap2);
        // values of keys the template lacks go to a free key of the same role
        for (Pair2 role : (List<Pair2>)KEY_ROLES) {
            // KEY_ROLES order decides ties. With fields {caption: "Hi", name: "Bo"} and a template
            // whose only key is title, caption is handled first and takes title; name then finds
            // title taken and is dropped.
            String str = (String)role.first;
            String str2 = (String)role.second;
            String value = (String)linkedHashMap4.get(str);
            // Only keys absent from the template are moved; a key the template knows was already
            // kept above.
            if (value != null && !arrayList.contains(str)) {
                Object obj5 = null;
                // A link role can't use its role name as a key. It takes the first key, of those
                // linkKey gives for the numbers in the range from 1 to 3, that the template has
                // and the result doesn't yet hold.
                if (Objects2.areEqual(str2, "link")) {
                    IntStepRange range = new IntRange(1, 3, 1);
                    List typeNames = ContentTypeNames.TYPES;
                    ArrayList list2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(range, 10));
                    Iterator iterator = range.iterator();
                    while (((IntIterator)iterator).hasNext) {
                        list2.add(ContentTypeNames.linkKey(((IntIterator)iterator).nextInt()));
                    }
                    int size = list2.size();
                    int i = 0;
                    while (i < size) {
                        Object obj8 = list2.get(i);
                        i++;
                        String key = (String)obj8;
                        if (arrayList.contains(key) && !result.containsKey(key)) {
                            obj5 = obj8;
                            break;
                        }
                    }
                    str2 = (String)obj5;
                } else if (!arrayList.contains(str2) || result.containsKey(str2)) {
                    str2 = null;
                }
                if (str2 != null) {
                    result.put(str2, value);
                }
            }
        }
        // only pictures the template has room for
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>)this.pictures.entrySet()) {
            if (((Number)entry.getKey()).intValue() < orNull.pictureCount) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        // The template id matched: this itself is returned when nothing changed. Otherwise mask
        // 243 swaps in the new fields and pictures and keeps video, tone, color and length.
        if (found != null) {
            if (result.equals(this.fields) && linkedHashMap.equals(this.pictures)) {
                return this;
            }
            return Asset.copy(this, result, linkedHashMap, null, null, null, 0L, 243);
        }
        // Fallback path: the asset is rebuilt on the fallback template's id, pictures are cleared,
        // video, tone and color are reset to null, and the length is clamped into 2000..10000 ms,
        // so 15000 becomes 10000 and 500 becomes 2000.
        String templateId = orNull.id;
        long length = ClampMath.coerceIn(this.lengthMs, 2000L, 10000L);
        EmptyMap map = EmptyMap.INSTANCE;
        return new Asset(this.kind, templateId, result, map, null, null, null, length);
    }

    /**
     * Folds the same eight fields as equals with a factor of 31, counting a null video, tone or
     * color as 0, so equal assets hash alike.
     */
    @Override
    public final int hashCode() {
        int i2 = HashUtil.mix(this.kind.hashCode() * 31, 31, this.templateId);
        int i3 = (this.fields.hashCode() + i2) * 31;
        int i4 = (this.pictures.hashCode() + i3) * 31;
        int i5 = (i4 + (this.video == null ? 0 : this.video.hashCode())) * 31;
        int i6 = (i5 + (this.tone == null ? 0 : this.tone.hashCode())) * 31;
        int i7 = (i6 + (this.color != null ? this.color.hashCode() : 0)) * 31;
        return Long.hashCode(this.lengthMs) + i7;
    }

    /**
     * The output is labelled "Title(" rather than with the class name.
     */
    @Override
    public final String toString() {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Title(kind=");
        stringBuilder.append(this.kind);
        stringBuilder.append(", templateId=");
        stringBuilder.append(this.templateId);
        stringBuilder.append(", fields=");
        stringBuilder.append(this.fields);
        stringBuilder.append(", pictures=");
        stringBuilder.append(this.pictures);
        stringBuilder.append(", video=");
        stringBuilder.append(this.video);
        stringBuilder.append(", tone=");
        stringBuilder.append(this.tone);
        stringBuilder.append(", color=");
        stringBuilder.append(this.color);
        stringBuilder.append(", lengthMs=");
        stringBuilder.append(this.lengthMs);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
