/*
 * Serves as a base for self-service fragments, with shared helpers for back navigation, the soft
 * keyboard, toasts and error, retry and yes/no dialogs. Back navigation and the toolbar icon both
 * read the same child back-stack count, so they always agree on whether there is a screen to
 * return to. Each dialog is kept in a field so onDestroy can dismiss it. On every resume the
 * fragment hands itself to its host activity's connectListeners, chosen by the activity's concrete
 * type.
 */
package my.beeline.selfservice.ui

import my.beeline.selfservice.R
import android.app.AlertDialog
import android.content.Context
import android.net.wifi.WifiManager
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.lifecycle3.ErrorReporter
import localization.Translator
import my.beeline.hub.feature.partners.impl.webview.findNavController
import my.beeline.selfservice.ui.changesim.old.ChangeSimActivity
import my.beeline.selfservice.ui.identification.IdentificationActivity
import my.beeline.selfservice.ui.order.OrderActivity
import my.beeline.selfservice.ui.verification.VerificationActivity
import org.koin.android.ext.android.inject

abstract class BaseFragment : Fragment() {
    val localizationManager: Translator by inject()
    private val exceptionHandler: ErrorReporter by inject()
    var toast: Toast? = null
    private var dialogRetry: AlertDialog? = null
    private var dialogError: AlertDialog? = null
    private var dialogYesNo: AlertDialog? = null

    /**
     * Counts the entries in the child back stack of the fragment hosted at appCenteredLoader,
     * giving 0 when that fragment is not found.
     */
    private val backStackEntryCount
        get() = requireActivity()
                .supportFragmentManager
                .findFragmentById(R.id.appCenteredLoader)
                ?.childFragmentManager
                ?.backStackEntryCount
                ?: 0


    fun isWifiEnabled() : Boolean {
        val wifiManager = requireActivity().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return wifiManager.isWifiEnabled
    }

    /**
     * An empty child back stack means this is the first screen, so the whole activity is closed
     * instead of navigating up.
     */
    fun goBack() {
        if (backStackEntryCount == 0) {
            requireActivity().finish()
        } else {
            findNavController(this).navigateUp()
        }
    }

    fun showKeyboard() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED toggles the keyboard, so calling this while it is already visible hides it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    fun hideKeyboard() {
        // With no focused view there is no window token to pass, so the keyboard is left as it is.
        var view: View? = requireActivity().currentFocus
        if (view != null) {
            val imm: InputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * A null exception falls back to the translated unknown-error text; anything else is described
     * by the injected reporter.
     */
    fun getExceptionMessage(exception: Throwable?) : String? {
        return if (exception == null)
            localizationManager.translate("error.identification.unknown")
        else
            exceptionHandler.describeError(exception)
    }

    fun showError(message: String?, onOk: (() -> Unit)? = null) {
        // Returns quietly when the fragment is detached or there is no message to show.
        val context = context ?: return
        message ?: return
        val builder = AlertDialog.Builder(context)
                .setTitle(getString(R.string.identification_error))
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                    onOk?.invoke()
                }
        // The previous error dialog is closed first, so only one error dialog is on screen from
        // this fragment.
        dialogError?.dismiss()
        dialogError = builder.show()
    }

    fun showErrorWithRetry(message: String?, onRetry: () -> Unit,
                           onCancel: (() -> Unit)? = null, isCancelable: Boolean = true) {
        val context = context ?: return
        val builder = AlertDialog.Builder(context)
                .setTitle(getString(R.string.identification_error))
                .setCancelable(isCancelable)
                .setMessage(message)
                .setPositiveButton(R.string.identification_retry) { dialog, _ ->
                    onRetry()
                    dialog.dismiss()
                }
                .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                    onCancel?.invoke()
                    dialog.dismiss()
                }
        // Stored so onDestroy can dismiss the dialog together with the others.
        dialogRetry = builder.show()
    }

    fun showToast(message: String?) {
        message ?: return
        // A toast that is still on screen is not replaced
        if (toast != null) {
            // When the toast has no view, the guard is skipped and a new toast replaces the old
            // one.
            if (toast!!.view != null) {
                if (toast!!.view!!.isShown) {
                    return
                }
            }
        }
        toast = Toast
            .makeText(
                requireContext(),
                message,
                Toast.LENGTH_SHORT
            ).apply {
                setGravity(Gravity.CENTER, 0, 0)
            }
        toast?.show()
    }

    fun showYesNoMessage(message: String, onYes: () -> Unit, onNo: () -> Unit) {
        val context = context ?: return
        dialogYesNo = AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(R.string.yes) { dialog, _ ->
                onYes()
                dialog.dismiss()
            }
            .setNegativeButton(R.string.no) { dialog, _ ->
                onNo()
                dialog.dismiss()
            }
            .show()
    }

    /**
     * The icon appears only when goBack would navigate up; with 0 entries it is removed, because
     * going back would close the activity.
     */
    fun showToolbarBackIcon(toolbar: Toolbar) {
        if (backStackEntryCount > 0) {
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        } else {
            toolbar.navigationIcon = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Hosts of any other type get no connection, and each connectListeners decides which
        // fragment types it wires up.
        when (val activity = requireActivity()) {
            is ChangeSimActivity -> activity.connectListeners(this)
            is OrderActivity -> activity.connectListeners(this)
            is ContainerActivity -> activity.connectListeners(this)
            is IdentificationActivity -> activity.connectListeners(this)
            is VerificationActivity -> activity.connectListeners(this)
        }
    }

    /**
     * All three dialogs are dismissed before super.onDestroy so none outlives the fragment that
     * opened it.
     */
    override fun onDestroy() {
        dialogError?.dismiss()
        dialogRetry?.dismiss()
        dialogYesNo?.dismiss()
        super.onDestroy()
    }
}
