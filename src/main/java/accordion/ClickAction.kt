package accordion

import retrofit2.Response
import logging.AppLogger
import android.content.Context
import com.arkivanov.decompose.defaultComponentContext
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.dynamic_feature.PaymentFacade
import my.beeline.hub.feature.torlanix.TorlaNixActivity
import my.beeline.hub.feature.newsfeed.presentation.NewsFeedActivity
import my.beeline.hub.menu.chat.ui.chat.ChatFragment2
import my.beeline.hub.menu.chat.ui.chat.ChatFragmentArgs
import my.beeline.hub.ui.main.MainActivity
import my.beeline.hub.utils.PaymentFromType
import com.talvotra.api.ChatEventsManager
import app.otp.OtpComponentImpl
import my.beeline.hub.ui.borrowmoney.RechargeMethodDialog

// Shared callback; the index selects which action runs on the payload.
class ClickAction(private val index: Int, private val payload: Any?) : () -> Any? {
    /**
     * Each branch casts payload to the type that index expects; a wrong pairing throws
     * ClassCastException, and an unknown index falls into the Context branch.
     */
    override fun invoke(): Any? {
        when (index) {
            0 -> {
                val activity = payload as TorlaNixActivity
                activity.analyticsReporter.reportEvent(Event("BackArrowToTariff", emptyMap()))
                activity.finish()
                return Unit
            }
            1 -> {
                (payload as OtpComponentImpl).onClose()
                return Unit
            }
            2 -> {
                // With no listener registered the status update is dropped, and the payload is
                // never cast to String.
                val listener = ChatEventsManager.messageEventListener
                if (listener != null) {
                    val messageId = payload as String
                    AppLogger.debug("onMessageStatusUpdated: messageId=" + messageId)
                    listener.onMessageStatusUpdated(messageId)
                }
                return Unit
            }
            3 -> {
                val activity = payload as NewsFeedActivity
                // Returns the created component, not Unit, built on the activity's context.
                return activity.service.create(activity.defaultComponentContext())
            }
            4 -> return (payload as RechargeMethodDialog).let {
                it.borrowMoneyAnalytics.bankCardRechargeClick()
                // Dashboard origin and account are sent only from the fixed-internet dashboard;
                // otherwise the account extra is null and the origin extra is left out. The
                // conflict amount is always sent as 0 from this path.
                val fromDashboard = it.isFromFixDashboard
                it.startActivity(
                    PaymentFacade.getIntent(
                        account = if (fromDashboard) it.fixedInternAccount else null,
                        paymentFromType = if (fromDashboard) PaymentFromType.DASHBOARD else null,
                    )
                )
                it.dismiss()
                Unit
            }
            // SimplyResultCall.enqueue's `{ response }`: hands back the response it captured.
            5 -> return payload as Response<*>
            // Throws IllegalArgumentException when the fragment's arguments have no parcelable
            // under "ARGS".
            6 -> return requireNotNull(
                (payload as ChatFragment2).requireArguments().getParcelable<ChatFragmentArgs>("ARGS")
            )
            else -> {
                val context = payload as Context
                context.startActivity(MainActivity.getIntentNewTask(context, null))
                return Unit
            }
        }
    }
}
