// Stand-in for a Google measurement (Firebase Analytics) internal class (compile only).
package analytics;

/**
 * Holds config and utils references; every method here has an empty body, and log() returns null.
 */
public class MeasurementCore {
    public ConfigStore configStore;
    public AnalyticsUtils utils;

    public static void checkInitialized(Object value) {
    }

    public void prepare() {
    }

    public PagingResponseListener log() {
        return null;
    }

    public void clearConditional(ConditionalProperty conditionalProperty, AppMetadata appMetadata) {
    }

    public void setConditional(ConditionalProperty conditionalProperty, AppMetadata appMetadata) {
    }

    public void logEventForApp(EventParcel eventParcel, String text) {
    }

    public void clearUserProperty(String text, AppMetadata appMetadata) {
    }

    public void setUserProperty(UserProperty userProperty, AppMetadata appMetadata) {
    }
}
