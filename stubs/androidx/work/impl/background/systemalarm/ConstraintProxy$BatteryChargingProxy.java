// Stand-in for a WorkManager internal class (compile only).
package androidx.work.impl.background.systemalarm;

public class ConstraintProxy$BatteryChargingProxy {
}
