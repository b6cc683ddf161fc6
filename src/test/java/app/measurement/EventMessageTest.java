/*
 * Checks the measurement message stack end to end. Builds are expected to copy on write and freeze
 * their lists. The schema must encode the exact wire bytes and decode them back, rejecting
 * malformed input. LazyFieldHolder must measure, cache and compare message bytes, and zigzag
 * decoding must map unsigned values to signed ones. sampleEvent mixes strings, a negative int,
 * booleans, longs and all three message lists, so the round-trip and caching checks reach every
 * branch of the encoder.
 */
package app.measurement;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.google.android.gms.internal.measurement.MalformedMessageException;
import java.util.List;
import org.junit.Test;

public class EventMessageTest {
    /**
     * Sets a negative count and a url with a two-byte character, two feature ids of which 300
     * needs a two-byte varint, one property, two items and one entry.
     */
    private static MeasurementEvent sampleEvent() {
        return new EventBuilder()
                .setSource("app").setFlags(6L).setCount(-3).setCategory("shop").setActive(true)
                .setStartTimeMillis(1_700_000_000_000L).setUrl("https://example.test/ü").setName("purchase")
                .setRate(25L).setTotal(300L).setRequired(true)
                .addAllFeatureId(List.of(7, 300))
                .addAllProperties(List.of(EventProperty.getDefaultInstance()))
                .addItems(new EventItemBuilder()).addItems(new EventItemBuilder())
                .addEntries(new EventEntryBuilder())
                .build();
    }

    @Test
    public void builderSetsReadsAndClearsFields() {
        EventBuilder builder = new EventBuilder().setCategory("shop").setName("purchase").setRate(25L).setTotal(300L)
                .addItems(new EventItemBuilder()).addAllItems(List.of(EventItem.getDefaultInstance()))
                .addEntries(EventEntry.getDefaultInstance());
        assertEquals("shop", builder.getCategory());
        assertEquals("purchase", builder.getName());
        assertEquals(25L, builder.getRate());
        assertEquals(300L, builder.getTotal());
        assertEquals("", builder.getOrigin());
        assertEquals(2, builder.getItemsCount());
        assertEquals(1, builder.getEntriesCount());
        // The entry added as a message is expected back as the very same object, not a copy.
        assertSame(EventEntry.getDefaultInstance(), builder.getEntries(0));

        // setFlags then clearFlags returns flags to 0L, so the built event matches one that never
        // touched flags.
        MeasurementEvent cleared = builder.clearCategory().clearItems().setFlags(4L).clearFlags().build();
        assertEquals("", cleared.getCategory());
        assertEquals(0, cleared.getItemsCount());
        // A builder never written to builds its own default instance, since build returns instance
        // while isBuilt is still set, so this entry equals the one added directly above.
        assertEquals(new EventBuilder().setName("purchase").setRate(25L).setTotal(300L)
                .addEntries(new EventEntryBuilder()).build(), cleared);
        // After build, the list exposed through the builder is the frozen one, so appending must
        // throw.
        assertThrows(UnsupportedOperationException.class, () -> builder.getItemsList().add(EventItem.getDefaultInstance()));
    }

    @Test
    public void writeAfterBuildGoesToACopy() {
        EventBuilder builder = new EventBuilder().setName("first").addItems(new EventItemBuilder());
        MeasurementEvent built = builder.build();
        // These writes must go to a fresh copy, leaving built and the shared default instance
        // unchanged, as the assertions below check.
        builder.setName("second").addItems(new EventItemBuilder());

        assertEquals("first", built.getName());
        assertEquals(1, built.getItemsCount());
        assertEquals("second", builder.getName());
        assertEquals(2, builder.getItemsCount());
        assertEquals("", MeasurementEvent.getDefaultInstance().getName());
        assertEquals(0, MeasurementEvent.getDefaultInstance().getItemsCount());
        assertThrows(UnsupportedOperationException.class, () -> built.getItemsList().clear());
    }

    @Test
    public void removeItemsShiftsLaterItems() {
        MessageSchema<LiteMessage> itemSchema = EventItem.getDefaultInstance().schema();
        // Three separate instances are needed: they are equal by value, so only assertSame can
        // tell which one survived the removal.
        EventItem a = (EventItem) itemSchema.newInstance();
        EventItem b = (EventItem) itemSchema.newInstance();
        EventItem c = (EventItem) itemSchema.newInstance();
        EventBuilder builder = new EventBuilder().addAllItems(List.of(a, b, c)).removeItems(1);

        assertSame(a, builder.getItems(0));
        assertSame(c, builder.getItems(1));
        // A fresh EventItemBuilder yields the default instance itself, which replaces c at index
        // 1.
        builder.setItems(1, new EventItemBuilder());
        assertSame(EventItem.getDefaultInstance(), builder.getItems(1));
    }

    @Test
    public void writesTheWireFormat() {
        MeasurementEvent event = new EventBuilder().setSource("a").setCount(150).setActive(false)
                .addItems(new EventItemBuilder()).build();
        // source (1): "a"; count (4): varint 150; active at its default is left out; items (23): empty message
        byte[] expected = {0x0A, 1, 'a', 0x20, (byte) 0x96, 0x01, (byte) 0xBA, 0x01, 0};
        assertArrayEquals(expected, ((LiteralByteSequence) event.toByteString()).bytes);
        assertEquals(expected.length, event.getSerializedSize());
        // Every field of the default instance is at its default, so writeTo writes nothing.
        assertEquals(0, MeasurementEvent.getDefaultInstance().getSerializedSize());
    }

    @Test
    public void mergeFromReadsWhatWriteToWrote() {
        MeasurementEvent event = sampleEvent();
        byte[] bytes = ((LiteralByteSequence) event.toByteString()).bytes;
        MessageSchema<LiteMessage> schema = event.schema();
        LiteMessage decoded = schema.newInstance();
        // Decoding starts from a fresh instance with mutable lists and reads the whole array.
        schema.mergeFrom(decoded, bytes, 0, bytes.length, new DecoderState());

        // decoded holds plain ArrayLists while event holds frozen lists, yet they compare equal
        // because lists compare by elements.
        assertEquals(event, decoded);
        assertEquals(event.hashCode(), decoded.hashCode());
        // Differs in every field that sampleEvent sets besides name.
        assertNotEquals(event, new EventBuilder().setName("purchase").build());
    }

    @Test
    public void mergeFromRejectsMalformedInput() {
        MessageSchema<LiteMessage> schema = MeasurementEvent.getDefaultInstance().schema();
        byte[][] malformed = {
            {0x0A, 5, 'a'},               // string longer than the data
            {0x08, 1},                    // varint for the String field 1
            {(byte) 0xD0, 0x02, 1},       // field 42 is not in the table
            {(byte) 0xBA, 0x01, 2, 0x08, 1}, // an item holding an unknown field
        };
        // In the first case the length 5 exceeds the single byte left after the prefix; 0xD0 0x02
        // is tag 336, field 42, one past the 41-entry table.
        for (byte[] data : malformed) {
            assertThrows(MalformedMessageException.class, () -> schema.mergeFrom(schema.newInstance(), data, 0, data.length, new DecoderState()));
        }
        // a varint cut off by the limit, though the array goes on
        assertThrows(MalformedMessageException.class, () -> schema.mergeFrom(schema.newInstance(), new byte[] {0x20, (byte) 0x96, 0x01}, 0, 2, new DecoderState()));
    }

    @Test
    public void lazyFieldHolderMeasuresAndCachesTheMessageBytes() {
        MeasurementEvent event = sampleEvent();
        LazyFieldHolder holder = new LazyFieldHolder();
        holder.rawValue = event;

        // The holder starts from a message alone, so its size must come from encoding that
        // message.
        assertEquals(event.getSerializedSize(), holder.size());
        ByteSequence bytes = holder.getValue();
        // Equal because LiteralByteSequence compares contents, though toByteString builds a new
        // array on each call.
        assertEquals(event.toByteString(), bytes);
        // A second getValue must return the same object, showing that the bytes are kept rather
        // than encoded again.
        assertSame(bytes, holder.getValue());
        assertEquals(((LiteralByteSequence) bytes).bytes.length, holder.size());
    }

    @Test
    public void lazyFieldHolderEquality() {
        // Messages on both sides are compared; setRaw keeps only the first message.
        LazyFieldHolder message = new LazyFieldHolder();
        message.setRaw(sampleEvent());
        message.setRaw(MeasurementEvent.getDefaultInstance());
        LazyFieldHolder sameMessage = new LazyFieldHolder();
        // sampleEvent builds a fresh event that is equal by value to the one kept by setRaw.
        sameMessage.rawValue = sampleEvent();
        assertEquals(message, sameMessage);

        // Bytes on both sides are compared.
        LazyFieldHolder bytes = new LazyFieldHolder();
        // Each toByteString call yields a new sequence, so the two holders hold distinct objects
        // with equal bytes.
        bytes.value = sampleEvent().toByteString();
        LazyFieldHolder sameBytes = new LazyFieldHolder();
        sameBytes.value = sampleEvent().toByteString();
        assertEquals(bytes, sameBytes);
        // An empty holder differs from one holding the bytes of a non-default event.
        assertNotEquals(bytes, new LazyFieldHolder());

        // A message on one side only: the other side takes that type's default instance.
        LazyFieldHolder defaultMessage = new LazyFieldHolder();
        defaultMessage.rawValue = MeasurementEvent.getDefaultInstance();
        LazyFieldHolder empty = new LazyFieldHolder();
        assertEquals(defaultMessage, empty);
        assertSame(MeasurementEvent.getDefaultInstance(), empty.rawValue);
        // message still holds the fields of sampleEvent, which differ from the default instance
        // that an empty holder takes.
        assertNotEquals(message, new LazyFieldHolder());
    }

    @Test
    public void decodesZigZag() {
        // Expected values follow the standard zigzag mapping (n >>> 1) ^ -(n & 1): 3 gives 1 ^ -1
        // = -2, 4 gives 2 ^ 0 = 2, and all ones gives 0x7FFFFFFF ^ -1, the most negative int.
        assertEquals(-2, ZigZag.decodeZigZag32(3));
        assertEquals(2, ZigZag.decodeZigZag32(4));
        assertEquals(Integer.MIN_VALUE, ZigZag.decodeZigZag32(-1));
        assertEquals(-1L, ZigZag.decodeZigZag64(1L));
        // -2 has every bit set but the lowest, so the shift gives Long.MAX_VALUE and the xor with
        // 0 keeps it.
        assertEquals(Long.MAX_VALUE, ZigZag.decodeZigZag64(-2L));
    }
}
