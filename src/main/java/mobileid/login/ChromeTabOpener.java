/*
 * Holds an activity together with the screen navigator and the OAuth launcher. sendResult reports
 * the outcome of opening a browser tab as an analytics event. The trace id comes from the
 * launcher's redirect URL, so each report can be matched to its login redirect.
 */
package mobileid.login;

import app.analytics8.Event;
import android.app.Activity;

import kotlin.collections.MapsKt;

import kotlin.Pair;

import my.beeline.hub.feature.mobileid.api.OAuthLauncher;

import app.screens3.ScreenNavigator;

public final class ChromeTabOpener {
    public final Activity activity;
    public final ScreenNavigator eventBus;
    public final OAuthLauncher mobileIdApi;

    public ChromeTabOpener(
            Activity activity,
            ScreenNavigator eventBus,
            OAuthLauncher mobileIdApi
    ) {
        this.activity = activity;
        this.eventBus = eventBus;
        this.mobileIdApi = mobileIdApi;
    }

    /**
     * Builds a "chromeTabOpened" event with three parameters: result (the success flag), message,
     * and trace_id (the launcher's redirectUrl at call time). It then hands the event to the
     * navigator's logEvent.
     */
    public final void sendResult(String message, boolean success) {
        eventBus.logEvent(new Event(
                "chromeTabOpened",
                MapsKt.mapOf(
                        new Pair<>("result", success),
                        new Pair<>("message", message),
                        new Pair<>("trace_id", mobileIdApi.redirectUrl())
                )
        ));
    }
}
