package hub.app.ui.screens.base.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.ui.base.BaseActivity2
import my.beeline.hub.R
import my.beeline.hub.localization.LocalizationManager

/**
 * An activity that shows one fragment under the base toolbar (the hosts under my.beeline.hub.ui).
 */
abstract class BaseFragmentHostActivity : BaseActivity2() {

    val localizer: LocalizationManager get() = localizationManager

    fun setupToolbar(title: String?) {
        setToolbarTitle(title)
    }

    fun showFragment(fragment: Fragment) {
        supportFragmentManager.commit { replace(R.id.fragment_container, fragment) }
    }
}
