/*
 * Hosts a BonusFragment with the app bar hidden, copying the status, title and subtitle string
 * extras from the launching intent into the fragment's arguments before adding it. Callers build
 * that intent with getIntent, which writes under the same three keys that onCreate reads back.
 */
package my.beeline.hub.ui.bonus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.base.BaseActivity2

class BonusActivity : BaseActivity2() {

    override val showAppBar: Boolean
        get() = false

    private val fragment = BonusFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = Bundle()
        with(intent) {
            // An extra that the intent lacks is stored as a null string rather than left out of
            // the bundle.
            args.putString("INTENT_STATUS", getStringExtra("INTENT_STATUS"))
            args.putString("INTENT_TITLE", getStringExtra("INTENT_TITLE"))
            args.putString("INTENT_SUBTITLE", getStringExtra("INTENT_SUBTITLE"))
        }

        // Arguments are attached before addFragment so the fragment can read them when it is
        // created.
        fragment.arguments = args

        addFragment(fragment, savedInstanceState)
    }

    companion object {
        const val INTENT_STATUS = "INTENT_STATUS"
        const val INTENT_TITLE = "INTENT_TITLE"
        const val INTENT_SUBTITLE = "INTENT_SUBTITLE"

        fun getIntent(context: Context, status: String?, title: String?, subtitle: String?): Intent =
            Intent(context, BonusActivity::class.java)
                .putExtra(INTENT_STATUS, status)
                .putExtra(INTENT_TITLE, title)
                .putExtra(INTENT_SUBTITLE, subtitle)
    }
}
