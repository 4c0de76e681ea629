/*
 * Wraps a transaction detail fragment and passes the intent's "param_title" through as that
 * fragment's title argument.
 */
package my.beeline.hub.ui.main.detailz.pager.v2.detailing.simple

import android.os.Bundle
import androidx.core.os.bundleOf
import app.ui.base.BaseActivity2

class TransactionDetailActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "param_title" stays null, so the fragment hides its title view.
        val title = intent?.getStringExtra("param_title")
        // The toolbar always shows the fixed translated key, while the per-operation title goes
        // into the fragment's own title view.
        setToolbarTitle(
            localizationManager.translate("galravel")
        )
        val detailFragment = TransactionDetailFragment().apply {
            arguments = bundleOf(TransactionDetailFragment.OPERATION_TITLE to title)
        }
        addFragment(detailFragment, savedInstanceState)
    }
}
