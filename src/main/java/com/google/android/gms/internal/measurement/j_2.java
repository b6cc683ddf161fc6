package com.google.android.gms.internal.measurement;

import app.measurement.OptionalValue;

/**
 * The absent value.
 */
public final class j_2 implements OptionalValue<Object> {
    public static final j_2 l = new j_2();

    @Override
    public boolean isPresent() {
        return false;
    }

    @Override
    public Object get() {
        throw new IllegalStateException("No value is present");
    }
}
