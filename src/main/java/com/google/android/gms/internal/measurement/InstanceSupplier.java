/*
 * ValueSupplier returning, on every get, the one instance given at construction, without computing
 * anything.
 */
package com.google.android.gms.internal.measurement;

import app.measurement.ValueSupplier;

/**
 * Supplies the instance it was given.
 */
public final class InstanceSupplier<T> implements ValueSupplier<T> {
    private final T instance;

    public InstanceSupplier(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return instance;
    }
}
