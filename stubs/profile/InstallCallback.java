// Stand-in for a renamed profileinstaller internal type (compile only).
package profile;

import java.io.Serializable;

public interface InstallCallback {
    void onInstallResult(int i, Serializable serializable);
    void onProfileCompressed();
}
