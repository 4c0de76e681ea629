/*
 * Builds Intents for SyriTroActivity, which is the target in each case. The openOrderDetails
 * overloads put either a string ID or an Order under the same orderDetails key, so the receiver
 * must handle both types.
 */
package my.beeline.hub.dynamic_feature

import android.content.Intent
import my.beeline.hub.metadata.AppIdHolder
import my.beeline.hub.ui.weldetec.ordershistory.Order

object SyriTroFacade {
    fun getIntent(startDiagnostic: Boolean = false) =
        Intent().apply {
            putExtra("startDiagnostic", startDiagnostic)
            setClassName(
                AppIdHolder.applicationId,
                "my.beeline.android.syritro.ui.SyriTroActivity"
            )
        }

        fun openOrderDetails(orderId: String? = null) =
        Intent().apply {
            putExtra("orderDetails", orderId)
            setClassName(
                AppIdHolder.applicationId,
                "my.beeline.android.syritro.ui.SyriTroActivity"
            )
        }

    fun openOrderDetails(order: Order) =
        Intent().apply {
            // This compiles only because Order matches one of putExtra's Parcelable or
            // Serializable overloads.
            putExtra("orderDetails", order)
            setClassName(
                AppIdHolder.applicationId,
                "my.beeline.android.syritro.ui.SyriTroActivity"
            )
        }
}
