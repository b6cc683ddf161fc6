/*
 * A one-method contract that reports whether some capability is enabled.
 */
package app.measurement;

public interface AvailabilityCheck {
    boolean isEnabled();
}
