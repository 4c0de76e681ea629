/*
 * Shows LoginUnsupportedFragment under a "return_back" toolbar title, handing it the ResponseError
 * parcel from the "INTENT_API_EXCEPTION" extra before adding it.
 */
package my.beeline.hub.ui.auth.loginUnsupported

import android.os.Bundle
import app.ui.base.BaseActivity2
import my.beeline.hub.data.models.ResponseError
import auth.unsupported.LoginUnsupportedFragment

class LoginUnsupportedActivity : BaseActivity2() {

    private val errorFragment = LoginUnsupportedFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setToolbarTitle(localizationManager.getString("return_back"))

        // Null when the extra is absent; it is assigned again on every onCreate.
        errorFragment.error = intent.getParcelableExtra<ResponseError>("INTENT_API_EXCEPTION")

        addFragment(errorFragment, savedInstanceState)
    }
}
