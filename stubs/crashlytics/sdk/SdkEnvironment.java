/*
 * Crash reporting stand-in (see stubs/crashlytics/README.md): the application context the ANR
 * detector works with, set by whoever starts the detector (null until then).
 */
package sdk;

import android.content.Context;

public final class SdkEnvironment {

    public static volatile Context applicationContext;

    private SdkEnvironment() {
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
