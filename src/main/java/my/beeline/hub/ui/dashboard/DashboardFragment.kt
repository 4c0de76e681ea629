/*
 * Hosts the dashboard screen as a Compose view inside a fragment, built from a screen component
 * whose handlers come from an injected navigation assistant. After the view is created, the
 * fragment gives that component and the activity's fragment manager to the assistant's event
 * handler. Header state changes drive a collector that applies account data, picks the visible
 * page from the parcelled arguments and can open the accounts dialog once. Banner data is turned
 * into a fullscreen dialog whose links either refresh the screen or open through the router.
 */
package my.beeline.hub.ui.dashboard

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import my.beeline.hub.coredata.models.ConnectedOrderWithBanner
import my.beeline.hub.feature.header.api.HeaderComponent
import my.beeline.hub.ui.main.dashboard.IDashboardContainer
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen
import navigation4.Router
import org.koin.android.ext.android.get
import my.beeline.hub.ui.dashboard.di.DashboardComponent
import my.beeline.hub.ui.dashboard.di.DefaultDashboardComponent
import com.arkivanov.decompose.defaultComponentContext
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import app.dashboard4.OfferType
import my.beeline.hub.ui.dialog.implementation.FullscreenDialog2
import accountdialog.AccountsDialogLauncher
import compose.createComposeView
import my.beeline.hub.ui.dialog.DefaultIcon
import my.beeline.hub.ui.dialog.DialogBody
import my.beeline.hub.ui.dialog.ExclamationIcon
import my.beeline.hub.ui.dialog.ErrorIcon
import my.beeline.hub.ui.dialog.NoIcon
import my.beeline.hub.ui.dialog.QuestionIcon
import my.beeline.hub.ui.dialog.SebConnectIcon
import my.beeline.hub.ui.dialog.SebDisconnectIcon
import my.beeline.hub.ui.dialog.SuccessIcon
import my.beeline.hub.ui.dashboard.navigation.DashboardNavigationAssistant
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import my.beeline.hub.ui.common.buttons.factory.ActionConverter

class DashboardFragment : Fragment(), IDashboardContainer {

    /**
     * Public and exposed as a plain field; updateDashboard emits Unit into it to ask for a reload.
     */
    @JvmField
    val eventChannel = MutableSharedFlow<Any>()

    /**
     * Resolved from Koin on first access; it supplies the event handler and the click listeners
     * that the screen component is built with.
     */
    val dashboardModelLazy by inject<DashboardNavigationAssistant>()
    /**
     * Created on first access and then reused, so composition, onViewCreated and the handlers all
     * share one instance; its handlers are the ones the fragment holds.
     */
    val screenComponent: DashboardComponent by lazy {
        DefaultDashboardComponent(
            defaultComponentContext(requireActivity().onBackPressedDispatcher),
            dashboardModelLazy.eventHandler,
            dashboardModelLazy.clickListener,
            dashboardModelLazy.weldeTecClickListener,
            dashboardModelLazy.mobileClickListener,
        )
    }

    /**
     * The content runs under the BEELINE brand theme, and DashboardContent is invoked by hand with
     * the current composer and a changed mask of 0.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = createComposeView {
        Theme(brand = Brand.BEELINE) {
            DashboardContent(this@DashboardFragment).invoke(currentComposer, 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dashboardModel = dashboardModelLazy
        val dashboardView = screenComponent
        // The component goes to the event handler first, then the activity's fragment manager;
        // both need a live activity, so this runs only once the view exists.
        dashboardModel.eventHandler.initComponentContext(dashboardView)
        dashboardModel.eventHandler.initFmManager(requireActivity().supportFragmentManager)
    }

    // The main screen calls this when it shows the dashboard tab again: the screen hears it on
    // the event channel.
    override fun updateDashboard() {
        lifecycleScope.launch { eventChannel.emit(Unit) }
    }

    @Composable
    fun DashboardHeaderEffects() {
        // Collection follows the fragment's lifecycle, so header updates are only observed while
        // it is at least started.
        val headerState = screenComponent.header.state.collectAsStateWithLifecycle()
        // Keyed on the header state value, so the collector runs again on every header change.
        return LaunchedEffect(headerState.value) {
            HeaderEffectsCollector(
                fragment = this@DashboardFragment,
                state = headerState,
            )()
        }
    }

    /**
     * Navigation arguments for the dashboard, stored in the fragment arguments under KEY_ARGS and
     * read back on every header change.
     */
    data class Args(
        val hasOpenSuperpowersBottomSheet: Boolean,
        val shouldOpenHitterReferralDialogType: OfferType?,
        val swipeIndex: Int?,
        val changeAccount: Boolean,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Each nullable field is written as a presence flag followed by its value only when
         * present. For example, Args(true, null, 2, false) writes 1, 0, 1, 2, 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (hasOpenSuperpowersBottomSheet) 1 else 0)
            val hitterOfferType = shouldOpenHitterReferralDialogType
            if (hitterOfferType == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeString(hitterOfferType.name)
            }
            val swipe = swipeIndex
            if (swipe == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(swipe)
            }
            dest.writeInt(if (changeAccount) 1 else 0)
        }

        class ArgsCreator : Parcelable.Creator<Args> {
            /**
             * Reads must follow the same order as writeToParcel, since a Parcel has no field
             * names; the sequence 1, 0, 1, 2, 0 restores Args(true, null, 2, false).
             */
            override fun createFromParcel(parcel: Parcel): Args = Args(
                hasOpenSuperpowersBottomSheet = (parcel.readInt() != 0),
                shouldOpenHitterReferralDialogType = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The offer type travels by enum name, so valueOf throws if the stored name is
                    // no longer a constant of OfferType.
                    OfferType.valueOf(parcel.readString()!!)
                },
                swipeIndex = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                changeAccount = parcel.readInt() != 0,
            )

            override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
        }

        companion object {
            /**
             * Android looks up this static CREATOR field to unparcel Args, which is why it is a
             * JvmField.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Args> = ArgsCreator()
        }
    }

    /**
     * Shows the accounts dialog on the fragment's activity for whichever accounts state it is
     * given.
     */
    class AccountsStateHandler(
        private val receiver: DashboardFragment,
    ) : Function1<HeaderComponent.AccountsState, Unit> {
        override fun invoke(value: HeaderComponent.AccountsState) = AccountsDialogLauncher.showAccountsDialog(
            receiver.requireActivity(),
            value,
        )
    }

    // Applies the header state and the fragment arguments whenever the header state changes.
    class HeaderEffectsCollector(
        private val fragment: DashboardFragment,
        private val state: State<HeaderComponent.State>,
    ) {

        operator fun invoke() {
            state.value.accountsState.weldeTecAccounts?.let {
                fragment.screenComponent.updateAccountsState(it)
            }

            // On API 33 and above the typed getParcelable is used; older versions read untyped and
            // cast safely. Both give null when nothing is stored, but requireArguments throws if
            // the fragment has no arguments bundle.
            val fixedAccounts = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                fragment.requireArguments().getParcelable(
                    KEY_ARGS,
                    Args::class.java,
                )
            } else {
                fragment.requireArguments().getParcelable<Parcelable>(KEY_ARGS) as? Args
            }

            // Page choice: swipeIndex 2 gives updatePage(2). A null index on an agnostic state
            // gives page 1. Otherwise the page is left unchanged.
            if (fixedAccounts?.swipeIndex != null) {
                fragment.screenComponent.updatePage(fixedAccounts.swipeIndex)
            } else if (fragment.screenComponent.state.value.isAgnostic) {
                fragment.screenComponent.updatePage(1)
            }

            // The bundle is read a second time here so the same instance that was read can be
            // overwritten in place.
            fragment.arguments?.let { bundle ->

                val fixedAccounts1 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(
                        KEY_ARGS,
                        Args::class.java,
                    )
                } else {
                    bundle.getParcelable<Parcelable>(KEY_ARGS) as? Args
                }

                fixedAccounts1?.let {
                    // A changeAccount of true opens the accounts dialog once, because it and the
                    // swipe index are cleared from the arguments after they are applied.
                    if (it.changeAccount) {
                        val accountState = fragment.screenComponent.header.state.value.accountsState
                        AccountsDialogLauncher.showAccountsDialog(fragment.requireActivity(), accountState)
                    }
                    // The copy keeps the superpowers flag and the hitter offer type, so only the
                    // one-shot fields are reset.
                    bundle.putParcelable(KEY_ARGS, it.copy(swipeIndex = null, changeAccount = false))
                }
            }
        }
    }

    /**
     * Turns a connected order's banner data into a fullscreen dialog; a null order shows nothing.
     */
    class BannerHandler(
        private val receiver: DashboardFragment,
    ) : Function1<ConnectedOrderWithBanner?, Unit> {
        override fun invoke(value: ConnectedOrderWithBanner?) {
            val value: ConnectedOrderWithBanner = value ?: return
            val holder = receiver.dashboardModelLazy.eventHandler
            val view = receiver.screenComponent
            val icon = value.icon ?: ""
            // A missing icon becomes the empty string and, like any unknown name, maps to NoIcon.
            val when1 = when (icon) {
                "failed" -> ErrorIcon()
                "question" -> QuestionIcon()
                "seb_connect" -> SebConnectIcon()
                "successful" -> SuccessIcon()
                "seb_disconnect" -> SebDisconnectIcon()
                "exclamation" -> ExclamationIcon()
                "default" -> DefaultIcon()
                else -> NoIcon()
            }

            val value1 = value.title
            // A single message wins; otherwise the message list is joined with newlines, and if
            // both are null the body has no content.
            val value2 = value.message ?: value.messages?.joinToString("\n")
            val value3 = ActionConverter.convertActions(value.actions)
            val dialogContent = DialogBody(
                icon = when1,
                title = value1,
                content = value2,
                groups = value3,
                banner = value.banner,
            )
            // view::onRefresh is passed as the dialog's second callback, so the screen refreshes
            // through it as well as through the close link.
            FullscreenDialog2.newInstance(dialogContent, { deeplink ->
                // The close link only refreshes the dashboard; any other opens as a root deeplink.
                if (deeplink == "https://hub.example/local/close") view.onRefresh()
                else receiver.get<Router>().navigate(RootDeeplinkScreen(deeplink, null))
            }, view::onRefresh).let {
                val jo = it
                // The tag check keeps a second dialog from stacking when one with this tag is
                // already in the handler's fragment manager.
                if (holder.localFragmentManager.findFragmentByTag("SuperPowerMessageDialog") == null) {
                    jo.show(holder.localFragmentManager, "SuperPowerMessageDialog")
                }
            }
        }
    }

    companion object {

        /**
         * Bundle key shared by the writer of Args and both reads in HeaderEffectsCollector.
         */
        private const val KEY_ARGS = "args"
    }
}
