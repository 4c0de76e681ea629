/*
 * Hosts the Simply payments screen as a Compose view inside a fragment, backed by one lazily built
 * DefaultSimplyComponent. Its child components (header, balance, card opening, action bar,
 * services and my payments) come from Koin and share a Decompose root context. On first creation
 * the fragment may send the user to an onboarding story, once per stored preference flag. The view
 * renders SimplyScreenContent, wires a legacy bottom sheet to the my-payments delete action, and
 * turns error flows into message dialogs. Activity results feed back into component refreshes, and
 * the bottom sheet helper is cleared whenever the view goes away.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.simply

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope

import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.defaultComponentContext

import kotlinx.coroutines.launch

import my.beeline.hub.R
import my.beeline.hub.analytics.SimplyScreenAnalytics
import my.beeline.hub.feature.header.api.HeaderComponent
import my.beeline.hub.feature.header.api.HeaderContentProvider
import my.beeline.hub.navigation.StoryScreen
import my.beeline.hub.ui.beeline_pay_services.categories.simply.actionbar.ElvaTorComponent
import my.beeline.hub.ui.beeline_pay_services.categories.simply.balance.DefaultBalanceComponent
import my.beeline.hub.ui.beeline_pay_services.categories.simply.mypayments.LegacyBottomSheetUtil
import my.beeline.hub.ui.beeline_pay_services.categories.simply.mypayments.MyPaymentsComponent
import my.beeline.hub.ui.beeline_pay_services.categories.simply.opencard.OpenJalleVioComponent
import my.beeline.hub.ui.beeline_pay_services.categories.simply.services.PaymentServicesComponent
import my.beeline.hub.ui.beeline_pay_services.categories.simply.stories.SimplyOnboardingAnalytics
import my.beeline.hub.ui.beeline_pay_services.categories.simply.stories.SimplyStoriesPreference
import my.beeline.hub.ui.beeline_pay_services.di.PaymentsHeaderAnalyticsKeyProvider
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.utils.showMessageDialog

import org.koin.android.ext.android.get
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

class SimplyMainFragment : BaseFragment() {

    /**
     * Built on first access, normally from onCreateView or onActivityResult. Every child except
     * balance receives the same root context, while balance gets a child context keyed
     * "DefaultBalanceComponent". All navigation callbacks forward screens to the fragment's
     * router.
     */
    private val componentLazy: Lazy<SimplyComponent> = lazy {
        val rootComponentContext = defaultComponentContext(activity?.onBackPressedDispatcher)

        DefaultSimplyComponent(
            componentContext = rootComponentContext,
            headerComponent = getKoin().get<HeaderComponent> { parametersOf(rootComponentContext, PaymentsHeaderAnalyticsKeyProvider()) },
            balanceComponent = DefaultBalanceComponent(
                rootComponentContext.childContext("DefaultBalanceComponent"),
                this::get,
                getKoin().get<SimplyScreenAnalytics>(),
                { screen -> router.navigateTo(screen) },
            ),
            openJalleVioComponent = get<OpenJalleVioComponent>(),
            elvaTorComponent = get<ElvaTorComponent> { parametersOf(rootComponentContext) },
            paymentServicesComponent = get<PaymentServicesComponent> { parametersOf(rootComponentContext) },
            myPaymentsComponent = get<MyPaymentsComponent> { parametersOf(rootComponentContext) },
            goToWebAppAction = { screen -> router.navigateTo(screen) },
            onProfileClickAction = { screen -> router.navigateTo(screen) },
        )
    }

    private val component: SimplyComponent
        get() = componentLazy.value

    /**
     * Resolved from Koin on first read, and the same instance is then reused for each composition.
     */
    private val headerContentProviderLazy: Lazy<HeaderContentProvider> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<HeaderContentProvider>()
    }

    private val headerContentProvider: HeaderContentProvider
        get() = headerContentProviderLazy.value

    private val storiesPreferenceLazy: Lazy<SimplyStoriesPreference> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<SimplyStoriesPreference>()
    }

    private val storiesPreference by storiesPreferenceLazy

    private val onboardingAnalyticsLazy: Lazy<SimplyOnboardingAnalytics> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<SimplyOnboardingAnalytics>()
    }

    private val onboardingAnalytics by onboardingAnalyticsLazy

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                SimplyScreenContent(
                    component = component,
                    headerContentProvider = headerContentProvider,
                )
            }
            // Gives the bottom sheet helper the activity, the parent fragment manager and the
            // delete callback. onDestroyView clears it, and this setup runs again for every new
            // view.
            LegacyBottomSheetUtil.init(
                requireActivity(),
                parentFragmentManager,
                component.myPaymentsComponent::onDelete,
            )
            // Both collectors run on the view lifecycle scope, so they are cancelled when the view
            // is destroyed and started again with the next onCreateView. Each emission opens one
            // dialog.
            viewLifecycleOwner.lifecycleScope.launch {
                component.myPaymentsComponent.deletingError.collect { showDeletingError() }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                component.retryError.collect { showRetryError() }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 1289 refreshes the whole component. The bottom sheet
        // check below runs either way.
        if (requestCode == 1289 && resultCode == Activity.RESULT_OK) {
            component.refresh()
        }
        // The helper checks requestCode and data itself and, when they match, runs this lambda to
        // reload only the my-payments list.
        LegacyBottomSheetUtil.handleActivityResult(requestCode, data) {
            component.myPaymentsComponent.refresh()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LegacyBottomSheetUtil.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is saved before logging and navigating, so the onboarding story opens on the
        // first creation only and not again once the preference is set.
        if (!storiesPreference.isOnboarded()) {
            storiesPreference.onboarded()
            onboardingAnalytics.onFirstShowed()
            router.navigateTo(
                StoryScreen(idAnalytic = SIMPLY_EMBASSY_ONBOARDING_STORIES)
            )
        }
    }

    private fun showDeletingError() {
        requireContext().showMessageDialog(
            getString(R.string.cannot_delete_payment),
            getString(R.string.check_internet_retry_error),
        )
    }

    private fun showRetryError() {
        requireContext().showMessageDialog(getString(R.string.generic_error))
    }

    private companion object {
        /**
         * Analytics id handed to StoryScreen for the onboarding stories.
         */
        const val SIMPLY_EMBASSY_ONBOARDING_STORIES = "simply_embassy_onboarding_stories"
    }
}
