/*
 * Opens NotificationScreen for the notificationId query parameter when it is present, and falls
 * back to DashboardScreen otherwise. The id is passed on as raw text, with no format check.
 */
package app.deeplink2;

import android.net.Uri;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;

import kotlin.coroutines.Continuation;
import my.beeline.hub.ui.main.DashboardScreen;

import navigation4.Screen;

import notification.NotificationScreen;

public final class NotificationDetailRoute extends DeeplinkHandler {
    @Override
    public final Object handle(String url, Continuation<? super Screen> continuation) {
        String queryParameter = Uri.parse(url).getQueryParameter("notificationId");
        if (queryParameter != null) {
            return new NotificationScreen(queryParameter);
        }
        return new DashboardScreen();
    }

    public NotificationDetailRoute(String pattern, AuthType authType) {
        super(pattern, authType);
    }
}
