package app.measurement;

/**
 * The measurement flags about install referrers.
 */
public interface ReferrerFlags extends AvailabilityCheck {
    boolean isDelayedInstallReferrerApiEnabled();
}
