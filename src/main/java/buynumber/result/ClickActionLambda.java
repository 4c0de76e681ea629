/*
 * Holds several click handlers in one Function0, chosen by kind, each using the two captured
 * objects. Kind 0 opens an element's help URL in a VIEW intent. Kind 1 runs a callback only once.
 * Kinds 2 and 3 pass a value to a one-argument callback. Any other kind forwards a notification's
 * id and deeplink to a two-argument callback.
 */
package buynumber.result;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import app.dashboard.DashboardAction;
import app.dashboard.Notification2;

import kotlin.Unit;

import my.beeline.hub.sdd.Element;

import simply.card.JalleVioContract;

public final class ClickActionLambda implements kotlin.jvm.functions.Function0 {
    // Selects which of the merged lambda bodies runs
    public final int kind;
    public final Object first;
    public final Object second;

    public ClickActionLambda(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(String.valueOf(((Element) this.first).getHelpUrl())));
                ((Context) this.second).startActivity(intent, null);
                return Unit.INSTANCE;
            case 1:
                MutableState state = (MutableState) this.second;
                // The flag in state acts as a one-shot guard: it is set to true before the
                // callback runs, so a later click while it is still true does nothing.
                if (!((Boolean) state.getValue()).booleanValue()) {
                    state.setValue(Boolean.TRUE);
                    ((kotlin.jvm.functions.Function0) this.first).invoke();
                }
                return Unit.INSTANCE;
            case 2:
                Object obj = this.second;
                ((kotlin.jvm.functions.Function1) this.first).invoke(((JalleVioContract.JalleVioInfo) obj).getUid());
                return Unit.INSTANCE;
            case 3:
                ((kotlin.jvm.functions.Function1) this.first).invoke((DashboardAction) this.second);
                return Unit.INSTANCE;
            default:
                Notification2 notification = (Notification2) this.first;
                String str = notification.getDeeplink();
                // Nothing is sent when the deeplink is null or empty, and a missing notification
                // id is sent as an empty string.
                if (str != null && str.length() != 0) {
                    String str2 = notification.getNotificationId();
                    if (str2 == null) {
                        str2 = "";
                    }
                    ((kotlin.jvm.functions.Function2) this.second).invoke(str2, notification.getDeeplink());
                }
                return Unit.INSTANCE;
        }
    }
}
