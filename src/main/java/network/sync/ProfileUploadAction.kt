/*
 * Reports a failed profile photo upload. It reads the message from the response body, where a
 * missing body throws NullPointerException, then calls handler.onResult with details and false.
 */
package network.sync

import app.chat.CompositeCallback
import com.zalderio.flycommons.exception.FlyException
import com.zalderio.flynetwork.model.profile.ProfileUploadResponse
import retrofit2.Response

internal class ProfileUploadAction(
    private val handler: CompositeCallback,
    private val payload: Response<ProfileUploadResponse>,
    private val details: HashMap<String, Any?>
) : () -> Unit {
    override fun invoke() {
        val message = payload.body()!!.message
        // The exception is only created, never thrown.
        FlyException(message, 804)
        handler.onResult(details, false)
    }
}
