// Stand-in for a renamed profileinstaller internal type (compile only).
package app.profile;

public interface ReportListener {
}
