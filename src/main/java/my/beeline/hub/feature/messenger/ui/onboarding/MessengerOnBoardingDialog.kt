/*
 * Shows the messenger onboarding as a bottom sheet whose body is a Compose screen in InitiumTheme,
 * given fixed sample data, the fragment's dismiss as its close callback, and a dependency injected
 * by Koin.
 */
package my.beeline.hub.feature.messenger.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import my.beeline.hub.compose.fragment.fragmentComposeView
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.messenger.R
import org.koin.compose.koinInject

class MessengerOnBoardingDialog : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, before the dialog is built, so the title-less custom sheet theme
        // takes effect.
        setStyle(STYLE_NO_TITLE, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = fragmentComposeView {
        InitiumTheme {
            OnBoardingDialogScreen(OnBoardingDialogData.sample, ::dismiss, koinInject())
        }
    }
}
