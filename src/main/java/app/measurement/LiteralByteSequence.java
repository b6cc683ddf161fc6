package app.measurement;

import java.util.Arrays;

/**
 * A byte sequence held in one array; two are equal when their bytes are.
 */
public final class LiteralByteSequence extends ByteSequence {
    public final byte[] bytes;

    public LiteralByteSequence(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof LiteralByteSequence && Arrays.equals(bytes, ((LiteralByteSequence) obj).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
