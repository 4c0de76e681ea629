/*
 * Factory contract whose single create method returns an AnalyticsUserData.
 */
package app.analytics8;

public interface ProductFactory {
    AnalyticsUserData create();
}
