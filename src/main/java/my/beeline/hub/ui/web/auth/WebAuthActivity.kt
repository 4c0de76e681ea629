/*
 * Hosts a WebAuthFragment under a toolbar and gives it the title and URL from the launching
 * intent. getIntent packs both extras, and onCreate sets the toolbar title and copies the URL into
 * the fragment's arguments before adding it. A back press goes to the fragment first, and the
 * screen finishes only when its page history cannot go back.
 */
package my.beeline.hub.ui.web.auth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseDetailActivity

class WebAuthActivity : BaseDetailActivity() {

    companion object {

        const val INTENT_TITLE = "INTENT_TITLE"
        const val INTENT_URL = "INTENT_URL"

        fun getIntent(
            context: Context?,
            title: String,
            url: String,
        ): Intent {
            return Intent(
                context,
                WebAuthActivity::class.java,
            ).putExtra(
                INTENT_TITLE,
                title,
            ).also { intent -> intent.putExtra(INTENT_URL, url) }
        }
    }

    @JvmField
    val fragment: WebAuthFragment = WebAuthFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(intent.getStringExtra(INTENT_TITLE))
        val bundle = Bundle().also { it.putString(INTENT_URL, intent.getStringExtra(INTENT_URL)) }
        fragment.arguments = bundle
        addFragment(fragment, null)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (!fragment.onBackPressed()) finish()
    }

    /**
     * The fragment calls this when the page reports a title, which replaces the title taken from
     * the intent.
     */
    fun setTitle(title: String) {
        setToolbarTitle(title)
    }
}
