package my.beeline.hub.ui.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import my.beeline.hub.coredata.models.ConnectOrderResponse
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.databinding.ActivityDialogBinding
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.ui.dialog.implementation.DeferredDatePickerDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import synomex.ActivityDialogCallbacks

/**
 * Opens the order dialog for an order action URL; the URL, analytics bundle and superpower
 * tariff flag travel as intent extras.
 */
class OrderDialogActivity : AppCompatActivity() {

    internal val viewModel: OrderDialogViewModel by viewModel()
    private val exceptionHandler: ExceptionHandler by inject()
    private lateinit var binding: ActivityDialogBinding

    // The order dialogs' buttons: cancel closes, a chosen link goes to handleDeepLink
    private val callbacks by lazy { ActivityDialogCallbacks(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.updateProgressStyle.observe(this) {
            binding.dataTransferProgressBar.visibility = if (it == ProgressStyle.TRAFFIC_TRANSFER) View.VISIBLE else View.GONE
            binding.defaultProgressBar.visibility = if (it == ProgressStyle.TRAFFIC_TRANSFER) View.GONE else View.VISIBLE
        }
        viewModel.resourceCreateOrder.observeOrder { DialogFactory.getDialog(it, callbacks) }
        viewModel.resourceConnectOrder.observeOrder(::resultDialog)
        viewModel.resourceCreateAndExecuteOrder.observeOrder(::resultDialog)
        viewModel.createDateDeferredDialog.observe(this) {
            DeferredDatePickerDialog.newInstance(it, callbacks).show(supportFragmentManager, null)
        }
        if (savedInstanceState == null) viewModel.initDialog(intent.getStringExtra(EXTRA_ACTION).orEmpty())
    }

    // A tariff change asks for its rating once the result is known
    private fun resultDialog(response: ConnectOrderResponse) = DialogFactory.getDialog(response, callbacks).also {
        if (viewModel.isTariffChangeAction) viewModel.changeTariffCheckRatingDialog(supportFragmentManager, response.successful)
    }

    // Progress while the order is posted, then its dialog; an error shows the app's message
    private fun <T> LiveData<Resource<T>>.observeOrder(dialog: (T) -> androidx.fragment.app.DialogFragment) = observe(this@OrderDialogActivity) {
        binding.progressBarContainer.visibility = if (it.status == Status.LOADING) View.VISIBLE else View.GONE
        when (it.status) {
            Status.SUCCESS -> it.data?.let { data -> dialog(data).show(supportFragmentManager, null) }
            Status.ERROR -> it.exception?.let { e -> exceptionHandler.handle(this@OrderDialogActivity, e) }
            else -> Unit
        }
    }

    /** Builds order URLs from pairs; pairs with a null value are left out. */
    object UrlBuilder {
        @JvmStatic
        fun buildUrl(url: String, vararg pairs: Pair<String, String?>): String =
            app.money.UrlBuilder.buildUrl(url, pairs.toList())
    }

    companion object {
        private const val EXTRA_ACTION = "ACTION"
        private const val EXTRA_ANALYTICS = "ANALYTICS_DATA"
        private const val EXTRA_SUPER_POWER_TARIFF = "IS_SUPER_POWER_TARIFF"

        @JvmStatic
        @JvmOverloads
        fun getIntent(
            context: Context,
            action: String,
            analyticsBundle: Bundle = Bundle(),
            isSuperPowerTariff: Boolean = false
        ): Intent = Intent(context, OrderDialogActivity::class.java)
            .putExtra(EXTRA_ACTION, action)
            .putExtra(EXTRA_ANALYTICS, analyticsBundle)
            .putExtra(EXTRA_SUPER_POWER_TARIFF, isSuperPowerTariff)

        @JvmStatic
        fun buildUrl(url: String, vararg pairs: Pair<String, String?>): String =
            UrlBuilder.buildUrl(url, *pairs)

        /** The dialog action is the order URL itself, opened later by DialogsScreen. */
        @JvmStatic
        fun createDialogAction(url: String, vararg params: Pair<String, String?>): String =
            UrlBuilder.buildUrl(url, *params)

        /**
         * An order link (a dialog's confirm button) goes on in this dialog; any other link opens
         * inside the app, and with finish true the dialog closes too.
         */
        @JvmStatic
        fun handleDeepLink(activity: OrderDialogActivity, deepLink: String, finish: Boolean) {
            if (activity.viewModel.handleAction(deepLink)) return
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)).setPackage(activity.packageName)
            )
            if (finish) activity.finish()
        }
    }
}
