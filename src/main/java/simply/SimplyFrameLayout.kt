/*
 * Builds a FrameLayout that connects native action handlers to an engine from
 * SimplyFlutterEngine.Factory, and shows a child view under a centered progress bar. Bridge
 * actions go through an ActionRouter of synchronous handlers, or through a
 * CompositeHandlerRegistry for contacts. Some handlers call back into this layout to open a URL or
 * a SimplyFlutterActivity route. The caller's coroutine scope runs both contact loading and the
 * loading-state collection in launchUrl. Dependencies come from Koin on first use, and init must
 * build both handler fields before it first reads the lazy engine.
 */
package simply

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.F_2
import app.config3.AppVersionProvider
import card.ForteCardScreenProvider
import com.google.gson.Gson
import my.beeline.hub.interactors.ContactInteractor
import app.device2.DeviceInfoProvider
import app.device3.DeviceIdProvider
import app.bridge.actions.ActionRouter
import app.bridge.actions.AmountEcoBonusHandler
import app.bridge.actions.AppVersionHandler
import app.bridge.actions.BannerTapHandler
import app.bridge.actions.BaseUrlHandler
import app.bridge.actions.CompositeHandlerRegistry
import app.bridge.actions.DeviceIdHandler
import app.bridge.actions.DeviceModelHandler
import app.bridge.actions.GetContactsHandler
import app.bridge.actions.IsActiveEcoBonusHandler
import app.bridge.actions.IsForTestHandler
import app.bridge.actions.IsPaymentsEnableHandler
import app.bridge.actions.ItemClickedHandler
import app.bridge.actions.LaunchUrlAction
import app.bridge.actions.LocaleHandler
import app.bridge.actions.NavigateToPageAction
import app.bridge.actions.PhoneHandler
import app.bridge.actions.PlatformHandler
import app.bridge.actions.RouterActionHandler
import app.bridge.actions.SendAnalyticsAction
import app.bridge.actions.SetFirstPageAction
import app.bridge.actions.ShowAppBarDashboardHandler
import app.bridge.actions.ThemeHandler
import app.bridge.actions.TokenHandler
import app.bridge.actions.UserTypeHandler
import itemclick.ItemClickProcessor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import localization.LocaleProvider
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.feature.simply.SimplyFlutterActivity
import navigation4.Router
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import page.PageConfig
import app.simply.bridge.ContactsCallback
import simply.SimplyFlutterEngine
import simply.SimplyViewModel
import theme.ThemeProvider

/**
 * Lint's ViewConstructor check is suppressed because this view needs a coroutine scope and a page
 * config, so it can only be built in code, as SimplyFrameLayoutFactory does, and not inflated from
 * XML.
 */
@SuppressLint("ViewConstructor")
class SimplyFrameLayout(
    context: Context,
    private val scope: CoroutineScope,
    config: PageConfig?,
) : FrameLayout(context), F_2, KoinComponent {

    private val actionHandler: ActionRouter
    private val asyncActionHandler: CompositeHandlerRegistry
    /**
     * Each Koin dependency is resolved on first read, and SYNCHRONIZED makes it resolve once even
     * if it is first read from several threads.
     */
    private val contactInteractor: ContactInteractor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    private val forteCardScreenProvider: ForteCardScreenProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    private val gson: Gson by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    private val viewModel: SimplyViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    private val flutterView: Id.t_2
    private val progressBar: ProgressBar
    private val simplyFlutterEngineFactory: SimplyFlutterEngine.Factory by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    /**
     * This is first read in init, so the engine is built during construction.
     */
    private val simplyFlutterEngine by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { createSimplyFlutterEngine() }

    init {
        // Several handlers get method references back into this layout (launchUrl,
        // navigateToFlutterPage) so bridge actions can start activities from here;
        // SetFirstPageAction gets config as given, possibly null.
        actionHandler = ActionRouter(
            listOf(
                TokenHandler(get<Preferences>()),
                DeviceModelHandler(get<DeviceInfoProvider>()),
                AppVersionHandler(get<AppVersionProvider>()),
                ThemeHandler(get<ThemeProvider>()),
                DeviceIdHandler(get<DeviceIdProvider>()),
                LocaleHandler(get<LocaleProvider>()),
                ItemClickedHandler(get<Router>(), ::navigateToFlutterPage, get<ItemClickProcessor>()),
                SetFirstPageAction(config),
                BaseUrlHandler(),
                PlatformHandler(),
                RouterActionHandler(get<Router>()),
                PhoneHandler(get<Preferences>()),
                LaunchUrlAction(::launchUrl),
                BannerTapHandler(::launchUrl),
                NavigateToPageAction(::navigateToFlutterPage),
                UserTypeHandler(get<Preferences>()),
                IsForTestHandler(),
                IsPaymentsEnableHandler(),
                IsActiveEcoBonusHandler(),
                AmountEcoBonusHandler(),
                ShowAppBarDashboardHandler(),
                SendAnalyticsAction()
            )
        )

        // GetContactsHandler gets provideContactsData, which answers later through a
        // ContactsCallback instead of returning a value.
        asyncActionHandler = CompositeHandlerRegistry(
            listOf(
                GetContactsHandler(::provideContactsData)
            )
        )

        flutterView = Id.t_2(context, Id.m_2(context, false))

        // The child fills the frame; the progress bar is added after it, so FrameLayout draws the
        // bar on top, centered by its gravity.
        flutterView.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )

        progressBar = ProgressBar(context, null, android.R.attr.progressBarStyle).apply {
            isIndeterminate = true
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
            }
        }

        flutterView.f.add(FlutterViewListener(this))

        addView(flutterView)
        addView(progressBar)

        // This first read builds the engine from actionHandler and asyncActionHandler, so it must
        // come after both are assigned. The cast needs context to be an AppCompatActivity and
        // throws ClassCastException otherwise.
        simplyFlutterEngine.flutterPlugin = flutterView
        simplyFlutterEngine.activity = context as AppCompatActivity
    }

    /**
     * Clears the engine's activity and child-view references on detach, so the engine no longer
     * points at this layout's views or its activity.
     */
    override fun onDetachedFromWindow() {
        simplyFlutterEngine.activity = null
        simplyFlutterEngine.flutterPlugin = null
        super.onDetachedFromWindow()
    }

    private fun createSimplyFlutterEngine() = simplyFlutterEngineFactory.create(
        actionHandler,
        scope,
        asyncActionHandler
    )

    /**
     * Loads contacts with phones inside scope, turns the result into a JSON string with Gson, and
     * passes it to callback.onSuccess.
     */
    private fun provideContactsData(callback: ContactsCallback) {
        scope.launch {
            val result = gson.toJson(contactInteractor.loadContactsWithPhones())
            callback.onSuccess(result)
        }
    }

    /**
     * Example: while a state has isLoading true, the bar is first removed and then re-added, which
     * avoids adding a view that already has a parent; on the first state with isLoading false, the
     * bar is removed and an activity is started.
     */
    private fun launchUrl(url: String) {
        viewModel.load()
        // Each call starts a new collector that ends once loading finishes and the target
        // activity has been started.
        scope.launch {
            viewModel.loadingFlow.collect { state ->
                removeView(progressBar)
                if (state.isLoading) {
                    addView(progressBar)
                } else {
                    removeView(progressBar)
                    // Timestamp query parameter keeps the browser from serving a cached page
                    val t = System.currentTimeMillis()
                    // View.isEnabled picks the target: when the view is enabled, the card screen
                    // provider's intent is used and url is not read; otherwise url is opened with
                    // ACTION_VIEW in a new task with CLEAR_TOP.
                    val intent = if (isEnabled) {
                        forteCardScreenProvider.provide().createIntent(context)
                    } else {
                        // The "nocache" parameter is added to any query string url already has.
                        Intent(Intent.ACTION_VIEW, Uri.parse(url).buildUpon().appendQueryParameter("nocache", t.toString()).build()).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }
                    }
                    // A missing target activity is caught here, so the exception does not escape
                    // the collector.
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        VJ.a_2.a.b("ActivityNotFoundException", e.stackTraceToString())
                    }
                    // This cancel() acts on the launched coroutine's own scope, so it ends only
                    // this collector and leaves scope running; later emissions then start no more
                    // activities.
                    cancel()
                }
            }
        }
    }

    /**
     * Starts another SimplyFlutterActivity with the given route under the same "route" extra key
     * that EcoBonusRoute uses, and catches a missing activity the same way launchUrl does.
     */
    private fun navigateToFlutterPage(route: String) {
        try {
            val intent = Intent(context, SimplyFlutterActivity::class.java).apply {
                putExtra("route", route)
            }
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            VJ.a_2.a.b("ActivityNotFoundException", e.stackTraceToString())
        }
    }
}
