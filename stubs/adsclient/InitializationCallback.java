// Stand-in for the Google Mobile Ads callback the settings manager registers (no ads are served).
package adsclient;

public class InitializationCallback {
    public final AdsSettingManager settingManager;
    public final int kind;

    public InitializationCallback(AdsSettingManager settingManager, int kind) {
        this.settingManager = settingManager;
        this.kind = kind;
    }
}
