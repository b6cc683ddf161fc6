package com.google.android.gms.internal.measurement;

/**
 * Thrown when message bytes are malformed.
 */
public class MalformedMessageException extends RuntimeException {
    public MalformedMessageException(String message) {
        super(message);
    }
}
