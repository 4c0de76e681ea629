/*
 * Hosts a single WebAuthenticatedFragment and passes it the title, start URL and redirect URL list
 * carried by the launching intent, which getIntent builds. The back button walks the fragment's
 * WebView history only when the previous history entry's original URL contains the view model's
 * beelineUrl. In every other case the activity's normal back handling runs.
 */
package my.beeline.hub.ui.web_authenticated

import android.content.Context
import android.content.Intent
import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseActivity
import logging.AppLogger

class WebAuthenticatedActivity : BaseActivity() {

    /**
     * A single fragment is created with the activity, and onCreate fills in its arguments before
     * it is added.
     */
    private val webFragment = WebAuthenticatedFragment()

    override fun onBackPressed() {
        // isResumed is checked first, so the binding is only read while the fragment is resumed.
        if (webFragment.isResumed && webFragment.binding.webView.canGoBack()) {
            val webBackForwardList = webFragment.binding.webView.copyBackForwardList()
            // Example: with history [a, b] and currentIndex 1, entry a is checked. The WebView
            // goes back only if a's original URL contains beelineUrl.
            if (webFragment.viewModel
                    .run { webBackForwardList.getItemAtIndex(webBackForwardList.currentIndex - 1).originalUrl.contains(beelineUrl) }) {
                webFragment.binding.webView.goBack()
                return
            }
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(intent.getStringExtra("INTENT_TITLE"))
        // These literal keys match the companion constants that the fragment reads its arguments
        // by.
        webFragment.arguments = Bundle().apply {
            putString("INTENT_START_URL", intent.getStringExtra("INTENT_START_URL"))
            AppLogger.log("Kat4XLogWeb: ${intent.extras?.get("INTENT_START_URL")}")
            intent.extras?.getStringArrayList("INTENT_REDIRECT_URL")?.forEach {
                AppLogger.log("Kat4XLogWeb: $it")
            }
            putStringArrayList(
                "INTENT_REDIRECT_URL",
                intent.getStringArrayListExtra("INTENT_REDIRECT_URL")
            )
        }
        addFragment(webFragment, savedInstanceState)
    }

    companion object {
        const val INTENT_START_URL = "INTENT_START_URL"
        const val INTENT_REDIRECT_URLS = "INTENT_REDIRECT_URL"

        /**
         * Every argument may be null, and each one is stored as an extra under the same keys that
         * onCreate reads.
         */
        fun getIntent(context: Context, title: String?, page: String?, redirectUrls: ArrayList<String>?): Intent =
            Intent(context, WebAuthenticatedActivity::class.java)
                .putExtra("INTENT_TITLE", title)
                .putExtra("INTENT_START_URL", page)
                .putStringArrayListExtra("INTENT_REDIRECT_URL", redirectUrls)
    }
}
