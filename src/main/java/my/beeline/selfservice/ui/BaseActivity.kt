/*
 * Base for activities that show fragments in a container and share a cancel-confirmation dialog
 * and an error dialog. showFragment replaces the container's content and pushes each replacement
 * onto the back stack. backFromFragment pops that stack, but on the last entry it asks the user to
 * confirm cancelling instead. Confirming opens MainActivity in a cleared task when the user is
 * authorized, and otherwise just finishes. The current container id and whether the cancel dialog
 * was open are saved with instance state, and that dialog is rebuilt after recreation.
 */
package my.beeline.selfservice.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import my.beeline.hub.feature.root.impl.RootActivity
import my.beeline.hub.feature.root.impl.RootDeeplink
import my.beeline.hub.ui.main.MainActivity
import my.beeline.selfservice.R

abstract class BaseActivity : AppCompatActivity() {

    companion object {
        const val CONTAINER_ID = "currentContainerId"
        const val IS_DIALOG_CANCEL_OPERATION_SHOWING = "isDialogCancelOperationShowing"
    }

    private var currentContainerId = 0
    /**
     * Defaults to true, so confirming a cancel opens the profile unless setAuthorized(false) has
     * been called.
     */
    internal var isAuthorized = true
    private var dialogCancelOperation: AlertDialog? = null
    private var dialogError: AlertDialog? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.apply {
            currentContainerId = getInt(CONTAINER_ID, 0)
            // Dialogs do not survive recreation, so the cancel prompt is built anew from the saved
            // flag.
            if (getBoolean(IS_DIALOG_CANCEL_OPERATION_SHOWING, false)) {
                onCancelClicked()
            }
        }
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(CONTAINER_ID, currentContainerId)
        // A dialog that was never created counts as not showing.
        outState.putBoolean(IS_DIALOG_CANCEL_OPERATION_SHOWING, dialogCancelOperation?.isShowing ?: false)
    }

    public override fun onDestroy() {
        // Dismissing here keeps the dialog windows from outliving the destroyed activity.
        dialogCancelOperation?.dismiss()
        dialogError?.dismiss()
        super.onDestroy()
    }

    fun showFragment(@IdRes containerId: Int, fragment: Fragment) {
        currentContainerId = containerId
        // With allowStateLoss the commit still runs after state is saved, but it can be lost if
        // the activity is then recreated.
        supportFragmentManager.commit(allowStateLoss = true) {
            replace(containerId, fragment)
            addToBackStack(null)
        }
    }

    fun backFromFragment() {
        supportFragmentManager.run {
            // Each showFragment adds one entry, so a count of 1 means the first fragment is on
            // screen. Popping it would leave the container empty, so the user is asked to confirm
            // cancelling instead.
            if (backStackEntryCount > 1) {
                popBackStack()
            } else {
                onCancelClicked()
            }
        }
    }

    fun finishWithResult(success: Boolean) {
        setResult(if (success) RESULT_OK else RESULT_CANCELED)
        finish()
    }

    fun onCancelClicked() {
        dialogCancelOperation = AlertDialog.Builder(this)
            .setCancelable(false)
            .setMessage(getString(R.string.common_text_operation_interruption))
            .setPositiveButton(R.string.common_ok) { dialog, _ ->
                if (isAuthorized) {
                    openProfile()
                } else {
                    finish()
                }
                dialog.dismiss()
            }
            .setNegativeButton(R.string.common_cancel) { dialog, _ -> dialog.dismiss() }
            .create()
            .apply { show() }
    }

    fun showError(message: String?) {
        // A null message shows no dialog.
        message ?: return
        dialogError = AlertDialog.Builder(this)
            .setTitle(getString(R.string.common_error))
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .create()
            .apply { show() }
    }

    fun setAuthorized(isAuthorized: Boolean) {
        this.isAuthorized = isAuthorized
    }

    fun openProfile() {
        startActivity(
            Intent(this, MainActivity::class.java).apply {
                // NEW_TASK together with CLEAR_TASK removes every activity in the task, this one
                // included, so Back cannot return here.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        )
    }

    // Restarts the app from the root screen without a deeplink
    fun openStartApp() {
        startActivity(
            Intent(this, RootActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra("deeplink", RootDeeplink.None)
            }
        )
    }

    fun isAuthorized() = isAuthorized

    fun hideKeyboard(view : View?) {
        view ?: return
        // The safe cast gives null if the service is not an InputMethodManager, and then the
        // keyboard is left as it is.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

}
