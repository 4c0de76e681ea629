/*
 * Receives a biometry outcome: an encoded image, or a throwable for an error or a failure.
 */
package my.beeline.hub.core.biometry

interface BiometryResultListener {
    fun onSuccess(encodedImage: String?)
    fun onError(error: Throwable)
    fun onFail(error: Throwable)
}
