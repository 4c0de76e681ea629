/*
 * Base fragment that gives subclasses a Koin-injected router and localization manager, each
 * resolved lazily on first access.
 */
package my.beeline.hub.ui.common.base

import androidx.fragment.app.Fragment
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.navigation.Router
import org.koin.android.ext.android.inject

open class BaseFragment : Fragment() {

    val router: Router by inject()
    val localizationManager: LocalizationManager by inject()

}
