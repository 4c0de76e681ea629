/*
 * Opens a notification category screen built from the link's query parameters. categoryId is
 * required and must parse as a long, title defaults to empty, and unread defaults to 0. Without a
 * usable categoryId the main screen factory is returned instead.
 */
package app.deeplink2;

import android.net.Uri;

import app.auth6.AuthType;
import app.auth6.DeeplinkHandler;

import kotlin.text.StringsKt;

import kotlin.coroutines.Continuation;
import my.beeline.hub.ui.main.MainScreenFactory;

import navigation4.Screen;

import navigation.CategoryScreenFactory;

public final class NotificationsRoute extends DeeplinkHandler {
    public final CategoryScreenFactory notificationsRepository;

    public NotificationsRoute(CategoryScreenFactory categoryScreenFactory) {
        super("https://links.example/notifications", AuthType.AUTH);
        this.notificationsRepository = categoryScreenFactory;
    }

    @Override
    public final Object handle(String url, Continuation<? super Screen> continuation) {
        Uri parse = Uri.parse(url);
        String queryParameter2 = parse.getQueryParameter("categoryId");
        // toLongOrNull yields null for absent or non-numeric input; for example, categoryId=abc
        // gives null and leads to the fallback below.
        Long parseLongOrNull = queryParameter2 != null ? StringsKt.toLongOrNull(queryParameter2) : null;
        String queryParameter3 = parse.getQueryParameter("title");
        if (queryParameter3 == null) {
            queryParameter3 = "";
        }
        String queryParameter4 = parse.getQueryParameter("unread");
        Integer parseIntOrNull;
        int intValue;
        // unread=3 gives 3, while unread=x or a missing unread gives 0.
        if (queryParameter4 != null && (parseIntOrNull = StringsKt.toIntOrNull(queryParameter4)) != null) {
            intValue = parseIntOrNull;
        } else {
            intValue = 0;
        }
        int intValue2 = Integer.valueOf(intValue).intValue();
        if (parseLongOrNull != null) {
            return this.notificationsRepository.create(new CategoryScreenFactory.CategoryArgs(parseLongOrNull, queryParameter3, intValue2));
        }
        return new MainScreenFactory(true);
    }
}
