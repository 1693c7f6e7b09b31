// Stand-in for a Google measurement (Firebase Analytics) internal class (compile only).
package measurement;

public class MeasurementContext {
    public Logger logger() {
        return null;
    }

    public static class Logger {
        public LogChannel infoLog;
        public LogChannel localErrorLog;
        public LogChannel errorLog;
        public LogChannel serviceErrorLog;
        public LogChannel localWarningLog;
        public LogChannel warningLog;
        public LogChannel serviceWarningLog;
        public LogChannel verboseLog;
        public LogChannel debugLog;
    }
}
