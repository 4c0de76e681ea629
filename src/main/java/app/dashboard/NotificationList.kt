/*
 * Wraps an ArrayList of Notification2; toString shows it under value, e.g.
 * NotificationList(value=[]).
 */
package app.dashboard

import java.util.ArrayList

data class NotificationList(
    val notifications: ArrayList<Notification2>
) {
    override fun toString(): String {
        return StringBuilder("NotificationList(value=").append(notifications).append(")").toString()
    }
}
