// Stand-in for a OneSignal internal class (compile only).
package com.onesignal;

public class r1_2 {
    public static String a;

    public static String e(String text1, String text2, String text3) {
        return null;
    }
}
