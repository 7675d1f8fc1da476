/*
 * MemoryAccessor that reads and writes floats, doubles and booleans at an offset within an object
 * through sun.misc.Unsafe. Floats and doubles move as their int and long bit patterns. Booleans go
 * through UnsafeHelper methods chosen by the static littleEndian flag. In every method, case 0
 * repeats the code that follows the switch, so the type byte changes nothing. Getters take
 * (offset, object) and setters take (object, offset, value), so argument order differs between the
 * two.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
    public final byte type;

    public UnsafeMemoryAccessor(Unsafe unsafe, byte type2) {
        super(unsafe);
        this.type = type2;
    }

    @Override
    public final float getFloat(long j, Object obj) {
        switch (this.type) {
            case 0:
                // Reads 4 bytes as an int and reinterprets them; for example, bits 0x3F800000 read
                // as 1.0f.
                return Float.intBitsToFloat(this.unsafe.getInt(obj, j));
        }
        return Float.intBitsToFloat(this.unsafe.getInt(obj, j));
    }

    @Override
    public final void putFloat(Object obj, long j, float f) {
        switch (this.type) {
            case 0:
                // floatToIntBits maps every NaN to a single canonical pattern, so a stored NaN may
                // not keep its original bits.
                this.unsafe.putInt(obj, j, Float.floatToIntBits(f));
                return;
        }
        this.unsafe.putInt(obj, j, Float.floatToIntBits(f));
    }

    @Override
    public final double getDouble(long j, Object obj) {
        switch (this.type) {
            case 0:
                // Reads 8 bytes as a long and reinterprets them as a double, mirroring putDouble.
                return Double.longBitsToDouble(this.unsafe.getLong(obj, j));
        }
        return Double.longBitsToDouble(this.unsafe.getLong(obj, j));
    }

    @Override
    public final void putDouble(Object obj, long j, double d) {
        switch (this.type) {
            case 0:
                // doubleToLongBits likewise collapses all NaNs into one canonical pattern.
                this.unsafe.putLong(obj, j, Double.doubleToLongBits(d));
                return;
        }
        this.unsafe.putLong(obj, j, Double.doubleToLongBits(d));
    }

    @Override
    public final boolean getBoolean(long j, Object obj) {
        switch (this.type) {
            case 0:
                // The byte-order variant is picked on each call from UnsafeHelper.littleEndian,
                // not fixed at construction.
                if (UnsafeHelper.littleEndian) {
                    return UnsafeHelper.getBooleanLE(j, obj);
                }
                return UnsafeHelper.getBooleanBE(j, obj);
        }
        if (UnsafeHelper.littleEndian) {
            return UnsafeHelper.getBooleanLE(j, obj);
        }
        return UnsafeHelper.getBooleanBE(j, obj);
    }

    @Override
    public final void putBoolean(Object obj, long j, boolean z) {
        switch (this.type) {
            case 0:
                // Writes must use the same byte-order variant as reads, or a stored boolean would
                // be read back from the wrong byte.
                if (UnsafeHelper.littleEndian) {
                    UnsafeHelper.putBooleanLE(obj, j, z);
                    return;
                } else {
                    UnsafeHelper.putBooleanBE(obj, j, z);
                    return;
                }
        }
        if (UnsafeHelper.littleEndian) {
            UnsafeHelper.putBooleanLE(obj, j, z);
        } else {
            UnsafeHelper.putBooleanBE(obj, j, z);
        }
    }
}
