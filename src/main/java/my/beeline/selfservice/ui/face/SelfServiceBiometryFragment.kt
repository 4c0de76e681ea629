/*
 * A face-capture fragment that stops the camera when the base biometry flow reports a captured
 * image, hands that image and the operation type to the view model, and passes the outcome on to a
 * host Listener. The operation type, action and type come from the arguments the companion
 * factories set. If no operation type is given, the stored current self-service operation is used.
 * The view model's events then drive the screen: progress toggles the base class's progress
 * display, an error opens an alert dialog and re-runs onResume, and a result goes to the listener
 * with the type argument. The listener stays null until setListener is called.
 */
package my.beeline.selfservice.ui.face

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import my.beeline.hub.core.biometry.BiometryResultListener
import logging.AppLogger
import my.beeline.hub.core.biometry.ui.BiometryFragment
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.data.preferences.SelfServicePreferences
import my.beeline.selfservice.R
import my.beeline.selfservice.ui.ContainerActivity
import my.beeline.selfservice.ui.changesim.old.ChangeSimActivity
import my.beeline.selfservice.ui.identification.IdentificationActivity
import my.beeline.selfservice.ui.order.OrderActivity
import my.beeline.selfservice.ui.verification.VerificationActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelfServiceBiometryFragment : BiometryFragment() {

    /**
     * Errors and failures from the base flow are only logged and leave the screen as it is; only a
     * success moves the flow on.
     */
    override val resultListener: BiometryResultListener = object : BiometryResultListener {

        override fun onError(error: Throwable) {
            AppLogger.d("BiometryResultListener::onError: $error")
        }

        override fun onFail(error: Throwable) {
            AppLogger.d("BiometryResultListener::onFail: $error")
        }

        override fun onSuccess(encodedImage: String?) {
            stopCamera()
            // The operation type is passed as verifyFace's action argument, so "TYPE_FACE" or
            // "TYPE_VERIFICATION_FACE" reaches the interactor with the bitmap.
            viewModel.verifyFace(encodedImage, operationType)
        }
    }

    private val selfServicePreferences: SelfServicePreferences by inject()

    private val viewModel: SelfServiceIdentificationBiometryViewModel by viewModel()

    private var listener: Listener? = null

    /**
     * onCreate always replaces this default, so it holds only until then.
     */
    private var operationType: String = "TYPE_FACE"
    private var action: String? = null
    private var type: String? = null

    private var dialogError: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument wins. Without arguments, or without this key, the stored current operation
        // is used instead.
        operationType =
            arguments?.getString("operationType") ?: selfServicePreferences.getSelfServiceCurrentOperation()
        action = arguments?.getString(ACTION)
        type = arguments?.getString(TYPE)
        // A null action is ignored by the view model, so the interactor keeps any action it
        // already had.
        viewModel.setAction(action)
    }

    override fun onResume() {
        super.onResume()
        requireActivity().apply {
            // Only these five host activities get connectListeners; under any other host, nothing
            // here sets the listener, and results are dropped.
            when (this) {
                is ChangeSimActivity -> connectListeners(this@SelfServiceBiometryFragment)
                is OrderActivity -> connectListeners(this@SelfServiceBiometryFragment)
                is ContainerActivity -> connectListeners(this@SelfServiceBiometryFragment)
                is IdentificationActivity -> connectListeners(this@SelfServiceBiometryFragment)
                is VerificationActivity -> connectListeners(this@SelfServiceBiometryFragment)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, even if the
        // fragment itself lives on.
        viewModel.facePhotoEventLiveData.observe(viewLifecycleOwner, ::handleFacePhotoEvent)
    }

    interface Listener {

        fun onResult(screen: MessageScreen?, type: String?)

        fun onCancelClicked()
    }

    private fun handleFacePhotoEvent(facePhotoEvent: FacePhotoEvent) {
        when (facePhotoEvent) {
            is FacePhotoEvent.Progress -> showProgress(facePhotoEvent.inProgress)
            is FacePhotoEvent.Result -> {
                viewModel.event(null)
                listener?.onResult(facePhotoEvent.screen, type)
            }
            is FacePhotoEvent.Error -> {
                showError(facePhotoEvent.message)
                // Calling onResume directly re-runs the base resume logic and reconnects the host
                // activity, so capture can be retried after the error.
                onResume()
            }
        }
    }

    private fun onErrorDialogOk(onOk: (() -> Unit)?, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        onOk?.invoke()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Does nothing when the fragment is detached (no context) or the message is null. onOk runs
     * only after the dialog is dismissed through its OK button.
     */
    fun showError(message: String?, onOk: (() -> Unit)? = null) {
        val context = context
        if (context == null || message == null) return
        dialogError = AlertDialog.Builder(context)
            .setTitle(getString(R.string.generic_error_title))
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { dialog, which ->
                onErrorDialogOk(onOk, dialog, which)
            }
            .show()
    }

    companion object {

        private const val ACTION = "action"
        private const val TYPE = "type"

        /**
         * One Bundle is reused to build the arguments in these factories; each instance receives
         * its own copy, so a later call does not change the arguments of earlier fragments.
         */
        private val bundle = Bundle()

        /**
         * "TYPE_FACE" makes the view model end the flow with Result(null) once the image is
         * compressed, without calling verifyFace on the interactor.
         */
        fun newInstanceIdentification(action: String?, type: String?): SelfServiceBiometryFragment {
            val fragment = SelfServiceBiometryFragment()
            bundle.putString("operationType", "TYPE_FACE")
            bundle.putString(ACTION, action)
            bundle.putString(TYPE, type)
            fragment.arguments = Bundle(bundle)
            return fragment
        }

        /**
         * "TYPE_VERIFICATION_FACE" is the one type for which the view model asks the interactor to
         * verify the face after an ImageCompressed event with that type.
         */
        fun newInstanceVerification(action: String?, type: String?): SelfServiceBiometryFragment {
            val fragment = SelfServiceBiometryFragment()
            bundle.putString("operationType", "TYPE_VERIFICATION_FACE")
            bundle.putString(ACTION, action)
            bundle.putString(TYPE, type)
            fragment.arguments = Bundle(bundle)
            return fragment
        }
    }
}
