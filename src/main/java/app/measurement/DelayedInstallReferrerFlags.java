/*
 * Exposes one boolean Phenotype flag for the delayed install referrer API. The flag is created
 * once in the static initializer, under the measurement package's authority URI with a default of
 * false, and is read again on each query. isEnabled always answers true, whatever the flag holds.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.PhenotypeFlag;

public final class DelayedInstallReferrerFlags implements ReferrerFlags {
    public static final PhenotypeFlag<Boolean> delayedInstallReferrerFlag;

    @Override
    public final boolean isEnabled() {
        return true;
    }

    static {
        FlagFactory factory = new FlagFactory(MeasurementUris.getAuthorityUri("com.google.android.gms.measurement"));
        delayedInstallReferrerFlag = factory.createBoolean("measurement.sdk.referrer.delayed_install_referrer_api", false);
        factory.createLong("measurement.id.sdk.referrer.delayed_install_referrer_api", 0L);
    }

    @Override
    public final boolean isDelayedInstallReferrerApiEnabled() {
        return delayedInstallReferrerFlag.get();
    }
}
