/*
 * Builds explicit Intents for the self-service screens in this app's package. Several builders
 * share one target activity, and the value under EXTRA_TYPE tells them apart. The constants at the
 * end are the keys and values that those screens read. Every property here is a getter, so each
 * access returns a new Intent, and changes made to one result never reach the next.
 */
package my.beeline.hub.dynamic_feature

import android.content.Intent
import my.beeline.hub.metadata.AppIdHolder

object SelfServiceFacade {

    /** Открыть список номеров для покупки */
    fun getNumberPurchaseIntent(shouldContinue: Boolean = false) =
        Intent().apply {
            // These keys and values are written out as literals that match EXTRA_TYPE,
            // NUMBER_PURCHASE and SHOULD_CONTINUE_PROCESS, so a change to one of those constants
            // will not change this Intent.
            putExtra("EXTRA_TYPE", "number_purchase")
        putExtra("should_continue_process", shouldContinue)
        setClassName(
            AppIdHolder.applicationId,
            "my.beeline.selfservice.ui.JoinToBeelineActivity"
        )
    }

    /**
     * Targets FaceVerificationActivity and sets no extras.
     */
    fun emailVerification() =
        Intent().apply {
            setClassName(
                AppIdHolder.applicationId,
                "my.beeline.selfservice.ui.face.FaceVerificationActivity"
            )
        }

    /**
     * Shares JoinToBeelineActivity with the purchase builders and differs only in the
     * number_portation type value.
     */
    val MNPIntent: Intent
        get() = Intent().apply {
            putExtra("EXTRA_TYPE", "number_portation")
        setClassName(
            AppIdHolder.applicationId,
            "my.beeline.selfservice.ui.JoinToBeelineActivity"
        )
    }

    /**
     * Sends ContainerActivity to its identification mode, and action and transactionId are put
     * even when they are null.
     */
    fun getCreditIdentificationIntent(
        isIdentified: Boolean,
        action: String?,
        transactionId: String?
    ) = Intent().apply {
        putExtra(KEY_TRANSACTION_ID, transactionId)
        putExtra(KEY_ACTION, action)
        putExtra(EXTRA_TYPE, TYPE_IDENTIFICATION)
        putExtra(IS_IDENTIFIED, isIdentified)
        setClassName(
            AppIdHolder.applicationId,
            "my.beeline.selfservice.ui.ContainerActivity"
        )
    }

    /**
     * Adds the registration flag to a new identificationIntent, so the flag never shows up on
     * later identificationIntent results.
     */
    val registrationIntent: Intent
        get() = identificationIntent.apply {
            putExtra(IS_IDENTIFICATION_AS_REGISTRATION, true)
        }

    val identificationIntent: Intent
        get() = Intent().apply {
            setClassName(
                AppIdHolder.applicationId,
                "my.beeline.selfservice.ui.identification.IdentificationActivity"
            )
        }

    /**
     * The for-result key is a literal with no matching constant in this object.
     */
    val identificationIntentForResult: Intent
        get() = Intent().apply {
            putExtra("EXTRA_IS_FOR_RESULT", true)
            setClassName(
                AppIdHolder.applicationId,
                "my.beeline.selfservice.ui.identification.IdentificationActivity"
            )
        }

    /**
     * Builds a new Intent for ContainerActivity with the CREDIT_PROVE type and the error message.
     */
    private fun Intent.setErrorMessageResult(message: String) =
        Intent().apply {
            putExtra(EXTRA_TYPE, CREDIT_PROVE_ACTION)
            putExtra(EXTRA_TYPE, CREDIT_PROVE_ACTION)
            putExtra(ERROR_MESSAGE, message)
            setClassName(
                AppIdHolder.applicationId,
                "my.beeline.selfservice.ui.ContainerActivity"
            )
        }

    /** Открыть список номеров для покупки путем QR */
    val numberPurchaseQRIntent: Intent
        get() = Intent().apply {
            putExtra("EXTRA_TYPE", "number_purchase_qr")
        setClassName(
            AppIdHolder.applicationId,
            "my.beeline.selfservice.ui.JoinToBeelineActivity"
        )
    }

    /**
     * Sends OrderActivity to its order-info mode for the given order ID.
     */
    fun getOrderInfoIntent(orderId: String): Intent? =
        Intent().apply {
            setClassName(
                AppIdHolder.applicationId,
                "my.beeline.selfservice.ui.order.OrderActivity"
            )
            putExtra(EXTRA_TYPE, TYPE_ORDER_INFO)
            putExtra(ORDER_ID, orderId)
        }

    /**
     * Builds its result through setErrorMessageResult, so it carries the CREDIT_PROVE type and the
     * message under ERROR_MESSAGE.
     */
    fun getSynoMexResultIntent(message: String): Intent? =
        Intent().setErrorMessageResult(message)

    fun getOldChangeSimIntent(isAuthorized: Boolean) =
        Intent().apply {
            setClassName(
                AppIdHolder.applicationId,
                "my.beeline.selfservice.ui.changesim.old.ChangeSimActivity"
            )
            // Tells the old change-SIM screen whether the user is authorized.
            putExtra(IS_AUTHORIZED, isAuthorized)
        }

    fun getChangeSimAuthorizedIntent(deeplink: String?) =
        Intent().apply {
            // The deeplink is added only when it is non-null, so the receiver sees no extra rather
            // than a null value.
            deeplink?.let { putExtra(ACTIVITY_DEEPLINK, it) }
            setClassName(
                AppIdHolder.applicationId,
                "my.beeline.selfservice.ui.changesim.authorized.ChangeSimAuthorizedActivity"
            )
        }

    /**
     * The receiving screens read these keys and values, and some of them also appear above as
     * literals.
     */
    const val NUMBER_PURCHASE = "number_purchase"
    const val NUMBER_PURCHASE_QR = "number_purchase_qr"
    const val NUMBER_PORTATION = "number_portation"
    const val CREDIT_PROVE_ACTION = "CREDIT_PROVE"
    const val CREDIT_ACTION_KEY = "CREDIT_ACTION_KEY"
    const val KEY_ACTION = "action"
    const val TYPE_ORDER_INFO = "TYPE_ORDER_INFO"
    const val ORDER_ID = "orderId"
    const val ERROR_MESSAGE = "ERROR_MESSAGE"
    const val EXTRA_TYPE = "EXTRA_TYPE"
    const val IS_IDENTIFICATION_AS_REGISTRATION = "IS_IDENTIFICATION_AS_REGISTRATION"
    const val SHOULD_CONTINUE_PROCESS = "should_continue_process"
    const val IS_AUTHORIZED = "IS_AUTHORIZED"
    const val ACTIVITY_DEEPLINK = "ACTIVITY_DEEPLINK"
    const val IS_IDENTIFIED = "IS_IDENTIFIED"
    const val TYPE_IDENTIFICATION = "TYPE_IDENTIFICATION"
    const val KEY_TRANSACTION_ID = "transactionId"
}
