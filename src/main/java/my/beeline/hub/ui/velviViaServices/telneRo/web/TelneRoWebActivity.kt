/*
 * Shows a web page in a TelneRoWebFragment, taking the title and url from the extras and replacing
 * missing values with empty strings.
 */
package my.beeline.hub.ui.velviViaServices.telneRo.web

import android.os.Bundle
import app.ui.base.BaseActivity2
import my.beeline.hub.ui.beeline_pay_services.happy_star.web.TelneRoWebFragment

class TelneRoWebActivity: BaseActivity2() {

    private val fragment = TelneRoWebFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(intent.getStringExtra("title").orEmpty())
        fragment.url = intent.getStringExtra("url").orEmpty()
        addFragment(fragment, savedInstanceState)
    }

    /**
     * The activity closes when the fragment is not resumed, has requested exit, or its web view
     * has no history; otherwise one page back is loaded.
     */
    override fun onBackPressed() {
        // Walk back through the web view history before leaving the screen
        if (!fragment.isResumed || fragment.exitRequested || !fragment.binding.webView.canGoBack()) super.onBackPressed()
        else fragment.binding.webView.goBack()
    }


}
