/*
 * Accumulates wire bytes in memory; size and toByteArray report what has been written so far.
 */
package app.measurement;

import java.io.ByteArrayOutputStream;

/**
 * Collects the wire-format bytes that a schema's writeTo writes.
 */
public final class MessageWriter {
    static final int VARINT = 0;
    static final int LENGTH_DELIMITED = 2;

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    void writeTag(int fieldNumber, int wireType) {
        // Field 4 as a varint gives 4 << 3 | 0 = 0x20.
        writeVarint((fieldNumber << 3) | wireType);
    }

    void writeVarint(long value) {
        // Emits seven bits per byte, low bits first, with 0x80 set while more follow: 150 gives
        // 0x96 0x01, and a negative long, shifted as unsigned, takes ten bytes.
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    /** Writes the length, then the bytes. */
    void writeLengthDelimited(byte[] bytes) {
        writeVarint(bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    int size() {
        return out.size();
    }

    byte[] toByteArray() {
        return out.toByteArray();
    }
}
