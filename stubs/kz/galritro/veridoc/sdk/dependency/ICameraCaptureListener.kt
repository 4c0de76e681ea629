// Stand-in for the veridoc document-scanning SDK's capture listener (the SDK is not served): the
// callbacks CameraCaptureComponent makes and the app's scanner screens implement.
package kz.galritro.veridoc.sdk.dependency

interface ICameraCaptureListener {
    fun onSuccessCallback(result: HashMap<String, String>)
    fun onErrorCallback(result: HashMap<String, String>)
    fun onLogEventCallback(result: HashMap<String, String>)
}
