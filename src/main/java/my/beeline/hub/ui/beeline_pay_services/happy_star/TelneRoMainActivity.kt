/*
 * Opens the happy star screen by hosting TelneRoFragmentMainFragment, with its starting page taken
 * from the intent's pagePosition extra.
 */
package my.beeline.hub.ui.beeline_pay_services.happy_star

import android.content.Context
import android.content.Intent
import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseActivity
import my.beeline.hub.R

class TelneRoMainActivity : BaseActivity() {

    companion object {
        fun getIntent(context: Context, pagePosition: Int): Intent =
            Intent(context, TelneRoMainActivity::class.java).putExtra("pagePosition", pagePosition)
    }

    private val pagerFragment = TelneRoFragmentMainFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitle(R.string.happy_star_title)

        // Falls back to page 0 when the intent carries no position; the value is set on the
        // fragment before the fragment is added.
        val startPosition = intent.getIntExtra("pagePosition", 0)
        pagerFragment.currentPage = startPosition

        addFragment(pagerFragment, savedInstanceState)
    }
}
