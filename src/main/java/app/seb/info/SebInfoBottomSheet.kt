/*
 * Shows a bottom sheet whose Compose content is driven by an invite group component, which gets
 * its translator and preferences from Koin. The component's two callbacks are the sheet's way out:
 * each builds a start screen for a section, navigates to it through the router and then dismisses
 * the sheet. The invite path reads the stored dashboard share details to choose that section.
 */
package app.seb.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.component.keeperForFragment
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import app.onboarding2.RootSection
import org.koin.android.ext.android.getKoin
import compose.createComposeView
import feature.seb.screen.SebStartScreen
import invite.group.DefaultInviteGroupComponent
import localization.Translator
import my.beeline.hub.R
import my.beeline.hub.data.preferences.Preferences
import navigation4.Router
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.LazyThreadSafetyMode

class SebInfoBottomSheet : BottomSheetDialogFragment() {

    /**
     * All three dependencies are fetched from Koin only on first access, and the synchronized lazy
     * limits this to one lookup even under concurrent reads.
     */
    private val eventChannel: Router by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get() }
    private val viewModel: Translator by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get() }
    private val preferences: Preferences by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the no-title bottom sheet
        // theme applies to it.
        setStyle(STYLE_NO_TITLE, R.style.Widget_Hub_BottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView {
            val keeper = keeperForFragment(requireActivity().onBackPressedDispatcher)
            val component = DefaultInviteGroupComponent(
                componentContext = keeper,
                translator = viewModel,
                preferences = preferences,
                messageToInvite = { onInviteClick() },
                navigateToInfo = { onInfoClick() }
            )
            Theme(
                brand = Brand.BEELINE,
            ) {
                SebInfoContent(component = component)
            }
        }
    }

    private fun onInviteClick() {
        val inviteScreen = SebStartScreen(
            rootSection = preferences.dashboard?.pricePlanShareDetails?.let {
                if (it.outgoingInvites.isNotEmpty()) {
                    RootSection.ROOT
                } else {
                    RootSection.INVITE
                }
            } ?: RootSection.ROOT
        )
        eventChannel.navigate(inviteScreen)
        // The sheet closes only after navigation to the new screen has been requested.
        this.dismiss()
    }

    private fun onInfoClick() {
        val infoScreen = SebStartScreen(
            rootSection = RootSection.INFO
        )
        eventChannel.navigate(infoScreen)
        this.dismiss()
    }
}
