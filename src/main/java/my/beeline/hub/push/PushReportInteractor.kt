/*
 * Reports the delivery and the reading of a push back by message id.
 */
package my.beeline.hub.push

interface PushReportInteractor {
    fun sendPushDeliveryReport(messageId: String)
    fun sendPushReadReport(messageId: String)
}
