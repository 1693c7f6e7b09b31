// Stand-in for a Google Mobile Ads internal class (compile only).
package adsexec;

import java.util.concurrent.Executor;

public class AdExecutors {
    public static Executor background;
}
