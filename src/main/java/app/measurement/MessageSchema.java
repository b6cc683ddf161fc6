/*
 * Per-type operations on message objects: creation, initialization check, serialization and size,
 * hashing, freezing, equality, parsing from a byte range, and copying one message into another.
 */
package app.measurement;

public interface MessageSchema<T> {
  T newInstance();
  
  boolean isInitialized(T message);
  
  void writeTo(T message, MessageWriter writer);
  
  int getSerializedSize(T message);
  
  int computeHashCode(T message);
  
  void makeImmutable(T message);
  
  boolean valuesEqual(T message, T other);
  
  void mergeFrom(T message, byte[] data, int position, int limit, DecoderState state);
  
  void copyInto(T message, T other);
}
