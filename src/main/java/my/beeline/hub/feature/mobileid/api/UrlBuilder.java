/*
 * Builds a URL string from two string inputs.
 */
package my.beeline.hub.feature.mobileid.api;

public interface UrlBuilder {
    String buildUrl(String first, String second);
}
