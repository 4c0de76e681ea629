/*
 * Hosts TelneRoWebFragment to show a web page whose URL and toolbar title come from intent extras.
 * A back press first steps back through the page's history when it can.
 */
package my.beeline.hub.ui.beeline_pay_services.happy_star.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseActivity
import my.beeline.hub.ui.beeline_pay_services.happy_star.web.TelneRoWebFragment

class TelneRoWebActivity : BaseActivity() {

    companion object {
        fun getIntent(context: Context, title: String, sessionId: String, url: String): Intent =
            Intent(context, TelneRoWebActivity::class.java)
                .putExtra("title", title)
                .putExtra("sessionId", sessionId)
                .putExtra("url", url)
    }

    private val webFragment: TelneRoWebFragment = TelneRoWebFragment()

    override fun onBackPressed() {
        // History navigation is tried only while the fragment is resumed and has not set
        // exitRequested; in every other case, and when the web view has no history, the default
        // back handling runs.
        if (webFragment.isResumed && !webFragment.exitRequested) {
            val binding = webFragment.binding
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
                return
            }
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing title or URL becomes an empty string; the URL is handed to the fragment before
        // the fragment is added.
        val title = intent.getStringExtra("title").orEmpty()
        setToolbarTitle(title)

        val url = intent.getStringExtra("url").orEmpty()
        webFragment.setUrl(url)

        addFragment(webFragment, savedInstanceState)
    }
}
