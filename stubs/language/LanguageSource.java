// Stand-in for a OneSignal internal class (compile only).
package language;

public interface LanguageSource {
    String getLanguage();
}
