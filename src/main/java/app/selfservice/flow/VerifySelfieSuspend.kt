/*
 * Compresses a selfie bitmap on Dispatchers.Default and uploads it as the "personPhoto" part via
 * api.requestCallback, returning that result or a Failure.
 */
package app.selfservice.flow

import android.graphics.Bitmap
import app.money.ApiResult
import app.money.Failure
import app.money.Failure2
import app.money.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ASimManagerInteractor.verifySelfie(bitmap: Bitmap?): ApiResult<*> {
    // A null bitmap short-circuits to a Failure before any compression or network call.
    val compressedResult = if (bitmap == null) {
        Failure(Throwable("nothing to compress, bitmap is null"))
    } else {
        withContext(Dispatchers.Default) {
            compressBitmap(bitmap)
        }
    }

    // Every non-Success outcome becomes a plain Failure; a Failure2 with code 500 and response "x"
    // gives the message "500 x".
    when(compressedResult) {
        is Failure -> return Failure(compressedResult.error)
        is Failure2 -> return Failure(Throwable("${compressedResult.resultCode} ${compressedResult.response}"))
        is Success -> {}
    }

    val selfie = compressedResult as Success
    val imagePart = PhotoPartFactory.createPhotoPart("personPhoto", selfie.value as ByteArray)
    // Uses the raw preference number, not getPhoneNumber.
    val result = api.requestCallback(preferences.phoneNumber, imagePart)

    return result
}
