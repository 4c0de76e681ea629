/*
 * Shows a details screen: it inflates a fixed layout, binds its views by id, and at view creation
 * picks one of two data sources. Collaborators come lazily from the fragment's Koin scope. Of the
 * two view models, one lives in this fragment's store and the other in the activity's store, so it
 * is shared with other fragments of the same activity. onCreate may ask for the contacts
 * permission, onCreateView builds the binding and reports the screen, and onViewCreated wires the
 * view models. showError then swaps the content for an error panel or ends the session.
 */
package app.callbacks3

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import app.analytics8.Event
import app.callbacks6.SubscriptionsViewModel
import my.beeline.hub.R
import my.beeline.hub.ui.main.detailz.FttbDetailsViewModel
import my.beeline.hub.utils.Event as LiveEvent
import app.phone.observeLifecycle
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import my.beeline.hub.analytics.AppMetricsEnums as DashboardEvent
import app.screens3.DetailsScreen
import app.screens3.ScreenNavigator
import my.beeline.hub.session.SessionExpiredHolder
import my.beeline.hub.ui.dialog.PermissionDialogFactory
import org.koin.androidx.viewmodel.resolveViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import localization.Translator
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.FragmentMainDetailzBinding
import my.beeline.hub.databinding.LayoutToolbarBinding
import my.beeline.hub.network.NetworkException
import my.beeline.hub.network.NoDataException
import my.beeline.hub.network.SessionExpiredException
import navigation.destinations.RootComponentProvider
import navigation4.Router

/**
 * The opt-in is needed because the Koin scope lookups and resolveViewModel below are marked as
 * internal Koin API.
 */
@OptIn(KoinInternalApi::class)
class DetailsFragment : Fragment() {

    /**
     * Each injected field is fetched from this fragment's Koin scope on first access, with no
     * qualifier and no parameters. The same instance is reused for the rest of the fragment's
     * life.
     */
    private val dataLoader: DetailsScreen by lazy {
        getKoinScope().get(DetailsScreen::class, null, null)
    }
    /**
     * Its isFttb flag is read once per view creation and decides which view model drives the
     * screen.
     */
    private val preferences: Preferences by lazy {
        getKoinScope().get(Preferences::class, null, null)
    }
    /**
     * Used only to log the open-details analytics event each time the view is built.
     */
    private val eventSender: ScreenNavigator by lazy {
        getKoinScope().get(ScreenNavigator::class, null, null)
    }
    /**
     * The expired-session holder, router and root component provider are used together, only in
     * the session-expired branch of showError.
     */
    private val sessionState: SessionExpiredHolder by lazy {
        getKoinScope().get(SessionExpiredHolder::class, null, null)
    }
    /**
     * Turns the string keys in showError into displayed text.
     */
    val getResourceProvider: Translator by lazy {
        getKoinScope().get(Translator::class, null, null)
    }
    private val sessionManager: Router by lazy {
        getKoinScope().get(Router::class, null, null)
    }
    private val sessionStore: RootComponentProvider by lazy {
        getKoinScope().get(RootComponentProvider::class, null, null)
    }

    // Resolved against this fragment's own view model store
    val getDetailsViewModel: FttbDetailsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // With LazyThreadSafetyMode.NONE there is no locking, so first access must come from one
        // thread; here every access happens in main-thread lifecycle callbacks.
        resolveViewModel(
            vmClass = FttbDetailsViewModel::class,
            viewModelStore = viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null,
        )
    }

    // Shared with the hosting activity
    val getServicesViewModel: SubscriptionsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            vmClass = SubscriptionsViewModel::class,
            viewModelStore = requireActivity().viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null,
        )
    }

    /**
     * Set only in onCreateView; onViewCreated and showError read it, so they must not run before
     * onCreateView has returned.
     */
    var mBinding by observeLifecycle<FragmentMainDetailzBinding>()
    lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Together with onPrepareOptionsMenu, this lets the fragment take part in menu preparation
        // and clear the menu.
        setHasOptionsMenu((true))
        // The launcher is registered in onCreate because activity-result launchers must be
        // registered before the fragment reaches STARTED.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) {
        }
        // If there is no context, both the permission check and the navigator assignment are
        // skipped.
        context?.let {
            if (ContextCompat.checkSelfPermission(
                    it,
                    "android.permission.READ_CONTACTS",
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // The dialog gets the launcher, so a permission request raised from it comes back
                // to the callback registered above.
                PermissionDialogFactory.getPermissionDialog(
                    requestPermissionLauncher,
                    requireActivity(),
                    "android.permission.READ_CONTACTS",
                )
                // Leaving onCreate here means that, while the permission is not yet granted, the
                // navigator on the shared view model is not assigned.
                return
            }

            // This assignment runs only when the contacts permission was already granted at
            // creation time.
            getServicesViewModel.navigator = {
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root is inflated with attachToRoot false, because the fragment manager attaches the
        // returned view itself.
        val root = inflater.inflate( 2131558648, container,false)
        // Id of the first required view that turns out to be missing
        var missingId = 2131362003
        // Each required child is looked up in turn, and missingId is moved forward before each
        // lookup. For example, if the button and the constraint layout are found but the image is
        // not, missingId still holds the image's id when the chain falls through to the throw.
        val detailsButton = ViewBindings.findChildViewById<MaterialButton>(root, 2131362003)
        if (detailsButton != null) {
            missingId = 2131362211
            val content = ViewBindings.findChildViewById<ConstraintLayout>(root, 2131362211)
            if (content != null) {
                missingId = 2131362697
                val errorImage = ViewBindings.findChildViewById<ImageView>(root, 2131362697)
                if (errorImage != null) {
                    missingId = 2131362755
                    val frameContainer = ViewBindings.findChildViewById<FrameLayout>(root, 2131362755)
                    if (frameContainer != null) {
                        missingId = R.id.layout_toolbar
                        // The toolbar is an included layout, so its view is wrapped in its own
                        // generated binding rather than stored as a plain view.
                        val includedView = ViewBindings.findChildViewById<View>(root, R.id.layout_toolbar)
                        if (includedView != null) {
                            val includedLayout = LayoutToolbarBinding.bind(includedView)
                            missingId = 2131362787
                            val contentLayout = ViewBindings.findChildViewById<LinearLayout>(root, 2131362787)
                            if (contentLayout != null) {
                                missingId = 2131362788
                                val errorLayout = ViewBindings.findChildViewById<LinearLayout>(root, 2131362788)
                                if (errorLayout != null) {
                                    missingId = 2131363321
                                    val tabLayout = ViewBindings.findChildViewById<TabLayout>(root, 2131363321)
                                    if (tabLayout != null) {
                                        missingId = 2131363443
                                        val errorMessageText = ViewBindings.findChildViewById<TextView>(root, 2131363443)
                                        if (errorMessageText != null) {
                                            missingId = 2131363444
                                            val errorTitleText = ViewBindings.findChildViewById<TextView>(root, 2131363444)
                                            if (errorTitleText != null) {
                                                missingId = R.id.viewpager
                                                val viewPager = ViewBindings.findChildViewById<ViewPager>(root, R.id.viewpager)
                                                if (viewPager != null) {
                                                    // The cast assumes the inflated root is a
                                                    // LinearLayout; any other root type throws
                                                    // ClassCastException here.
                                                    mBinding = FragmentMainDetailzBinding(
                                                        root as LinearLayout,
                                                        detailsButton,
                                                        content,
                                                        errorImage,
                                                        frameContainer,
                                                        includedLayout,
                                                        contentLayout,
                                                        errorLayout,
                                                        tabLayout,
                                                        errorMessageText,
                                                        errorTitleText,
                                                        viewPager,
                                                    )
                                                    // Runs on every onCreateView, so the analytics event
                                                    // and the screen report are sent each time the view
                                                    // is recreated, for example after returning from the
                                                    // back stack.
                                                    eventSender.logEvent(Event(DashboardEvent.openDetails.id))
                                                    // The load request is sent only after the binding is
                                                    // stored, and then the root is returned.
                                                    dataLoader.send()
                                                    return root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. getResourceName turns the id into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }



    /**
     * The menu is emptied every time it is prepared, so no menu items are shown while this
     * fragment takes part in menu handling.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The included toolbar is hidden on every view creation.
        mBinding.layoutToolbar.root.visibility   = View.GONE

        val detailsButton = mBinding.btnRefresh
        // Exactly one branch runs per view creation. The flag picks the fragment-scoped view model
        // or the activity-shared one, and the refresh button gets a different listener in each
        // branch.
        if (preferences.isFttb) {
            // init is called before the observers are attached. Its LiveData is observed with
            // viewLifecycleOwner, so recreating the view does not pile up observers.
            getDetailsViewModel.init()
            detailsButton.setOnClickListener {
            }
            getDetailsViewModel.resourceFttbDetails.observe(viewLifecycleOwner) {
            }

            getDetailsViewModel.progressLiveData.observe(viewLifecycleOwner) {
            }
        } else {
            // postValue hands the trigger to the main thread later instead of setting it now, so
            // the observers attached below are already in place when it is delivered. The
            // LiveEvent wrapper holds a single trigger.
            getServicesViewModel.dateRangeTrigger.postValue(LiveEvent(Unit))
            // The shared view model's LiveData is observed with the view lifecycle, so these
            // observers end when the view is destroyed even though the view model outlives this
            // fragment.
            getServicesViewModel.navigationEventsView.observe(viewLifecycleOwner, Observer {
            })

            val binding = mBinding
            getServicesViewModel.dateRangeState.observe(viewLifecycleOwner) {
            }


            getServicesViewModel.errorLiveData.observe(viewLifecycleOwner) {
            }

           detailsButton.setOnClickListener {
            }
        }
    }

    /**
     * The error panel is shown and the content hidden before any type check, so this happens for
     * every exception, including session expiry. The checks run in order, and the first matching
     * type decides the image and texts.
     */
    fun showError(exception: Exception) {
        mBinding.llError.setVisibility(View.VISIBLE)
        mBinding.llContent.setVisibility(View.GONE)

        // For missing data, the title is hidden and only a message is shown.
        if (exception is NoDataException) {
            mBinding.ivError.setImageResource( 2131231540)

            mBinding.tvErrorTitle.setVisibility(View.GONE)
            mBinding.tvErrorMessage.setText(getResourceProvider.translate("no_data_for_galravel"))
        } else if (exception is NetworkException) {
            // For network failures, both the title and the message are shown, since an earlier
            // call may have hidden the title.
            mBinding.ivError.setImageResource( 2131231539)

            mBinding.tvErrorTitle.setVisibility(View.VISIBLE)

            mBinding.tvErrorTitle.setText(getResourceProvider.translate("no_internet_alert"))
            mBinding.tvErrorMessage.setText(getResourceProvider.translate("no_internet_alert_details"))
        } else if (exception is SessionExpiredException) {
            // The session is marked expired before the router swaps the root, so the new root
            // component sees the expired state.
            sessionState.expireSession()
            // replaceWith installs the provider's root component through the router, and no error
            // text is set in this branch.
            sessionManager.replaceWith(sessionStore.rootComponent)
        } else {
            // Any other exception falls through to a generic server-error image, title and
            // message.
            mBinding.ivError.setImageResource( 2131231541)

            mBinding.tvErrorTitle.visibility = View.VISIBLE
            mBinding.tvErrorTitle.text = getResourceProvider.translate("server_error_not_available_galravel")
            mBinding.tvErrorMessage.text = getResourceProvider.translate("server_error_repairing")
        }
    }

}
