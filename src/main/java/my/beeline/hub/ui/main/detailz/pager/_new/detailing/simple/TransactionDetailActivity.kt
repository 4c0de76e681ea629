/*
 * Shows TransactionDetailFragment under a localized title and forwards the operation title from
 * the launch intent as the fragment's argument.
 */
package my.beeline.hub.ui.main.detailz.pager._new.detailing.simple

import android.content.Context
import android.content.Intent
import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseActivity

class TransactionDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing title stays null rather than becoming an empty string.
        val operationTitle = intent?.getStringExtra("param_title")
        setToolbarTitle(localizationManager.localize("galravel"))

        addFragment(
            TransactionDetailFragment().apply {
                arguments = Bundle().apply {
                    // The key changes on the way through: param_title in the intent becomes
                    // operation_title in the fragment bundle.
                    putString("operation_title", operationTitle)
                }
            },
            savedInstanceState
        )
    }

    companion object {
        /**
         * title may be null, in which case the extra holds null.
         */
        fun getIntent(context: Context, title: String?): Intent =
            Intent(context, TransactionDetailActivity::class.java).putExtra("param_title", title)
    }
}
