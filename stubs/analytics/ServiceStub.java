// Stand-in for a Google measurement (Firebase Analytics) internal class (compile only).
package analytics;

public class ServiceStub {
    public MeasurementCore core;

    public void dispatchEvent(EventParcel eventParcel, AppMetadata appMetadata) {
    }
}
