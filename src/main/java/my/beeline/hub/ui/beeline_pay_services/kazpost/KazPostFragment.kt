package my.beeline.hub.ui.beeline_pay_services.kazpost

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import my.beeline.hub.compose.fragment.fragmentComposeView
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.LocalizationManager
import org.koin.android.ext.android.inject

class KazPostFragment :Fragment() {

    /**
     * Resolved lazily by Koin on first access, which is inside onCreateView.
     */
    private val lm by inject<LocalizationManager>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = fragmentComposeView {
        // InitiumTheme wraps the content so the design-system styling applies to everything inside
        // it.
        InitiumTheme {
            // The locale is read when this composes; the empty block means no extra action, and
            // the result is invoked with this fragment.
            ActionClickWrapper(lm.currentLocale) {
            }.invoke(fragment = this)
        }
    }
}
