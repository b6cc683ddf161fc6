/*
 * The low bit selects the sign and the remaining bits give the magnitude: 0→0, 1→-1, 2→1, 3→-2.
 */
package app.measurement;

// Decodes zigzag-encoded signed values.
public final class ZigZag {
    public static int decodeZigZag32(int i) {
        return (i >>> 1) ^ (-(i & 1));
    }

    public static long decodeZigZag64(long j) {
        return ((-(j & 1)) ^ (j >>> 1));
    }
}
