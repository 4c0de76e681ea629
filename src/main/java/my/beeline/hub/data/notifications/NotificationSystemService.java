package my.beeline.hub.data.notifications;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Tells whether the user allows this app's notifications; callers send it with auth, refresh and
 * settings requests.
 */
public class NotificationSystemService {
    private final Context context;

    public NotificationSystemService(Context context) {
        this.context = context;
    }

    public boolean isEnabled() {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
