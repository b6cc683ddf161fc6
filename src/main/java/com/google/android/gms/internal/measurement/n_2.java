package com.google.android.gms.internal.measurement;

import app.measurement.ValueSupplier;

/**
 * Supplies the instance it was given.
 */
public final class n_2<T> implements ValueSupplier<T> {
    private final T instance;

    public n_2(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return instance;
    }
}
