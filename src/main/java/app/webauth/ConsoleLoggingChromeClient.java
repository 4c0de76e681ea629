/*
 * Sends the text of each WebView console message to AppLogger, using an empty string when the
 * message or its text is null, then returns the default WebChromeClient result.
 */
package app.webauth;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import logging.AppLogger;

public final class ConsoleLoggingChromeClient extends WebChromeClient {
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        String message = consoleMessage != null ? consoleMessage.message() : null;
        AppLogger.getInstance().log(message == null ? "" : message);
        return super.onConsoleMessage(consoleMessage);
    }
}
