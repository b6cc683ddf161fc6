package app.measurement;

import com.google.android.gms.internal.measurement.MalformedMessageException;

/**
 * The read position of a decode in progress; each read advances it and never passes the limit.
 */
public final class DecoderState {
    public int position;

    long readVarint(byte[] data, int limit) {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (position >= limit) {
                throw new MalformedMessageException("Truncated varint at " + position);
            }
            byte b = data[position++];
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new MalformedMessageException("Malformed varint ending at " + position);
    }

    /** Reads a length and gives the position where that many bytes end. */
    int readEnd(byte[] data, int limit) {
        long length = readVarint(data, limit);
        if (length < 0 || length > limit - position) {
            throw new MalformedMessageException("Length " + length + " at " + position + " runs past the limit " + limit);
        }
        return position + (int) length;
    }
}
