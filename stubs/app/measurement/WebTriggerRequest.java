// Stand-in for a privacy-sandbox ads-adservices internal class (compile only).
package app.measurement;

public class WebTriggerRequest {
}
