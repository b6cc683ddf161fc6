package app.measurement;

/**
 * What a message and its builder both answer.
 */
public interface LiteMessageOrBuilder {
    LiteMessage getDefaultInstanceForType();
}
