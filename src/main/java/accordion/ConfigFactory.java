/*
 * Implements ContentDefaults by building a TorlaNixScreen that carries both origin flags through
 * unchanged.
 */
package accordion;

import app.main.navigation.ContentDefaults;

public final class ConfigFactory implements ContentDefaults {
    @Override // app.main.navigation.ContentDefaults
    public final TorlaNixScreen createContent(boolean fromTelcoTariff, boolean fromFixedDashboard) {
        return new TorlaNixScreen(fromTelcoTariff, fromFixedDashboard);
    }
}
