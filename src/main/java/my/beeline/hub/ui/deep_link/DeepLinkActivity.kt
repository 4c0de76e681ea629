/*
 * Receives a deep-link or notification intent, passes its normalized URL and its FROM_PIN_ID and
 * IS_APP_OPEN flags to DeepLinkViewModel, and then only reacts to that view model's events. The
 * view model decides the outcome, and the activity turns each LiveData event into a loader toggle,
 * a screen start, an error screen, a result for the caller, a dialog or a plain finish. The view
 * model's properties must be set before start() is called at the end of onCreate.
 */
package my.beeline.hub.ui.deep_link

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.yandex.metrica.YandexMetrica
import my.beeline.hub.ui.common.base.BaseActivity
import app.mobile.core.ui.deeplink.DeepLinkViewModel
import tracking.AnalyticsTracker
import app.mobile.core.databinding.ActivityDeepLinkBinding
import app.mobile.core.notifications.NotificationReporter
import kz.brivarix.odp.R
import my.beeline.hub.app.App
import my.beeline.hub.data.preferences.Preferences
import common.util.core.ext.normalizeUrl
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeepLinkActivity : BaseActivity() {

    override val disableKeyguard: Boolean
        get() = false

    private lateinit var binding: ActivityDeepLinkBinding

    private val analyticsTracker by inject<AnalyticsTracker>()
    private val notificationReporter by inject<NotificationReporter>()
    private val preferences by inject<Preferences>()

    private val viewModel by viewModel<DeepLinkViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // This is reset before super.onCreate, so the flag is already false while the base class
        // runs its own onCreate.
        App.isAppOpenHandled = false
        super.onCreate(savedInstanceState)

        // This runs only on a fresh launch, not on recreation from saved state, so the
        // notification open and the app open are reported once per launch.
        if (savedInstanceState == null) {
            intent?.getStringExtra("param_notification_message_id")?.let(notificationReporter::reportOpened)
            YandexMetrica.reportAppOpen(this)
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_deep_link)

        // A missing data URI becomes the text "null" through toString() before it is normalized.
        val uri = intent?.data.toString().normalizeUrl()
        val fromPinId = intent!!.getBooleanExtra("FROM_PIN_ID",false)
        val isAppOpen = intent.getBooleanExtra("IS_APP_OPEN",false)

        viewModel.url = uri
        viewModel.isAppOpen = isAppOpen
        viewModel.fromPinId = fromPinId
        binding.viewModel = viewModel

        viewModel.loadingState.observe(this) { isLoading ->
            if (isLoading) showLoader()
            else hideLoader()
        }

        viewModel.navigationEvent.observe(this) { intent ->
            startActivity(intent)
            // The slide animation is set between startActivity and finish, so it covers the switch
            // to the target screen.
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
            finish()
        }

        viewModel.errorEvent.observe(this) { errorMessage ->
            showFatalError(errorMessage) { finish() }
        }

        // This hands the view model's result code and data back to the caller that started this
        // activity for a result.
        viewModel.resultEvent.observe(this) { result ->
            setResult(result.resultCode, result.data)
            finish()
        }

        viewModel.dialogEvent.observe(this) { message ->
            showDefaultDialog(message.message, message.positiveRes, message.positiveListener, message.negativeRes, message.negativeListener, message.cancelListener)
        }

        viewModel.finishEvent.observe(this) {
            finish()
        }

        // Only VIEW intents are logged, and intents built by createIntent set no action.
        if (intent?.action == Intent.ACTION_VIEW) {
            val uri = intent?.data.toString().normalizeUrl()
            analyticsTracker.logEvent("deeplink", "url" to uri)
        }

        // onCreate already runs on the main thread, so start() runs at once, after every observer
        // is registered.
        runOnUiThread {
            viewModel.start()
        }
    }

    /**
     * With SINGLE_TOP, a repeat launch can reach the existing instance here, where only the app
     * open is reported and the new intent's URL is not read.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        YandexMetrica.reportAppOpen(this)
    }

    companion object {
        /**
         * IS_APP_OPEN is written as false into the caller's bundle itself, so onCreate reads
         * false, and a null bundle also yields the default false.
         */
        fun createIntent(
            context: Context,
            url: String? = null,
            bundle : Bundle? = null): Intent {
            bundle?.putBoolean("IS_APP_OPEN",false)
            return Intent(context, DeepLinkActivity::class.java).apply {
                if (bundle!=null){
                    putExtras(bundle)
                }
                if (url!=null) {
                    data = Uri.parse(url)
                }
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
        }
    }

}
