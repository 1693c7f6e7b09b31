// Stand-in for the OneSignal 4 SDK entry point (no push service runs here).
package com.onesignal;

import android.content.Context;

public class OneSignal {
    /** Log levels as ordinal + 1 (logcat, then visual). */
    public static int g0;
    public static int f0;

    /** initWithContext */
    public static void y(Context context) {
    }

    /** setAppId */
    public static void M(String appId) {
    }
}
