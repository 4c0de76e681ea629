/*
 * Immutable value pairing a notification id and a foreground service type with a Notification,
 * compared field by field. Both equals and hashCode read all three fields, so instances that are
 * equal also hash equally.
 */
package app.work;

import android.app.Notification;

public final class ForegroundInfo {
    public final int notificationId;
    public final Notification notification;
    public final int foregroundServiceType;

    public ForegroundInfo(int notificationId, Notification notification, int foregroundServiceType) {
        this.notificationId = notificationId;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a subclass instance never equals this one.
        if (o == null || ForegroundInfo.class != o.getClass()) return false;
        ForegroundInfo that = (ForegroundInfo) o;
        if (this.notificationId != that.notificationId) return false;
        if (this.foregroundServiceType != that.foregroundServiceType) return false;
        return this.notification.equals(that.notification);
    }

    public final int hashCode() {
        // The ints are folded in with multiplier 31, then the notification hash is added. For
        // example, id 1 and type 2 give (1*31+2)*31 = 1023.
        int result = ((this.notificationId * 31) + this.foregroundServiceType) * 31;
        return this.notification.hashCode() + result;
    }

    public final String toString() {
        return "ForegroundInfo{mNotificationId=" + this.notificationId + ", mForegroundServiceType=" + this.foregroundServiceType + ", mNotification=" + this.notification + "}";
    }
}
