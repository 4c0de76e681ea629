/*
 * Describes one dashboard notification: only text is required; the id, icon, colours and deeplink
 * may be null.
 */
package app.dashboard

data class Notification2(
    val notificationId: String?,
    val icon: String?,
    val text: String,
    val backgroundColor: String?,
    val textColor: String?,
    val deeplink: String?,
) {
    /**
     * The output is labelled Notification and shows notificationId as id, e.g.
     * Notification(id=null, icon=null, text=Hi, ...).
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("Notification(id=").append(notificationId).append(", icon=").append(icon).append(", text=")
            .append(text).append(", backgroundColor=").append(backgroundColor).append(", textColor=").append(textColor)
            .append(", deeplink=").append(deeplink).append(")")
        return sb.toString()
    }
}
