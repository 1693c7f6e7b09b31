/*
 * Declares a single method that returns a language code as a String.
 */
package locale;

public interface LanguageProvider {
    String getLanguageCode();
}
