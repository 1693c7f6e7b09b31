/*
 * A language choice: title, locale code, text direction and default marker.
 */
package app.model;

public class LanguageItem {
    public String title;
    public String locale;
    public String direction;
    public String defaultFlag;
}
