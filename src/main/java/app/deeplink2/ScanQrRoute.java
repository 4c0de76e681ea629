/*
 * Handles the scan-QR link by returning whatever the injected ProviderFactory's create() produces.
 * The url and account state are never consulted.
 */
package app.deeplink2;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;
import app.forte.factory.ProviderFactory;
import kotlin.coroutines.Continuation;

public final class ScanQrRoute extends DeeplinkHandler {

    public ScanQrRoute(ProviderFactory qrScanner) {
        super("https://links.example/scan-qr", AuthType.AUTH);
        this.qrScanner = qrScanner;
    }

    public final ProviderFactory qrScanner;

    @Override
    public final Object handle(String url, Continuation arg1) {
        return qrScanner.create();
    }
}
