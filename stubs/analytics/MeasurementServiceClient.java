// Stand-in for a Google measurement (Firebase Analytics) internal class (compile only).
package analytics;

import com.google.android.gms.internal.measurement.V_2;

/**
 * Every accessor here returns null, isGranted always returns false, and refreshConnection, set,
 * setAppInstanceId and send do nothing.
 */
public class MeasurementServiceClient {
    public MeasurementService service;

    public Storage storage() {
        return null;
    }

    public PagingResponseListener log() {
        return null;
    }

    public IdentityStore identityStore() {
        return null;
    }

    public void refreshConnection() {
    }

    public ResultSender resultSender() {
        return null;
    }

    public static class Storage {
        public Pref appInstanceIdPref;

        public Consent consent() {
            return null;
        }
    }

    public static class Consent {
        public boolean isGranted(ConsentType consentType) {
            return false;
        }
    }

    public static class Pref {
        public void set(String value) {
        }
    }

    public static class IdentityStore {
        public void setAppInstanceId(String value) {
        }
    }

    public static class ResultSender {
        public void send(String text, V_2 v) {
        }
    }
}
