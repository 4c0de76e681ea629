/*
 * Owns a coroutine scope and shared helpers for network calls. The scope's context runs on
 * Dispatchers.IO under a Job held by the instance. runOnMain moves a callback object onto the main
 * dispatcher. handleSyncError logs an exception, stores its message in the parameters map and
 * reports it through runOnMain. buildPhotoBody assembles the multipart form for a profile photo.
 */
package network.sync

import app.buynumber.ButtonAction
import app.di.modules.SwitchedAction
import com.zalderio.flycommons.LogMessage
import android.content.Context
import com.zalderio.flycommons.putErrorMessage
import app.callbacks5.CallbackAdapter2
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import app.partners.otp.B2BRoamingDetailsComponent

internal class NetworkClient(
    private val applicationContext: Context,
    private val service: Repository,
    val contactServie: Repository,
    private val preference: B2BRoamingDetailsComponent
) : CoroutineScope {
    /**
     * This is a getter, not a stored value, so the job field declared below is read only when the
     * context is requested, and declaration order does not matter.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job

    private val handler = LoggingExceptionHandler()
    /**
     * Cancelling this job cancels the coroutines launched as its children in this scope.
     */
    private val job: Job = Job()
    val tilVoucherScope by lazy(ButtonAction(1, this))
    val onPaymentButtonClick by lazy(SwitchedAction(1, this))

    class LoggingExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            LogMessage.e("FLyNetwork", exception)
        }
    }

    companion object {
        @JvmStatic
        suspend fun handleSyncError(
           owner: NetworkClient,
            e: Exception,
            parameters: HashMap<String, Any>,
            mainThreadHandler: CallbackAdapter2
        ) {
            LogMessage.e("FLyNetwork", e)
            // An exception without a message is stored as an empty message.
            putErrorMessage(e.localizedMessage, parameters)
            // Runs after the message is stored, so the callback object sees the updated
            // parameters.
            runOnMain(ChangePasswordViewModel(mainThreadHandler, e, parameters))
        }

        @JvmStatic
        fun buildPhotoBody(owner: NetworkClient, file: File): MultipartBody =
            file.asRequestBody("image/jpeg".toMediaTypeOrNull()).let { fileBody ->
                MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.name, fileBody)
                    .addFormDataPart("type", "profile")
                    .build()
            }

        @JvmStatic
        suspend fun runOnMain(action: () -> Any?) {
            // Suspends the caller until action has run on the main thread. The action's return
            // value is dropped.
            withContext(Dispatchers.Main) {
                action()
            }
        }
    }
}
