package app.measurement;

/**
 * A value that may be absent; get is only for a present one.
 */
public interface OptionalValue<T> {
    boolean isPresent();

    T get();
}
