/*
 * One stateless object serving as several unrelated callbacks: a media session task, a JSON merge,
 * a proxy connection factory, a feature-gate callback and listener events, plus static string and
 * composer helpers.
 */
package app.lambda;

import androidx.compose.runtime.Composer;
import androidx.fragment.app.Fragment;
import androidx.media3.session.X0_2;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionImpl;
import androidx.media3.session.MediaSessionStub;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import app.facebook.FeatureGate;
import app.facebook.ObserverRegistry;
import app.facebook.SessionTask;
import appevents.AppEventsFeature;
import appevents.AppEventsObserver;
import flags.EventFlags;
import io.appmetrica.analytics.impl.ro_2;
import io.appmetrica.analytics.impl.to_2;
import listeners.ListenerRegistry;

import kotlin.NoWhenBranchMatchedException;

import org.jivesoftware.smack.proxy.ProxyInfo;
import org.jivesoftware.smack.proxy.Socks4ProxySocketConnection;
import org.jivesoftware.smack.util.Function;
import org.json.JSONObject;

import player.analytics2.AnalyticsListener;

public final class ComposerErrors implements MediaSessionStub.SessionTask, to_2, FeatureGate.Callback, Function, ListenerRegistry.IterationDoneEvent, ListenerRegistry.Event {
    /**
     * Calls H, then N with key, then returns what y returns; this order is kept for every call.
     */
    public static Object rememberedValueAt(Composer composer, int key) {
        composer.H();
        composer.N(key);
        return composer.y();
    }

    /**
     * Joins the five values in order, so ("a", 1, "-", 2, "z") gives "a1-2z".
     */
    public static String concatFive(String str, int first, String middle, int second, String suffix) {
        return new StringBuilder(str).append(first).append(middle).append(second).append(suffix).toString();
    }

    /**
     * The fragment is appended through its toString; a null fragment appears as "null".
     */
    public static String concatWithFragment(String str, Fragment fragment, String suffix) {
        return new StringBuilder(str).append(fragment).append(suffix).toString();
    }

    /**
     * Mutates the caller's builder and returns its whole content, not just the hex part; 255
     * appends "ff" and -1 appends "ffffffff".
     */
    public static String appendHex(StringBuilder builder, int value) {
        builder.append(Integer.toHexString(value));
        return builder.toString();
    }

    /**
     * Calls N and W on the composer, then returns the exception; throwing it is left to the
     * caller.
     */
    public static NoWhenBranchMatchedException noWhenBranchException(int key, androidx.compose.runtime.i_2 composerImpl, boolean value) {
        composerImpl.N(key);
        composerImpl.W(value);
        return new NoWhenBranchMatchedException();
    }

    @Override // io.appmetrica.analytics.impl.to_2
    public final JSONObject a(JSONObject jSONObject, JSONObject other) {
        return ro_2.a(jSONObject, other);
    }

    @Override // org.jivesoftware.smack.util.Function
    public final Object apply_2(Object obj) {
        return new Socks4ProxySocketConnection((ProxyInfo) obj);
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl session, MediaSession.ControllerInfo controller, int index) {
        X0_2 sessionImpl = (X0_2) session;
        sessionImpl.v(controller);
        com.google.common.util.concurrent.d_2 future = sessionImpl.E.g();
        future.k0(new SessionTask(sessionImpl, future, 1, controller), command -> X0_2.z(sessionImpl, command));
        return future;
    }

    @Override // app.facebook.FeatureGate.Callback
    public final void onCompleted(boolean enabled) {
        // Nothing happens when the gate reports disabled or CrashShieldHandler ignores
        // AppEventsFeature.
        if (enabled) {
            int state = AppEventsFeature.state;
            if (CrashShieldHandler.isObjectCrashing(AppEventsFeature.class)) {
                return;
            }
            // Any throwable from building or registering the observer goes to CrashShieldHandler
            // for AppEventsFeature instead of reaching the caller.
            try {
                AppEventsObserver observer = new AppEventsObserver();
                ObserverRegistry.observers.add(observer);
                ObserverRegistry.update();
            } catch (Throwable throwable) {
                CrashShieldHandler.handleThrowable(throwable, AppEventsFeature.class);
            }
        }
    }

    @Override // listeners.ListenerRegistry.IterationDoneEvent
    public final void onIterationDone(Object obj, EventFlags eventFlags) {
        AnalyticsListener listener = (AnalyticsListener) obj;
    }

    @Override // listeners.ListenerRegistry.Event
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).getClass();
    }
}
