package accordion

import api.ApiResponse
import compat.CompatHelper
import logging.AppLogger
import android.content.Context
import android.content.Intent
import app.analytics8.Event
import my.beeline.hub.data.models.custom.simply.`SimplyResultCall$enqueue$1`
import my.beeline.hub.feature.torlanix.TorlaNixActivity
import my.beeline.hub.feature.newsfeed.presentation.NewsFeedActivity
import my.beeline.hub.menu.chat.ui.chat.ChatFragment2
import my.beeline.hub.menu.chat.ui.chat.ChatFragmentArgs
import my.beeline.hub.ui.main.MainActivity
import my.beeline.hub.utils.PaymentFromType
import com.talvotra.api.ChatEventsManager
import app.otp.OtpComponentImpl
import borrowmoney.RechargeMethodDialog
import camera.CameraSelectionManagerKt
import config.BuildInfo
import intents.IntentExtras
import my.beeline.hub.feature.messenger.data.ChatEvent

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
                activity.analytics.logEvent(Event("BackArrowToTariff", emptyMap()))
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
                val listener = ChatEventsManager.listener
                if (listener != null) {
                    val messageId = payload as String
                    AppLogger.debug("onMessageStatusUpdated: messageId=" + messageId)
                    val chatEvent = ChatEvent.MessageStatusUpdated(messageId)
                    CameraSelectionManagerKt.launch(listener.channel, chatEvent)
                }
                return Unit
            }
            3 -> {
                val activity = payload as NewsFeedActivity
                // Returns the created view model, not Unit, built from the activity's extras.
                return activity.viewModelFactory.create(CompatHelper.readExtras(activity))
            }
            4 -> return (payload as RechargeMethodDialog).let {
                it.analytics.trackEvent("TopUpClicked", emptyMap())
                // Dashboard origin and account are sent only when tap is enabled; otherwise the
                // account extra is null and the origin extra is left out.
                val dashboardType = if (it.isTapEnabled) PaymentFromType.DASHBOARD else null
                val accountNumber = if (it.isTapEnabled) it.account.value as String else null
                val intent = Intent()
                // The conflict amount is always sent as 0 from this path.
                intent.putExtra("KEY_TOP_UP_CONFLICT_AMOUNT", 0)
                intent.putExtra("KEY_ACCOUNT", accountNumber)
                if (dashboardType != null) {
                    IntentExtras.putEnum(intent, "KEY_TOP_UP_NAVIGATED_FROM", dashboardType)
                }
                // The target is named by class string, so renaming that activity breaks this call
                // without a compile error.
                intent.setClassName(BuildInfo.applicationId, "my.beeline.hub.payment.PaymentActivity")
                it.startActivity(intent)
                it.dismiss()
                Unit
            }
            5 -> return `SimplyResultCall$enqueue$1`.isApiResponseOk(payload as ApiResponse<*, *>)
            // Throws IllegalArgumentException when the fragment's arguments have no parcelable
            // under "ARGS".
            6 -> return requireNotNull(
                (payload as ChatFragment2).requireArguments().getParcelable<ChatFragmentArgs>("ARGS")
            )
            else -> {
                val context = payload as Context
                context.startActivity(MainActivity.createIntent(context, null))
                return Unit
            }
        }
    }
}
