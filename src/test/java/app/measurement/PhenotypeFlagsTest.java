/*
 * Checks, under Robolectric, how measurement flags are read through the phenotype content
 * provider. MeasurementUris builds one cached URI per package. PhenotypeFlagHelper authorizes a
 * URI only for the phenotype authority whose package is a system app, and it remembers a granted
 * answer in its static flagSupplier. DelayedInstallReferrerFlags reads its row or falls back to
 * false. Because flagSupplier is static, each test starts by clearing it.
 */
package app.measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import com.google.android.gms.internal.measurement.Absent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import phenotype.PhenotypeProvider;

@RunWith(RobolectricTestRunner.class)
public class PhenotypeFlagsTest {
    private static final String FLAG = "measurement.sdk.referrer.delayed_install_referrer_api";
    private final Context context = RuntimeEnvironment.getApplication();
    private final Uri measurementUri = MeasurementUris.getAuthorityUri("com.google.android.gms.measurement");

    @Before
    @SuppressWarnings("unchecked")
    public void forgetTheAnswer() {
        // The cast goes through raw OptionalValue so the Absent instance fits the Boolean-typed
        // field, which is why the unchecked warning is suppressed; without this reset, an answer
        // kept by an earlier test would carry over.
        PhenotypeFlagHelper.flagSupplier = (OptionalValue<Boolean>) (OptionalValue) Absent.INSTANCE;
        FlagFactory.init(context);
    }

    private void putFlag(String name, String value) {
        ContentValues row = new ContentValues();
        row.put("name", name);
        row.put("value", value);
        context.getContentResolver().insert(measurementUri, row);
    }

    @Test
    public void givesOneUriPerPackage() {
        Uri uri = MeasurementUris.getAuthorityUri("com.example.app");
        assertEquals("content://com.google.android.gms.phenotype/com.example.app", uri.toString());
        // Asking twice for the same package gives the very same Uri object, so URIs are cached per
        // package.
        assertSame(uri, MeasurementUris.getAuthorityUri("com.example.app"));
        assertEquals("content://com.google.android.gms.phenotype/com.google.android.gms.measurement", measurementUri.toString());
        // The package is encoded as a path segment: a space becomes %20.
        assertEquals("content://com.google.android.gms.phenotype/a%20b", MeasurementUris.getAuthorityUri("a b").toString());
        assertNotEquals(uri, MeasurementUris.getAuthorityUri("com.example.other"));
    }

    @Test
    public void authorizesTheSystemServicesProviderAndKeepsTheAnswer() {
        PhenotypeProvider.install(context, ApplicationInfo.FLAG_SYSTEM);
        assertTrue(PhenotypeFlagHelper.isAuthorized(context, measurementUri));

        // Removing the services package after a granted answer changes nothing, because the answer
        // is read from flagSupplier rather than checked again.
        shadowOf(context.getPackageManager()).deletePackage(PhenotypeProvider.PACKAGE);
        assertTrue(PhenotypeFlagHelper.isAuthorized(context, measurementUri));
    }

    @Test
    public void refusesAForeignAuthorityWithoutKeepingIt() {
        PhenotypeProvider.install(context, ApplicationInfo.FLAG_SYSTEM);
        assertFalse(PhenotypeFlagHelper.isAuthorized(context, Uri.parse("content://other.authority/x")));
        assertEquals("other.authority is an unsupported authority. Only com.google.android.gms.phenotype authority is supported.",
                ShadowLog.getLogsForTag("PhenotypeClientHelper").get(0).msg);
        // A refusal for a foreign authority leaves flagSupplier absent, so it is not remembered.
        assertFalse(PhenotypeFlagHelper.flagSupplier.isPresent());
    }

    @Test
    public void refusesAServicesPackageThatIsNotASystemApp() {
        PhenotypeProvider.install(context, 0);
        assertFalse(PhenotypeFlagHelper.isAuthorized(context, measurementUri));
    }

    @Test
    public void readsTheDelayedInstallReferrerFlag() {
        PhenotypeProvider.install(context, ApplicationInfo.FLAG_SYSTEM);
        // A new flags object is used for each read, so each read sees the row as it is then.
        putFlag(FLAG, "true");
        assertTrue(new DelayedInstallReferrerFlags().isDelayedInstallReferrerApiEnabled());
        putFlag(FLAG, "false");
        assertFalse(new DelayedInstallReferrerFlags().isDelayedInstallReferrerApiEnabled());
    }

    @Test
    public void flagGivesItsDefaultWhenUnauthorizedOrWithoutARow() {
        PhenotypeProvider.install(context, 0);
        putFlag(FLAG, "true");
        // The row says "true", but an unauthorized read falls back to the default, false.
        assertFalse(new DelayedInstallReferrerFlags().isDelayedInstallReferrerApiEnabled());

        // Clears any kept answer before the provider is reinstalled as a system app.
        forgetTheAnswer();
        PhenotypeProvider.install(context, ApplicationInfo.FLAG_SYSTEM);
        // Only a differently named row exists, so the flag again reads its default, false.
        putFlag("measurement.other_flag", "true");
        assertFalse(new DelayedInstallReferrerFlags().isDelayedInstallReferrerApiEnabled());
    }

    @Test
    public void sharesOneMemoizedFlagsObject() {
        Object flags = SingletonSupplier.INSTANCE.get();
        assertTrue(flags instanceof DelayedInstallReferrerFlags);
        assertSame(flags, SingletonSupplier.INSTANCE.get());
    }
}
