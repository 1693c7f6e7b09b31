// Stand-in for a Google measurement (Firebase Analytics) internal class (compile only).
package measurement;

public class MeasurementRuntime {
    public Object clock;
}
