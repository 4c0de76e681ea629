/*
 * Opens a link embedded in the matched URL in one of two ways, chosen by the kind set at
 * construction. Both branches take the target from AppUtilsKt.extractUrlParam but treat a missing
 * target differently.
 */
package app.deeplink2;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;

import app.phone.AppUtilsKt;

import android.net.Uri;

import java.util.ArrayList;

import navigation4.ViewUriScreen;

import webview.WebAuthenticatedScreen;

import kotlin.coroutines.Continuation;
public final class ServiceWebRoute extends DeeplinkHandler {
    // 0 opens the link in an authenticated web screen, anything else opens it externally
    public final int kind;

    public ServiceWebRoute(String pattern, AuthType authType, int kind) {
        super(pattern, authType);
        this.kind = kind;
    }

    @Override
    public final Object handle(String url, Continuation continuation) {
        switch (this.kind) {
            case 0:
                String link = url;
                String extractUrlParam = AppUtilsKt.extractUrlParam(link);
                // Without an embedded target, the whole deep link URL is loaded in the
                // authenticated web screen, together with an empty list and the fixed host string.
                if (extractUrlParam == null) {
                    extractUrlParam = link;
                }
                return new WebAuthenticatedScreen(extractUrlParam, new ArrayList<>(), "operator.example", 0);
            default:
                String extractUrlParam2 = AppUtilsKt.extractUrlParam(url);
                // Here a missing target becomes an empty string, so Uri.parse yields an empty Uri
                // and the external view still opens.
                if (extractUrlParam2 == null) {
                    extractUrlParam2 = "";
                }
                return new ViewUriScreen(Uri.parse(extractUrlParam2));
        }
    }
}
