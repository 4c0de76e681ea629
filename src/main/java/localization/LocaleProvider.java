/*
 * Exposes the current locale string to code that needs it.
 */
package localization;

public interface LocaleProvider {
    String getLocale();
}
