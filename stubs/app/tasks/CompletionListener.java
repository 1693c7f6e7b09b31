// Stand-in for a WorkManager internal class (compile only).
package app.tasks;

public interface CompletionListener {
    void onComplete(String text, boolean z);
}
