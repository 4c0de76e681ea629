/*
 * Accepts the language to switch the app to.
 */
package localization;

public interface LocaleSetter {
    void setLanguage(String language);
}
