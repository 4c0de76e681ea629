/*
 * Hosts the old change-SIM flow in one container. ChangeSimViewModel emits ChangeSimEvents, and
 * dispatchChangeSimEvent turns each one into a fragment swap, the identification activity or an
 * error. The step fragments report back through four listener objects handed out by
 * connectListeners, which turn their callbacks into view-model calls or result screens. onCreate
 * sets the authorized flag and passes it to the view model before observing and calling bind, and
 * several branches read that flag. The identification activity's result re-enters the same
 * dispatcher.
 */
package my.beeline.selfservice.ui.changesim.old

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import my.beeline.hub.data.models.selfservice.ActionButton
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.R
import my.beeline.selfservice.ui.BaseActivity
import my.beeline.selfservice.ui.changesim.old.startunauthorized.ChangeSimStartUnauthorizedFragment
import my.beeline.selfservice.ui.face.SelfServiceBiometryFragment
import my.beeline.selfservice.ui.identification.IdentificationActivity
import my.beeline.selfservice.ui.message.MessageFragment
import my.beeline.selfservice.ui.order.OrderStatusFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Host of the old change-SIM flow that SelfServiceFacade.getOldChangeSimIntent starts:
 * ChangeSimViewModel picks each step and this activity shows it; the step fragments connect their
 * listeners here on resume.
 */
class ChangeSimActivity : BaseActivity() {

    /**
     * Provided by Koin and scoped to this activity.
     */
    private val viewModel: ChangeSimViewModel by viewModel()

    private val orderStatusListener = object : OrderStatusFragment.Listener {
        // Nothing happens when the order exists, and the status fragment stays on screen.
        override fun onInfoExist() {
        }

        override fun onInfoNotExist() {
            // The same view-model call that the start fragment's success and an authorized
            // StartOrderCreation make.
            viewModel.onOrderNotExist()
        }

        override fun onBackClicked() {
            onBackPressed()
        }

        override fun onResultScreen(screen: MessageScreen) {
            showResult(screen)
        }
    }

    private val startUnauthorizedListener = object : ChangeSimStartUnauthorizedFragment.Listener {
        override fun onSuccess() {
            viewModel.onOrderNotExist()
        }
    }

    private val biometryListener = object : SelfServiceBiometryFragment.Listener {
        override fun onResult(screen: MessageScreen?, type: String?) {
            // A null screen leaves the current fragment in place.
            screen?.let { showResult(it) }
        }

        override fun onCancelClicked() {
            this@ChangeSimActivity.onCancelClicked()
        }
    }

    private val messageScreenListener = object : MessageFragment.Listener {
        override fun handleAction(action: ActionButton, screenContent: MessageScreen?) {
            // Every action on a result screen ends the flow: authorized users go to their profile
            // and others leave the activity, whatever the button.
            if (isAuthorized()) openProfile() else finish()
        }
    }

    /**
     * Fragments of any other type get no listener.
     */
    fun connectListeners(fragment: Fragment) {
        when (fragment) {
            is OrderStatusFragment -> fragment.listener = orderStatusListener
            is ChangeSimStartUnauthorizedFragment -> fragment.setListener(startUnauthorizedListener)
            is SelfServiceBiometryFragment -> fragment.setListener(biometryListener)
            is MessageFragment -> fragment.listener = messageScreenListener
        }
    }

    fun dispatchChangeSimEvent(event: ChangeSimEvent) {
        when (event) {
            is ChangeSimEvent.Progress -> Unit
            is ChangeSimEvent.Result -> showResult(event.resultScreen)
            is ChangeSimEvent.StartIdentification -> IdentificationActivity.startForIdentification(
                this, IDENTIFICATION_REQUEST, event.needOtp, SIM_CHANGE, isAuthorized()
            )
            ChangeSimEvent.StartVerificationFace ->
                showFragment(R.id.container, SelfServiceBiometryFragment.newInstanceVerification(SIM_CHANGE, null))
            ChangeSimEvent.ErrorCheckingIdentification,
            ChangeSimEvent.ErrorCheckingChangeSimAvailable -> showError(getString(R.string.common_error))
            // An authorized user has no number to enter, so the flow goes on to its checks.
            ChangeSimEvent.StartOrderCreation ->
                if (isAuthorized()) viewModel.onOrderNotExist()
                else showFragment(R.id.container, ChangeSimStartUnauthorizedFragment.newInstance())
            ChangeSimEvent.StartOrderStatus -> showFragment(R.id.container, OrderStatusFragment.newInstance(null))
        }
    }

    private fun showResult(screen: MessageScreen) {
        showFragment(R.id.container, MessageFragment.newInstance(screen))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_container)
        // A missing intent or extra counts as authorized.
        setAuthorized(intent?.getBooleanExtra(IS_AUTHORIZED, true) ?: true)
        viewModel.isAuthorized = isAuthorized()
        // Observed with the activity as owner, so events are delivered only while it is at least
        // started.
        viewModel.changeSimLiveData().observe(this, ::dispatchChangeSimEvent)
        viewModel.bind()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A finished identification leads to the face check; a cancelled one ends the flow.
        if (requestCode == IDENTIFICATION_REQUEST) {
            if (resultCode == RESULT_OK) dispatchChangeSimEvent(ChangeSimEvent.StartVerificationFace) else finish()
        }
    }

    companion object {
        const val IS_AUTHORIZED = "IS_AUTHORIZED"
        private const val SIM_CHANGE = "SIM_CHANGE"
        /**
         * The request code that onActivityResult checks for.
         */
        private const val IDENTIFICATION_REQUEST = 3401
    }
}
