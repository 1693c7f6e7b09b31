// Stand-in for Google Mobile Ads' LoadAdError (no ads are served).
package P1;

public class j_2 {
    public final int code;
    public final String message;
    public final String domain;

    public j_2(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    /** The error an SDK with no ad to serve reports (ERROR_CODE_NO_FILL). */
    public static j_2 noFill() {
        return new j_2(3, "No fill.", "com.google.android.gms.ads");
    }

    @Override
    public String toString() {
        return "{\"Code\":" + code + ",\"Message\":\"" + message + "\",\"Domain\":\"" + domain + "\"}";
    }
}
