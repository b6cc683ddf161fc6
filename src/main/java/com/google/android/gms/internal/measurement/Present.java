/*
 * OptionalValue that always answers present and returns, on every get, the value stored at
 * construction.
 */
package com.google.android.gms.internal.measurement;

import app.measurement.OptionalValue;

/**
 * A present value.
 */
public final class Present<T> implements OptionalValue<T> {
    private final T value;

    public Present(T value) {
        this.value = value;
    }

    @Override
    public boolean isPresent() {
        return true;
    }

    @Override
    public T get() {
        return value;
    }
}
