/*
 * Singleton OptionalValue holding nothing: isPresent always answers false and get always throws
 * IllegalStateException.
 */
package com.google.android.gms.internal.measurement;

import app.measurement.OptionalValue;

/**
 * The absent value.
 */
public final class Absent implements OptionalValue<Object> {
    public static final Absent INSTANCE = new Absent();

    @Override
    public boolean isPresent() {
        return false;
    }

    @Override
    public Object get() {
        throw new IllegalStateException("No value is present");
    }
}
