package my.beeline.hub.ui.common.base

import android.content.Context
import app.phone.showToast
import app.lifecycle3.ErrorReporter
import app.phone.TransferResult
import java.net.SocketTimeoutException
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.ForceUpdateScreen
import my.beeline.hub.navigation.PinScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.network.ApiException
import my.beeline.hub.network.BaseErrorHandler
import my.beeline.hub.network.DorteDorApiException
import my.beeline.hub.network.NetworkException
import my.beeline.hub.network.SessionExpiredException
import my.beeline.hub.network.TimeoutException
import my.beeline.hub.network.UnSupportAppVersionException
import my.beeline.hub.network.UnknownException
import my.beeline.hub.session.SessionExpiredHolder
import my.beeline.hub.utils.ErrorType
import my.beeline.hub.utils.showMessageDialog

/**
 * Maps failures to user-facing feedback: dialogs, toasts, or navigation to the force-update and
 * PIN screens. Every message text comes from the localization manager by key.
 */
class DefaultExceptionHandler(
    private val errorHandler: BaseErrorHandler,
    private val router: Router,
    private val localizationManager: LocalizationManager,
    private val sessionExpiredHolder: SessionExpiredHolder
) : ExceptionHandler, ErrorReporter {

    // The pay screens of the other version report through ErrorReporter; its results are this handler's error types.
    override fun describeError(th: Throwable): String = handle(th).orEmpty()

    override fun reportError(context: Context, transferResult: TransferResult) = handleErrorType(context, ErrorType.valueOf(transferResult.name))

    override fun reportThrowable(context: Context, th: Throwable, z: Boolean) = handle(context, th)

    override fun handle(context: Context, throwable: Throwable) {
        // Non-Exception throwables such as Errors are passed to the error handler to become an
        // Exception, so the when below only ever sees Exception subtypes.
        val exception = throwable as? Exception ?: errorHandler.handleError(throwable)
        when (exception) {
            is ApiException -> {
                // When the API error has no message, nothing is shown and the failure passes
                // silently.
                exception.responseError?.message?.let { context.showMessageDialog(it) }
            }

            is DorteDorApiException -> {
                // The generic message is the fallback whenever the response error or its user
                // message is null.
                exception.error?.userMessage?.let { showToast(context, it) }
                    ?: showToast(
                        context,
                        localizationManager.getString("generic_error")
                    )
            }

            is UnSupportAppVersionException -> {
                router.replace(ForceUpdateScreen())
            }

            is SessionExpiredException -> {
                // The session is expired before the PIN screen replaces the current one, so that
                // screen starts with the session already marked expired.
                sessionExpiredHolder.expireSession()
                router.replace(PinScreen())
            }

            is TimeoutException, is SocketTimeoutException -> {
                context.showMessageDialog(
                    localizationManager.getString("waiting_time_expired_error")
                )
            }

            is NetworkException -> {
                context.showMessageDialog(
                    localizationManager.getString("handle_error_no_internet")
                )
            }

            is UnknownException -> {
                context.showMessageDialog(
                    localizationManager
                        .getString("eof_exception_text")
                )
            }
        }
    }

    /**
     * Errors not listed here, including GENERIC_ERROR, fall through to the generic toast.
     */
    override fun handleErrorType(context: Context, errorType: ErrorType) {
        when (errorType) {
            ErrorType.EMPTY_AMOUNT ->
                showToast(context, localizationManager.getString("null_amount_error"))

            // String.format is given no arguments, so the localized text must not contain format
            // specifiers that need one.
            ErrorType.FALSE_OPERATOR ->
                showToast(
                    context,
                    String.format(localizationManager.getString("sim2sim2_operator_hint"))
                )

            // Two error types share one "not enough money" toast.
            ErrorType.INSUFFICIENT_SUM, ErrorType.MINIMUM_BALANCE_REMAINDER ->
                showToast(context, localizationManager.getString("not_enough_money_error"))

            ErrorType.EMPTY_RECEPIENT_ID ->
                showToast(context, localizationManager.getString("null_recepient_id_error"))

            ErrorType.EMPTY_SENDER_ID ->
                showToast(context, localizationManager.getString("null_login_error"))

            ErrorType.RECEPIENT_NOT_FOUND ->
                showToast(
                    context,
                    localizationManager.getString(
                        "recipient_number_not_found_error"
                    )
                )

            ErrorType.INCORRECT_SMS_CODE ->
                showToast(context, localizationManager.getString("incorrent_otp_error"))

            ErrorType.EMPTY_SEARCH_RESULT ->
                showToast(context, localizationManager.getString("empty_search_result_error"))

            // This is the only error type shown as a titled dialog rather than a toast.
            ErrorType.INCORRECT_NUMBER_FORMAT ->
                context.showMessageDialog(
                    localizationManager.getString("incorrect_format"),
                    localizationManager.getString("check_phone_correctness")
                )

            ErrorType.EMPTY_RECEIVER_LOGIN ->
                showToast(context, localizationManager.getString("null_subscriber_login"))

            ErrorType.FIELD_VALIDATION_ERROR ->
                showToast(context, localizationManager.getString("filling_in_field_error"))

            else -> showToast(context, localizationManager.getString("generic_error"))
        }
    }

    /**
     * Returns a message for the caller to display, or null. Only an unsupported app version still
     * has a side effect here, which is navigation.
     */
    override fun handle(throwable: Throwable): String? {
        var resMessage: String? = null
        val exception = throwable as? Exception ?: errorHandler.handleError(throwable)
        when (exception) {
            is ApiException -> {
                resMessage = exception.responseError?.message
            }

            is UnSupportAppVersionException -> {
                router.replace(ForceUpdateScreen())
            }

            is SessionExpiredException -> {
                resMessage = exception.responseError?.message
            }

            is TimeoutException -> {
                resMessage = localizationManager.getString("handle_error_no_connection")
            }

            is NetworkException -> {
                resMessage = localizationManager.getString("handle_error_no_internet")
            }

            is UnknownException -> {
                resMessage = localizationManager.getString("eof_exception_text")
            }
        }
        return resMessage
    }
}
