package com.google.android.gms.internal.measurement;

/**
 * Thrown when message bytes are malformed.
 */
public class zzic extends RuntimeException {
    public zzic(String message) {
        super(message);
    }
}
