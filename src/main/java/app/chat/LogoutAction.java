/*
 * Zero-argument function chosen by classId. Id 0 restarts the app by starting its own launch
 * intent as a fresh task. Id 1 clears ChatEventsManager's listener, and any other id does nothing.
 */
package app.chat;

import android.content.Intent;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import com.zalderio.flycommons.j;
import com.zalderio.flycommons.m_2;

public final class LogoutAction implements Function0 {
    public final int classId;

    public LogoutAction(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0: {
                // The read only forces ChatManager's class to initialize; the value is unused.
                m_2<j<Boolean>> updateEvent = ChatManager.updateEvent;
                Intent intent = ContextHolder.getContext().getPackageManager()
                        .getLaunchIntentForPackage(ContextHolder.getContext().getPackageName());
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                intent.setFlags(268468224);
                ContextHolder.getContext().startActivity(intent);
                return Unit.INSTANCE;
            }
            case 1:
                // StartupAction id 0 checks this field for null, so after this call that check
                // fails.
                ChatEventsManager.listener = null;
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
