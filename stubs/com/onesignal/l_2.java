// Stand-in for a OneSignal internal class (compile only).
package com.onesignal;

public class l_2 {
}
