/*
 * Hosts a Compose header screen and wires its callbacks to routing, analytics and bottom sheets,
 * with collaborators looked up lazily from the fragment's Koin scope. On first creation it
 * launches onboarding stories once, and activity results from stories or settings refresh the view
 * model. While the view exists, it publishes the host activity, fragment manager and delete
 * handler into the shared FavoritesMenuHolder, which onDestroyView clears. It also collects the
 * success and failure flows only while resumed.
 */
package app.header.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.velvivia.mypayments.FavoritesMenuHolder
import app.cardinfo.JalleVioInfoBottomSheet
import app.config.ConfigProvider
import my.beeline.hub.analytics.OnboardingAnalytics
import app.onboarding.OnboardingPreferences
import app.phone.showAlertDialog
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import attachinfo.PaymentsAnalytics
import attachinfo.WalletAttachInfoBottomSheet
import header.HeaderRenderer
import kotlinx.coroutines.launch
import localization.Translator
import my.beeline.hub.R
import my.beeline.hub.feature.header.api.HeaderComponent
import navigation4.Router
import payment3.StoriesLaunchRequest
import java.lang.ref.WeakReference
import markers.PricePlanPaymentHolder

@OptIn(KoinInternalApi::class)
class SimplyMainFragment : Fragment() {

    /**
     * Each dependency below is resolved from the fragment's Koin scope the first time it is read,
     * then cached by lazy for the fragment's lifetime.
     */
    val storiesService by lazy {
        getKoinScope().get<Router>()
    }

    val headerComponent: HeaderComponent.ComponentFactory by lazy {
        getKoinScope().get()
    }

    private val viewModel: PricePlanPaymentHolder by lazy {
        getKoinScope().get()
    }

    private val paymentsRouter: HeaderRenderer by lazy {
        getKoinScope().get()
    }

    private val onboardingPreferences: OnboardingPreferences by lazy {
        getKoinScope().get()
    }

    val onboardingAnalytics: OnboardingAnalytics by lazy {
        getKoinScope().get()
    }

    internal val configProvider: ConfigProvider by lazy {
        getKoinScope().get()
    }

    private val paymentsAnalytics: PaymentsAnalytics by lazy {
        getKoinScope().get()
    }

    private val featureToggles by lazy {
        getKoinScope().get<Translator>()
    }

    /**
     * The two request codes are checked independently. Stories refresh only on RESULT_OK, while
     * settings refresh on any result code when the intent carries the favorite extra, whatever its
     * value; for example code 213 with RESULT_CANCELED and that extra still refreshes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_STORIES && resultCode == Activity.RESULT_OK) {
            viewModel.refresh()
        }
        if (requestCode == REQUEST_CODE_SETTINGS) {
            if (data != null && data.hasExtra("RESULT_EXTRA_FAVORITE")) {
                viewModel.actions().refresh()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Marking the flag before navigating means a later onCreate, such as after recreation,
        // finds it set and does not launch the stories again.
        if (!onboardingPreferences.isOnboardingShown()) {
            onboardingPreferences.markOnboardingShown()
            onboardingAnalytics.showOnboarding()
            storiesService.navigate(StoriesLaunchRequest(3, null, null, "simply_embassy_onboarding_stories"))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        setContent {
            HeaderColored(
                openMessenger = ComponentFactoryMessenger.messenger()::show,
                showSettings = paymentsRouter::showSettings,
                showDemoSettings = paymentsRouter::showDemoSettings,
                showSmsLaunch = paymentsRouter::showSmsLaunch,
                hasNewMessages = viewModel.hasActions,
                storiesFlow = viewModel.storiesFlow,
                showAttachInfo = ::showAttachInfo,
                showCardInfo = ::showCardInfo
            )
        }
        // The favorites menu needs the host screen to open its dialogs and report deletions
        FavoritesMenuHolder.activityRef = WeakReference(requireActivity())
        // Weak references keep the holder from holding the activity or fragment manager alive
        // after this view is gone.
        FavoritesMenuHolder.fragmentManagerRef = WeakReference(parentFragmentManager)
        FavoritesMenuHolder.onDelete = viewModel.actions()::onDelete

        // Each flow gets its own coroutine so both are collected side by side; repeatOnLifecycle
        // cancels collection when the view drops below RESUMED and restarts it on resume, so
        // events are handled only while the screen is in front.
        viewLifecycleOwner.lifecycleScope.run {
            launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    viewModel.actions().successFlow().collect { succeeded ->
                        if (succeeded) {
                            // Only true values are acted on, and each is acknowledged through
                            // dismissSuccess.
                            viewModel.actions().dismissSuccess()
                        }
                    }
                }
            }
            launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    viewModel.actions().failureFlow().collect { failed ->
                        if (failed) {
                            showAlertDialog(requireContext(), getString(R.string.unknown_error), false)
                            viewModel.actions().dismissFailure()
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the setup from onCreateView so the shared holder has no host or delete handler
        // while no view exists.
        FavoritesMenuHolder.activityRef.clear()
        FavoritesMenuHolder.fragmentManagerRef.clear()
        FavoritesMenuHolder.onDelete = null
    }

    /**
     * Records the click, tells the balance component the info is shown, then opens the sheet; its
     * attach action chains into the card info sheet and closing reports back to the balance
     * component.
     */
    private fun showAttachInfo() {
        paymentsAnalytics.attachMoreInfoClick()
        val balanceComponent = viewModel.components().balance()
        balanceComponent.onAttachInfoShown()
        val bottomSheet = WalletAttachInfoBottomSheet()
        bottomSheet.onAttachClick = { showCardInfo() }
        bottomSheet.onCloseClick = { balanceComponent.onAttachInfoClosed() }
        bottomSheet.show(parentFragmentManager, "WalletAttachInfoBottomSheet")
    }

    private fun showCardInfo() {
        // The card contract is notified before the sheet opens and is then handed to the sheet.
        val cardContract = viewModel.components().card()
        cardContract.onCardInfoShown()
        val bottomSheet = JalleVioInfoBottomSheet()
        bottomSheet.contract = cardContract
        bottomSheet.show(parentFragmentManager, "WalletAttachInfoBottomSheet")
    }

    companion object {
        /**
         * Matched against requestCode in onActivityResult to pick which refresh to run.
         */
        const val REQUEST_CODE_STORIES = 1289
        const val REQUEST_CODE_SETTINGS = 213
    }
}
