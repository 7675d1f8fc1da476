/*
 * Value object describing a member by value, type, name, descriptor, kind and index plus a flag;
 * equals compares all seven fields, hashCode mixes the same seven, and getCount reports kind.
 */
package unnamed;

import java.io.Serializable;

public class TypeKey implements CountedItems, Serializable {
    public final boolean flag;
    public final byte kind;
    public final int index;
    public final Class type;
    public final Object value;
    public final String name;
    public final String descriptor;

    public TypeKey(int i, Object obj, Class cls, String str, String str2, int i2) {
        this.value = obj;
        this.type = cls;
        this.name = str;
        this.descriptor = str2;
        this.flag = false;
        this.kind = (byte) i;
        // The lowest bit is dropped, so i2 = 5 and i2 = 4 both give index 2; flag is always false
        // from this constructor.
        this.index = i2 >> 1;
    }

    @Override
    public final int getCount() {
        return this.kind;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TypeKey) {
                TypeKey other = (TypeKey) obj;
                return this.flag == other.flag && this.kind == other.kind && this.index == other.index && MathHelper.equal(this.value, other.value) && this.type.equals(other.type) && this.name.equals(other.name) && this.descriptor.equals(other.descriptor);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false; type, name and
        // descriptor must be non-null here and in equals.
        return ((HashUtil.mix(HashUtil.mix((this.type.hashCode() + ((obj != null ? obj.hashCode() : 0) * 31)) * 31, 31, this.name), 31, this.descriptor) + (this.flag ? 1231 : 1237)) * 31 + this.kind) * 31 + this.index;
    }

    @Override
    public final String toString() {
        MiniChart.INSTANCE.getClass();
        return ToStringDefaults.format(this);
    }
}
