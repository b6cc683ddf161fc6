/*
 * Maps a message class to the wire format by reflection. The constructor resolves each named field
 * once and, for lists of messages, fetches the element type's schema through its static
 * getDefaultInstance. writeTo walks the fields in table order into a MessageWriter, and
 * getSerializedSize reuses it on a scratch writer. mergeFrom reads tags through a DecoderState it
 * shares with nested element schemas, so a nested read leaves the position where that element
 * ended. MessageBuilder depends on newInstance, copyInto and makeImmutable for its copy-on-write
 * cycle.
 */
package app.measurement;

import static app.measurement.MessageWriter.LENGTH_DELIMITED;
import static app.measurement.MessageWriter.VARINT;
import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.android.gms.internal.measurement.MalformedMessageException;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;

/**
 * The schema of one message type, read from the table of its fields: the field named at position
 * i of the table has field number i + 1. A field's Java type gives its encoding: int, long and
 * boolean are varints, a String is length-delimited UTF-8, and a List holds Integer varints or
 * length-delimited messages, one tagged entry per element. A field at its default (0, false, "",
 * an empty list) is not written.
 */
final class FieldTableSchema implements MessageSchema<LiteMessage> {
    /**
     * Makes the empty instances that newInstance hands out; mergeFrom and copyInto then fill them.
     */
    private final Supplier<? extends LiteMessage> factory;
    /**
     * Resolved once; every per-message operation walks this array in table order, so writeTo emits
     * fields in ascending field number.
     */
    private final Field[] fields;
    /** For each field that lists messages, the schema of its elements; else null. */
    private final List<MessageSchema<LiteMessage>> elementSchemas = new ArrayList<>();

    /**
     * fieldNames fixes the wire layout, so reordering or inserting a name renumbers every later
     * field. A name the class does not declare fails with IllegalStateException wrapping
     * NoSuchFieldException, as does a message element type without a public static
     * getDefaultInstance.
     */
    FieldTableSchema(Class<? extends LiteMessage> type, Supplier<? extends LiteMessage> factory, String... fieldNames) {
        this.factory = factory;
        this.fields = new Field[fieldNames.length];
        try {
            for (int i = 0; i < fieldNames.length; i++) {
                fields[i] = type.getDeclaredField(fieldNames[i]);
                // The fields are private, so reflection must lift the access check before get and
                // set can reach them.
                fields[i].setAccessible(true);
                MessageSchema<LiteMessage> elementSchema = null;
                if (fields[i].getType() == List.class) {
                    // Takes the first type argument as a Class: List<EventItem> yields
                    // EventItem.class and List<Integer> yields Integer.class.
                    Class<?> element = (Class<?>) ((ParameterizedType) fields[i].getGenericType()).getActualTypeArguments()[0];
                    if (LiteMessage.class.isAssignableFrom(element)) {
                        // Calling getDefaultInstance initializes the element class if needed, so
                        // its own schema is built before this one finishes.
                        elementSchema = ((LiteMessage) element.getMethod("getDefaultInstance").invoke(null)).schema();
                    }
                }
                // null is added for every other field so that elementSchemas stays index-aligned
                // with fields.
                elementSchemas.add(elementSchema);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public LiteMessage newInstance() {
        return factory.get();
    }

    /** No field is required, so every message is initialized. */
    @Override
    public boolean isInitialized(LiteMessage message) {
        return true;
    }

    @Override
    public void writeTo(LiteMessage message, MessageWriter writer) {
        for (int i = 0; i < fields.length; i++) {
            // A list is written entry by entry, each with its own tag. An empty list writes
            // nothing, and a list of two writes the tag twice.
            Object value = get(fields[i], message);
            if (value instanceof List) {
                for (Object element : (List<?>) value) {
                    writeValue(i + 1, element, writer);
                }
            } else if (!value.equals(0) && !value.equals(0L) && !value.equals(false) && !value.equals("")) {
                // equals(0) matches only an Integer zero and equals(0L) only a Long zero, so count
                // 0 and timestamp 0L are both left out, while count -3 is written.
                writeValue(i + 1, value, writer);
            }
        }
    }

    /**
     * Picks the wire type from the value's runtime class; Integer elements of a list arrive here
     * boxed, like scalars.
     */
    private static void writeValue(int fieldNumber, Object value, MessageWriter writer) {
        if (value instanceof String) {
            writer.writeTag(fieldNumber, LENGTH_DELIMITED);
            // The length prefix counts UTF-8 bytes, not chars, so a two-byte character adds 2.
            writer.writeLengthDelimited(((String) value).getBytes(UTF_8));
        } else if (value instanceof LiteMessage) {
            writer.writeTag(fieldNumber, LENGTH_DELIMITED);
            // The nested message is encoded in full first so its byte count can prefix it, and an
            // element with no fields writes a length of 0. The cast holds because
            // LiteMessage.toByteString builds a LiteralByteSequence.
            writer.writeLengthDelimited(((LiteralByteSequence) ((LiteMessage) value).toByteString()).bytes);
        } else {
            writer.writeTag(fieldNumber, VARINT);
            // Booleans become 1 or 0. Other numbers widen to long, so a negative int such as -3
            // sign-extends and takes ten bytes.
            writer.writeVarint(value instanceof Boolean ? ((Boolean) value ? 1 : 0) : ((Number) value).longValue());
        }
    }

    @Override
    public int getSerializedSize(LiteMessage message) {
        // Sizing encodes the whole message into a scratch writer, so the result always matches the
        // length of toByteString, at the cost of a full encode.
        MessageWriter writer = new MessageWriter();
        writeTo(message, writer);
        return writer.size();
    }

    @Override
    public int computeHashCode(LiteMessage message) {
        // Combines field hashes in table order with the usual 31 multiplier over the same values
        // that valuesEqual compares, so equal messages hash alike; a message with no fields hashes
        // to 1.
        int hash = 1;
        for (Field field : fields) {
            hash = 31 * hash + Objects.hashCode(get(field, message));
        }
        return hash;
    }

    /** Freezes the lists; a builder copies the message before its next write. */
    @Override
    public void makeImmutable(LiteMessage message) {
        for (Field field : fields) {
            // Only list fields need freezing; the scalar values are primitives or immutable
            // Strings.
            if (field.getType() == List.class) {
                set(field, message, Collections.unmodifiableList((List<?>) get(field, message)));
            }
        }
    }

    @Override
    public boolean valuesEqual(LiteMessage message, LiteMessage other) {
        // Lists compare by elements, so an unmodifiable frozen list equals a plain ArrayList
        // holding the same entries.
        for (Field field : fields) {
            if (!Objects.equals(get(field, message), get(field, other))) {
                return false;
            }
        }
        return true;
    }

    /** Single values read replace the field's value; list entries are appended. */
    @Override
    @SuppressWarnings("unchecked")
    public void mergeFrom(LiteMessage message, byte[] data, int position, int limit, DecoderState state) {
        // Each nested element read returns with state.position at that element's end, and this
        // loop resumes from there.
        state.position = position;
        while (state.position < limit) {
            // A tag is fieldNumber << 3 | wireType: bytes 0xD0 0x02 give 336, which is field 42
            // with wire type 0.
            long tag = state.readVarint(data, limit);
            long fieldNumber = tag >>> 3;
            // Unknown field numbers, including 0, are rejected rather than skipped.
            if (fieldNumber < 1 || fieldNumber > fields.length) {
                throw new MalformedMessageException("Unknown field number " + fieldNumber);
            }
            Field field = fields[(int) fieldNumber - 1];
            Class<?> type = field.getType();
            MessageSchema<LiteMessage> elementSchema = elementSchemas.get((int) fieldNumber - 1);
            // Strings and message lists travel length-delimited; every other field, Integer lists
            // included, must carry wire type 0.
            boolean delimited = type == String.class || elementSchema != null;
            if ((tag & 7) != (delimited ? LENGTH_DELIMITED : VARINT)) {
                throw new MalformedMessageException("Wire type " + (tag & 7) + " does not fit field " + fieldNumber);
            }
            Object value;
            if (elementSchema != null) {
                // readEnd checks the length against limit, then the element is read up to exactly
                // that end.
                int end = state.readEnd(data, limit);
                LiteMessage element = elementSchema.newInstance();
                elementSchema.mergeFrom(element, data, state.position, end, state);
                value = element;
            } else if (type == String.class) {
                int end = state.readEnd(data, limit);
                // Decodes the bytes between the length prefix and end, then moves past them.
                value = new String(data, state.position, end - state.position, UTF_8);
                state.position = end;
            } else {
                // Truncating to int keeps the low 32 bits, so the ten-byte encoding of -3 reads
                // back as -3; any nonzero varint reads as true.
                long varint = state.readVarint(data, limit);
                if (type == long.class) {
                    value = varint;
                } else if (type == boolean.class) {
                    value = varint != 0;
                } else {
                    value = (int) varint;
                }
            }
            // The target must still hold mutable lists; a list frozen by makeImmutable throws
            // UnsupportedOperationException on this append.
            if (type == List.class) {
                ((List<Object>) get(field, message)).add(value);
            } else {
                set(field, message, value);
            }
        }
    }

    /** Copies every field of message into other; other gets lists of its own. */
    @Override
    public void copyInto(LiteMessage message, LiteMessage other) {
        for (Field field : fields) {
            // The copy is shallow: the new list holds the same element messages, and scalar values
            // are carried over as they are.
            Object value = get(field, message);
            set(field, other, value instanceof List ? new ArrayList<>((List<?>) value) : value);
        }
    }

    /**
     * Reflection failures become IllegalStateException, so callers need not handle a checked
     * exception.
     */
    private static Object get(Field field, LiteMessage message) {
        try {
            return field.get(message);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, LiteMessage message, Object value) {
        try {
            field.set(message, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
