/*
 * A one-method contract that answers whether some feature is available.
 */
package app.measurement;

public interface FeatureCheck {
    boolean isAvailable();
}
