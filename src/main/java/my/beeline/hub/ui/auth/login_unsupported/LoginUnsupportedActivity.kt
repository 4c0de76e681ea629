/*
 * Shows LoginUnsupportedFragment under a toolbar titled with the localized return_back string, and
 * hands it a ResponseError from the launching intent. The fragment is created with the activity
 * object, and onCreate sets its error before addFragment.
 */
package my.beeline.hub.ui.auth.login_unsupported

import android.content.Context
import android.content.Intent
import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseActivity
import my.beeline.hub.data.models.ResponseError

class LoginUnsupportedActivity : BaseActivity() {

    private val errorFragment = LoginUnsupportedFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(localizationManager.getString("return_back"))
        // getParcelableExtra gives null if the extra is missing or getIntent received null, and
        // that null is assigned to the fragment unchanged.
        val error = intent.getParcelableExtra<ResponseError>("INTENT_API_EXCEPTION")

        errorFragment.error = error
        addFragment(errorFragment, savedInstanceState)
    }

    companion object {
        /**
         * The error goes under the extra that onCreate reads.
         */
        fun getIntent(context: Context, responseError: ResponseError?): Intent =
            Intent(context, LoginUnsupportedActivity::class.java)
                .putExtra("INTENT_API_EXCEPTION", responseError)
    }
}
