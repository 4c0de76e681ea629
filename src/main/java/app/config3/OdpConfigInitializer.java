package app.config3;

import startup.Startable;

public final class OdpConfigInitializer implements Startable {
    @Override
    public final void start() {
        // Any read of odpAppId before start() sees null.
        OdpConfig.odpAppId = "com.example.odp";
    }
}
