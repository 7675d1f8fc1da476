/*
 * Static helpers treat a 16-float array as a 4x4 matrix whose x translation sits at index 12 and y
 * translation at index 13. They either rewrite the array in place (setIdentity, multiply,
 * translate) or apply its 2D projective part to a packed point or to a Bounds rectangle. Every
 * static helper does nothing when the array has fewer than 16 elements. Matrix4 itself wraps an
 * array without copying it, so hashCode and toString reflect any later in-place edits made through
 * the static helpers.
 */
package unnamed;

import java.util.Arrays;

public final class Matrix4
{
    /**
     * The constructor stores the caller's reference, so the instance and the caller share one
     * array; toString needs at least 16 elements in it.
     */
    public final float[] values;

    public Matrix4(float[] values)
    {
        this.values = values;
    }

    /**
     * Returns a new array on every call, so callers may change it freely; setIdentity is the
     * in-place counterpart.
     */
    public static float[] identity()
    {
        return new float[] {
                1.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 1.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 1.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 1.0f
        };
    }

    /**
     * A point is packed into a long, with the float bits of x in the high 32 bits and those of y
     * in the low 32. Only elements 0, 1, 3, 4, 5, 7, 12, 13 and 15 are read, so z terms have no
     * effect. Example: after setIdentity and translate(m, 5, 7), the point (1, 2) gives w = 1, tx
     * = 6 and ty = 9, and comes back as (6, 9).
     */
    public static long transformPoint(long p, float[] m)
    {
        if (m.length < 16)
            return p;

        float m0 = m[0], m1 = m[1], m3 = m[3];
        float m4 = m[4], m5 = m[5], m7 = m[7];
        float m12 = m[12], m13 = m[13], m15 = m[15];

        float px = Float.intBitsToFloat((int) (p >> 32));
        float py = Float.intBitsToFloat((int) (p & 0xFFFFFFFFL));

        float qw = m3 * px + m7 * py + m15;
        // A non-finite reciprocal (w == 0 or NaN) collapses the point to zero
        float invW = ((Float.floatToRawIntBits(1.0f / qw) & 0x7FFFFFFF) < 0x7F800000) ? (1.0f / qw) : 0.0f;
        float tx = m0 * px + m4 * py + m12;
        float ty = m1 * px + m5 * py + m13;
        // The mask on y's bits stops a negative int from sign-extending into the high word that
        // holds x.
        return ((long) Float.floatToRawIntBits(tx * invW) << 32)
                | (Float.floatToRawIntBits(ty * invW) & 0xFFFFFFFFL);
    }

    /**
     * Maps all four corners with the same projection as transformPoint, then replaces r with the
     * smallest axis-aligned box around them. Example: with m0 = 0, m1 = 1, m4 = -1, m5 = 0 each
     * point (x, y) maps to (-y, x). The box (0, 0)-(2, 1) then has corners (0,0), (-1,0), (0,2)
     * and (-1,2), which gives left -1, top 0, right 0 and bottom 2.
     */
    public static void transformBounds(float[] m, Bounds r)
    {
        if (m.length < 16)
            return;

        float m0 = m[0], m1 = m[1], m3 = m[3];
        float m4 = m[4], m5 = m[5], m7 = m[7];
        float m12 = m[12], m13 = m[13], m15 = m[15];

        float left = r.left, top = r.top, right = r.right, bottom = r.bottom;

        float xl, yt, xr, yb;
        float invW;
        float qw, tx, ty;

        // Top-left
        qw = m3 * left + m7 * top + m15;
        invW = ((Float.floatToRawIntBits(1.0f / qw) & 0x7FFFFFFF) < 0x7F800000) ? (1.0f / qw) : 0.0f;

        tx = m0 * left + m4 * top + m12;
        ty = m1 * left + m5 * top + m13;
        // Seeding both min and max from the first corner means the later folds need no sentinel
        // values.
        xl = xr = tx * invW;
        yt = yb = ty * invW;

        // Bottom-left
        qw = m3 * left + m7 * bottom + m15;
        invW = ((Float.floatToRawIntBits(1.0f / qw) & 0x7FFFFFFF) < 0x7F800000) ? (1.0f / qw) : 0.0f;

        tx = m0 * left + m4 * bottom + m12;
        ty = m1 * left + m5 * bottom + m13;

        xl = Math.min(xl, tx * invW);
        xr = Math.max(xr, tx * invW);
        yt = Math.min(yt, ty * invW);
        yb = Math.max(yb, ty * invW);

        // Top-right
        qw = m3 * right + m7 * top + m15;
        invW = ((Float.floatToRawIntBits(1.0f / qw) & 0x7FFFFFFF) < 0x7F800000) ? (1.0f / qw) : 0.0f;

        tx = m0 * right + m4 * top + m12;
        ty = m1 * right + m5 * top + m13;

        xl = Math.min(xl, tx * invW);
        xr = Math.max(xr, tx * invW);
        yt = Math.min(yt, ty * invW);
        yb = Math.max(yb, ty * invW);

        // Bottom-right
        qw = m3 * right + m7 * bottom + m15;
        invW = ((Float.floatToRawIntBits(1.0f / qw) & 0x7FFFFFFF) < 0x7F800000) ? (1.0f / qw) : 0.0f;

        tx = m0 * right + m4 * bottom + m12;
        ty = m1 * right + m5 * bottom + m13;

        xl = Math.min(xl, tx * invW);
        xr = Math.max(xr, tx * invW);
        yt = Math.min(yt, ty * invW);
        yb = Math.max(yb, ty * invW);

        // Written back only after all four corners are done, because every corner is computed from
        // the original r values read at the start.
        r.left = xl; r.top = yt; r.right = xr; r.bottom = yb;
    }

    /**
     * Overwrites all 16 elements of the caller's array and allocates nothing, unlike identity.
     */
    public static void setIdentity(float[] m)
    {
        if (m.length < 16)
            return;

        m[0] = 1.0f;
        m[1] = 0.0f;
        m[2] = 0.0f;
        m[3] = 0.0f;

        m[4] = 0.0f;
        m[5] = 1.0f;
        m[6] = 0.0f;
        m[7] = 0.0f;

        m[8] = 0.0f;
        m[9] = 0.0f;
        m[10] = 1.0f;
        m[11] = 0.0f;

        m[12] = 0.0f;
        m[13] = 0.0f;
        m[14] = 0.0f;
        m[15] = 1.0f;
    }

    /**
     * Writes the product into m1. Reading the arrays row by row, m1 is the left factor: element 0
     * becomes row 0 of m1 dotted with column 0 of m2. All 32 inputs are copied to locals first, so
     * passing the same array twice squares it correctly instead of reading half-updated values.
     */
    public static void multiply(float[] m1, float[] m2)
    {
        if (m1.length < 16 || m2.length < 16)
            return;

        float a = m1[0], b = m1[1], c = m1[2], d = m1[3];
        float e = m1[4], f = m1[5], g = m1[6], h = m1[7];
        float i = m1[8], j = m1[9], k = m1[10], l = m1[11];
        float m = m1[12], n = m1[13], o = m1[14], p = m1[15];
        float q = m2[0], r = m2[1], s = m2[2], t = m2[3];
        float u = m2[4], v = m2[5], w = m2[6], x = m2[7];
        float y = m2[8], z = m2[9], A = m2[10], B = m2[11];
        float C = m2[12], D = m2[13], E = m2[14], F = m2[15];
        m1[0] = a * q + b * u + c * y + d * C;
        m1[1] = a * r + b * v + c * z + d * D;
        m1[2] = a * s + b * w + c * A + d * E;
        m1[3] = a * t + b * x + c * B + d * F;
        m1[4] = e * q + f * u + g * y + h * C;
        m1[5] = e * r + f * v + g * z + h * D;
        m1[6] = e * s + f * w + g * A + h * E;
        m1[7] = e * t + f * x + g * B + h * F;
        m1[8] = i * q + j * u + k * y + l * C;
        m1[9] = i * r + j * v + k * z + l * D;
        m1[10] = i * s + j * w + k * A + l * E;
        m1[11] = i * t + j * x + k * B + l * F;
        m1[12] = m * q + n * u + o * y + p * C;
        m1[13] = m * r + n * v + o * z + p * D;
        m1[14] = m * s + n * w + o * A + p * E;
        m1[15] = m * t + n * x + o * B + p * F;
    }

    /**
     * Adds x times elements 0 to 3 and y times elements 4 to 7 onto elements 12 to 15. Under
     * transformPoint this shifts a point by (x, y) before the existing transform applies. Example:
     * with m0 = 2, translate(m, 1, 0) sets m12 = 2, so (0, 0) maps to x = 2.
     */
    public static void translate(float[] m, float x, float y)
    {
        if (m.length < 16)
            return;

        // z is fixed at 0, so for finite elements the m[8] to m[11] terms add nothing.
        float z = 0.0f;
        float r, u, z1, w;

        r = m[0] * x;
        u = m[4] * y;
        z1 = m[8] * z;
        w = r + u + z1 + m[12];
        m[12] = w;

        r = m[1] * x;
        u = m[5] * y;
        z1 = m[9] * z;
        w = r + u + z1 + m[13];
        m[13] = w;

        r = m[2] * x;
        u = m[6] * y;
        z1 = m[10] * z;
        w = r + u + z1 + m[14];
        m[14] = w;

        r = m[3] * x;
        u = m[7] * y;
        z1 = m[11] * z;
        w = r + u + z1 + m[15];
        m[15] = w;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj instanceof Matrix4)
        {
            Matrix4 m = (Matrix4) obj;
            return ImageLoader.contentEquals(values, m.values);
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        // Hashes by array content, so changing values through the static helpers changes the hash
        // of a Matrix4 already stored in a hash-based collection.
        return Arrays.hashCode(values);
    }

    @Override
    public String toString()
    {
        // Indices 0 to 15 are read directly, so an array shorter than 16 throws
        // ArrayIndexOutOfBoundsException here, even though the static helpers tolerate it.
        float m00 = values[0];
        float m01 = values[1];
        float m02 = values[2];
        float m03 = values[3];
        float m10 = values[4];
        float m11 = values[5];
        float m12 = values[6];
        float m13 = values[7];
        float m20 = values[8];
        float m21 = values[9];
        float m22 = values[10];
        float m23 = values[11];
        float m30 = values[12];
        float m31 = values[13];
        float m32 = values[14];
        float m33 = values[15];

        // Elements are written in array order, four per line, and each line is opened with
        // indentation plus a bar and closed with a bar before the whole text goes to
        // StringTrimming.trimMargin.
        return StringTrimming.trimMargin(StringBuilding.appendAll("\n            |", m00, " ", m01, " ").append(
                m02).append(" ").append(m03).append("|\n            |").append(m10).append(" ").append(m11).append(" ").append(
                m12).append(" ").append(m13).append(
                "|\n            |").append(m20).append(" ").append(m21).append(" ").append(m22).append(" ").append(m23).append(
                "|\n            |").append(m30).append(" ").append(m31).append(" ").append(m32).append(" ").append(
                m33).append("|\n        ").toString());
    }
}
