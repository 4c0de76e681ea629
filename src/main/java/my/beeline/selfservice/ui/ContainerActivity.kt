/*
 * Hosts one of two screens, chosen by the EXTRA_TYPE intent extra. TYPE_IDENTIFICATION shows a
 * MessageFragment with a single deep-link action, and CREDIT_PROVE shows a full-screen error
 * dialog. The identification flag, transaction id and action name go from the intent into the
 * MessageFragment. When that fragment resumes, BaseFragment calls connectListeners, which attaches
 * messageScreenListener. Tapping the action brings these values back through handleAction, which
 * starts IdentificationActivity with request code 1011.
 */
package my.beeline.selfservice.ui

import my.beeline.selfservice.R
import android.os.Bundle
import androidx.fragment.app.Fragment
import my.beeline.hub.ui.dialog.DialogBody
import my.beeline.hub.ui.dialog.DialogListener
import my.beeline.hub.ui.dialog.ErrorIcon
import app.di35.ViewModelModules
import my.beeline.hub.ui.dialog.implementation.FullscreenDialog
import my.beeline.hub.ui.common.buttons.factory.ActionConverter
import logging.AppLogger
import my.beeline.hub.coredata.models.TelcoAction
import my.beeline.hub.data.models.selfservice.ActionButton
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.data.preferences.SelfServicePreferences
import my.beeline.selfservice.ui.identification.IdentificationActivity
import my.beeline.selfservice.ui.message.MessageFragment
import org.koin.android.ext.android.inject

class ContainerActivity : BaseActivity() {

    private val selfServicePreferences by inject<SelfServicePreferences>()
    /**
     * Maps the tapped URL to the boolean flag for startForCreditIdentification: valvono gives true
     * and identify/face gives false, and any other URL does nothing. isIdentified and
     * transactionId must be non-null here or the !! throws NullPointerException.
     */
    private val messageScreenListener: MessageFragment.Listener2 =
        object : MessageFragment.Listener2 {
            override fun handleAction(action: ActionButton, isIdentified: Boolean?, transactionId: String?, actionName: String?) {
                when (action.url) {
                    "https://link.example/valvono" -> IdentificationActivity.startForCreditIdentification(
                            this@ContainerActivity,
                            1011,
                            true, isIdentified!!, transactionId!!, actionName)
                    "https://link.example/identify/face" -> IdentificationActivity.startForCreditIdentification(
                            this@ContainerActivity,
                            1011,
                            false, isIdentified!!, transactionId!!, actionName)
                }
            }
        }

    /**
     * Passes icon, title, message and actions in that order; the remaining constructor arguments
     * are fixed.
     */
    private fun createResultScreen(title: String, message: String, icon: String?, actions: ArrayList<ActionButton>): MessageScreen {
        return MessageScreen(icon, title, message, actions, null, null, true)
    }

    private fun getActionsForStartIdentification(deepLink: String): ArrayList<ActionButton> {
        // The deep link is used for both of the first two ActionButton arguments, so the URL seen
        // by handleAction is the one chosen in showStartFragment.
        return arrayListOf(ActionButton(deepLink, deepLink, false, "default", null))
    }

    /**
     * The body text comes from the ERROR_MESSAGE extra, or is empty when that extra is absent; the
     * one action targets the profile link.
     */
    private fun showSynoMexResultDialog() {
        val title = getString(R.string.synomex_verification_failed_title)
        val info = intent?.getStringExtra("ERROR_MESSAGE").orEmpty()
        val action = getString(R.string.synomex_insert_manually)

        val listener = object : DialogListener {
            override fun onCancel() {
                AppLogger.log("CANCEL")
            }

            override fun onResult(deepLink: String) {
                // Any action result closes the activity, whatever deep link it carries, while
                // cancelling only writes a log line.
                finish()
            }
        }
        val icon = ErrorIcon()


        val content = DialogBody(title = title,
                icon = icon,
                content = info,
                groups = ActionConverter.convertActions(arrayListOf(TelcoAction(null,
                        action,
                        "https://link.example/profile",
                        "default",
                        "1"))),
                banner = null)
        val tag = "SYNOMEX_RESULT_DIALOG"
        // An already-added dialog with the same tag is reused, so a second call does not stack
        // another copy; its body and listener are still replaced, so callbacks reach the current
        // activity.
        val fragment = ((supportFragmentManager.findFragmentByTag(tag) as? FullscreenDialog) ?: FullscreenDialog()).apply {
            this.body = content
            this.listener = listener
        }
        if (!fragment.isAdded) fragment.show(supportFragmentManager, tag)

    }

    /**
     * Example: isIdentified true picks identify/face, and tapping it reaches handleAction, which
     * passes false; isIdentified false picks valvono, which passes true.
     */
    private fun showStartFragment(isIdentified: Boolean, transactionId: String, actionName: String?) {
        val title = getString(R.string.auth_identification_not_started_title)
        val info = getString(R.string.auth_identification_not_started_info)
        showFragment(R.id.rootFragmentLayout, MessageFragment.newInstanceFromContainerActivity(createResultScreen(
                title = title,
                message = info,
                icon = null,
                actions = getActionsForStartIdentification(deepLink = if (isIdentified) {
                    "https://link.example/identify/face"
                } else {
                    "https://link.example/valvono"
                })
        ), isIdentified, transactionId, actionName))
    }


    fun connectListeners(fragment: Fragment) {
        // Only MessageFragment gets a listener; other fragments passed in by BaseFragment.onResume
        // are ignored.
        if (fragment is MessageFragment) fragment.setListener2(messageScreenListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, the step in which any saved fragments are recreated.
        ViewModelModules.init()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.appcentered_identification)
        selfServicePreferences.setSelfServiceCurrentOperation("TYPE_CHANGE_SIM_OR_IDENTIFICATION_AUTHORIZED")

        // A missing IS_IDENTIFIED becomes false and a missing transactionId becomes an empty
        // string when passed on below.
        val isIdentified = intent?.getBooleanExtra("IS_IDENTIFIED", false)
        val transactionId = intent?.getStringExtra("transactionId")
        val action = intent?.getStringExtra("action")

        // A missing or unknown type shows nothing, so only the bare layout is displayed.
        when(intent?.getStringExtra("EXTRA_TYPE")) {
            "TYPE_IDENTIFICATION" -> {
                showStartFragment(isIdentified ?: false, transactionId.orEmpty(), action)
            }
            "CREDIT_PROVE" -> {
                showSynoMexResultDialog()
            }

        }
    }
}
