package app.config3;

import startup.Startable;

public final class OdpConfigInitializer implements Startable {
    @Override
    public final void start() {
        // Any read of applicationId before start() sees null.
        OdpConfig.applicationId = "com.example.odp";
    }
}
