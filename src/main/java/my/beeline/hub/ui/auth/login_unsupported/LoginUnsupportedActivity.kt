package my.beeline.hub.ui.auth.login_unsupported

import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseActivity
import loginunsupported.LoginUnsupportedFragment
import my.beeline.hub.data.models.ResponseError

class LoginUnsupportedActivity : BaseActivity() {

    private val errorFragment = LoginUnsupportedFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(localizationManager.getString("return_back"))
        val error = intent.getParcelableExtra<ResponseError>("INTENT_API_EXCEPTION")

        // The error is set as a property rather than in the arguments bundle. It is null when the
        // extra is missing or holds a different type.
        errorFragment.error = error
        addFragment(errorFragment, savedInstanceState)
    }
}
