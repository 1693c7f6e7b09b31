// Stand-in for a privacy-sandbox ads-adservices internal class (compile only).
package app.measurement;

public class RequestBuilders {
    public static void deletionRequest() {
    }

    public static void webSourceRequest() {
    }

    public static void webTriggerRequest() {
    }
}
