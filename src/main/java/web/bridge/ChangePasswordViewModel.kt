package web.bridge

/**
 * The Runnable that WebBridgeHost.postToMainThread hands to WebView.post (an R8-merged runnable
 * class; kind 0, the only kind any caller builds, runs the wrapped runnable on the UI thread).
 */
internal class ChangePasswordViewModel(private val kind: Int, private val target: Runnable) : Runnable {
    override fun run() {
        target.run()
    }
}
