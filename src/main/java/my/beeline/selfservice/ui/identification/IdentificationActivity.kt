/*
 * Runs an identity-check flow inside one activity. Each step is a fragment placed in a single
 * frame, and the listener objects held here choose the next step. Launch extras, read in onCreate,
 * pick the first screen and set flags that the listeners check later. Action buttons on message
 * screens carry URL strings, and the message listener maps each one to a step. Camera steps first
 * go through continueAfterPermissions, which stores the target in urlAfterPermission and resumes
 * in onPermissionsGranted once camera and storage access are held.
 */
package my.beeline.selfservice.ui.identification

import my.beeline.selfservice.analytics.IdentificationAnalytics
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.databinding.FrameContentBinding
import app.di35.ViewModelModules
import io.reactivex.rxjava3.disposables.CompositeDisposable
import my.beeline.hub.data.models.selfservice.ActionButton
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.hub.data.preferences.SelfServicePreferences
import my.beeline.selfservice.R
import my.beeline.selfservice.ui.AgreementFragment
import my.beeline.selfservice.ui.BaseActivity
import my.beeline.selfservice.ui.changesim.old.otp.OTPActivity
import my.beeline.selfservice.ui.document.DocumentScannerFragment
import my.beeline.selfservice.ui.face.SelfServiceBiometryFragment
import my.beeline.selfservice.ui.message.MessageFragment
import my.beeline.selfservice.ui.registration.RegistrationFormFragment
import org.koin.android.ext.android.inject
import app.permission.PermissionCallback
import app.permission.PermissionUtils
import my.beeline.hub.core.permission.PermissionDialogFactory
import my.beeline.selfservice.utils.ImageUtils

class IdentificationActivity : BaseActivity(), PermissionCallback {

    private val imageUtils by inject<ImageUtils>()

    private val identificationViewModel: IdentificationViewModel by inject()
    private val selfServicePreferences: SelfServicePreferences by inject()
    private val analytics: IdentificationAnalytics by inject()

    private val disposable = CompositeDisposable()

    /**
     * Handles the two buttons of StartFragment. Starting goes to the one-time-code activity first
     * when isOtpRequired is set; otherwise it goes straight to the agreement.
     */
    private val startScreenListener = object : StartFragment.Listener {
        override fun onCancelOperationClicked() {
            this@IdentificationActivity.onCancelClicked()
        }

        override fun onStartOperationClicked() {
            if (isOtpRequired) {
               // The action is REGISTER or IDENTIFICATION, following getAction.
               OTPActivity.startOtpActivityForResult(getAction(),this@IdentificationActivity, true)
            } else {
                showAgreement()
            }
        }
    }

    private val agreementListener = object : AgreementFragment.Listener {
        override fun onAgreed() {
            analytics.confirmDataProcessing()
            showDocumentScannerStart()
        }

        override fun onDisagreed() {
            analytics.cancelDataProcessing()
            backFromFragment()
        }
    }

    /**
     * The retry URL sends the user back to the registration form. Any other type shows the
     * returned screen as a message step.
     */
    private val documentScannerScreenListener = object : DocumentScannerFragment.DocumentListener {
        override fun onScannerResult(screen: MessageScreen, type: String) {
            if (type.equals("https://bee.gg/valvonoRetry")) {
                showRegistrationForm()
                analytics.scanRetry()
            } else {
                showResult(screen)
            }
        }
    }

    private val faceCaptureListener = object : SelfServiceBiometryFragment.Listener {
        // For face verification, a null screen does nothing. A transaction id from the launch
        // intent always leads to the result screen. Without one, only a true identificationResult
        // finishes the activity with success. Any type other than TYPE_VERIFICATION_FACE opens the
        // registration form.
        override fun onResult(screen: MessageScreen?, type: String?) {
            if (type == TYPE_VERIFICATION_FACE) {
                screen?.let {
                    if (identificationViewModel.transactionId != null) {
                        showResult(it)
                    } else {
                        if (it.identificationResult == true) {
                            finishWithResult(true)
                        } else {
                            showResult(it)
                        }
                    }
                }
            } else {
                showRegistrationForm()
            }
        }

        override fun onCancelClicked() {
            analytics.stopVerification()
            this@IdentificationActivity.onCancelClicked()
        }
    }

    /**
     * Taken from the ACTION extra and passed to the form and biometry fragments. The form falls
     * back to getAction when it is null.
     */
    private var action: String? = null

    /**
     * Maps a button URL to the next step. A URL that is not listed leaves the current screen in
     * place.
     */
    private val messageScreenListener = object : MessageFragment.Listener {
        override fun handleAction(action: ActionButton, result: MessageScreen?) {
            val url = action.url
            when (url) {
                "https://bee.gg/profile", "https://bee.gg/dashboard" -> openProfile()
                "continue.registration.start.action" -> showIdentificationStart()
                "continue.doc.scan.action" -> {
                    urlAfterPermission = URL_DOCUMENT
                    continueAfterPermissions()
                }
                "https://bee.gg/simchange" -> finishWithResult(result?.identificationResult ?: false)
                "https://bee.gg/back_code_500" -> onBackPressed()
                // In face-verification mode, each of these four URLs leads to verification
                // capture. In other modes the button URL is kept as is. The valvono URL therefore
                // ends up in the document scanner, because onPermissionsGranted routes that value
                // there.
                URL_SELFIE, "https://bee.gg/identify/face", "https://bee.gg/valvono", TYPE_VERIFICATION_FACE -> {
                    urlAfterPermission =
                        if (operationType == TYPE_VERIFICATION_FACE) TYPE_VERIFICATION_FACE else action.url
                    continueAfterPermissions()
                }
                else -> return
            }
        }
    }

    /**
     * A finished form closes the activity with success only when it was launched for a result;
     * otherwise the result is shown as a message step.
     */
    private val registrationFormScreenListener = object : RegistrationFormFragment.Listener {
        override fun handleResult(result: MessageScreen) {
            if(isForResult){
                finishWithResult(true)
            } else {
                showResult(result)
            }
        }

        override fun handleAction(action: ActionButton) {
            // Only the retry URL is handled. It restarts the scanner with the retry type, and
            // every other URL is ignored.
            when (action.url) {
                "https://bee.gg/valvonoRetry" -> startDocumentScanner("https://bee.gg/valvonoRetry")
            }
        }
    }

    /**
     * True for startForIdentification and startForVerificationFace, false for
     * startForCreditIdentification.
     */
    private var isForResult: Boolean = false
    private var isOtpRequired: Boolean = true
    private var isRegistration: Boolean = false
    /**
     * Defaults to TYPE_IDENTIFICATION when the EXTRA_TYPE extra is missing.
     */
    private var operationType: String = TYPE_IDENTIFICATION
    /**
     * Remembers which capture step to open after permissions are checked. The permission dialog
     * returns asynchronously, so the target has to outlive the click that set it.
     */
    private var urlAfterPermission: String? = null
    // The screen is one frame that holds the current step's fragment.
    private val binding: FrameContentBinding by lazy { FrameContentBinding(android.widget.FrameLayout(this).apply { id = R.id.frameLayout }) }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code together with RESULT_OK moves on to the agreement. Any other
        // result leaves the current step on screen.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            showAgreement()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        onCancelClicked()
    }

    /**
     * The order matters here. setIntentData fills the flags that setOperationType and
     * setSelfServicePref read, so it must run first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ViewModelModules.init()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setIntentData()
        setOperationType()
        setSelfServicePref()
    }

    override fun onDialogCancel() {
        onBackPressed()
    }

    /**
     * The app's permission dialog hands in the permissions the user granted. None granted closes
     * the whole flow instead of staying on the current screen.
     */
    override fun onPermissionResult(permissions: List<String>) {
        // If some permissions were granted but camera or storage is still missing, nothing happens
        // and the current screen stays.
        if (permissions.isNotEmpty()) {
            if (PermissionUtils.getUngrantedPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).isEmpty()) {
                onPermissionsGranted()
            }
        } else {
            finish()
        }
    }

    /**
     * Each missing extra falls back to a default. Authorization and the one-time code default to
     * true, and the other flags default to false.
     */
    private fun setIntentData() {
        isAuthorized = intent?.getBooleanExtra(EXTRA_IS_AUTHORIZED, true) ?: true
        isForResult = intent?.getBooleanExtra(EXTRA_IS_FOR_RESULT, false) ?: false
        isOtpRequired = intent?.getBooleanExtra(EXTRA_IS_OTP_REQUIRED, true) ?: true
        isRegistration = intent?.getBooleanExtra("IS_IDENTIFICATION_AS_REGISTRATION", false) ?: false
        operationType = intent?.getStringExtra(EXTRA_TYPE) ?: TYPE_IDENTIFICATION
        action = intent?.getStringExtra(ACTION)
        identificationViewModel.transactionId = intent?.getStringExtra(TRANSACTION_ID)
    }

    /**
     * The registration flag takes precedence over the type. For example, isRegistration = true
     * together with TYPE_VERIFICATION_FACE still opens the registration message. Unknown types
     * show no fragment.
     */
    private fun setOperationType() = when {
        isRegistration -> showRegistrationStart()
        operationType == TYPE_IDENTIFICATION -> showIdentificationStart()
        operationType == TYPE_VERIFICATION_FACE -> {
            // Set here so that the selfie screen's button leads to verification capture through
            // messageScreenListener.
            urlAfterPermission = operationType
            showSelfieStart()
        }
        else -> Unit
    }

    private fun setSelfServicePref() = if (isAuthorized) {
        selfServicePreferences.setSelfServiceCurrentOperation("TYPE_CHANGE_SIM_OR_IDENTIFICATION_AUTHORIZED")
    } else {
        selfServicePreferences.setSelfServiceCurrentOperation("TYPE_CHANGE_SIM_OR_IDENTIFICATION")
    }

    /**
     * If both permissions are already held, the flow continues at once. Otherwise it waits for
     * onPermissionResult from the dialog.
     */
    private fun continueAfterPermissions() {
        val permissions = PermissionUtils.getUngrantedPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        if (permissions.isEmpty()) {
            onPermissionsGranted()
        } else {
            PermissionDialogFactory.getPermissionDialog(this, permissions)
                .show(supportFragmentManager, null)
        }
    }

    /**
     * Each branch matches a non-null string, so the value passed on is that matched string. A null
     * or unlisted target does nothing.
     */
    private fun onPermissionsGranted() {
        when (urlAfterPermission) {
            URL_SELFIE, "https://bee.gg/identify/face", TYPE_VERIFICATION_FACE -> startFacePhotoCapture(urlAfterPermission!!)
            "https://bee.gg/valvono", URL_DOCUMENT -> startDocumentScanner(urlAfterPermission!!)
            else -> Unit
        }
    }

    private fun getAction(): String {
        if (isRegistration)
            return REGISTER
        else return IDENTIFICATION
    }

    private fun showAgreement() =
        showFragment(R.id.frameLayout, AgreementFragment.newInstanceIdentification())

    private fun showIdentificationStart() =
        showFragment(R.id.frameLayout, StartFragment.newInstance())

    private fun showRegistrationForm() =
        showFragment(R.id.frameLayout, RegistrationFormFragment.newInstance(action ?: getAction()))

    /**
     * This message's button URL is handled by messageScreenListener, which moves on to the start
     * screen.
     */
    private fun showRegistrationStart() {
        val startRegistrationScreen = MessageScreen(
            icon = "registration.start.icon",
            title = "registration.start.title",
            message = "registration.start.message",
            actions = arrayListOf(ActionButton(getString(R.string.continue_value), "continue.registration.start.action", false, buttonStyle = "default", buttonPosition = "1")),
            success = true
        )

        showResult(startRegistrationScreen)
    }


    /**
     * Shown after the agreement is accepted. Its button URL sets URL_DOCUMENT as the permission
     * target, which opens the scanner once access is held.
     */
    private fun showDocumentScannerStart() {
        val messageScreen = MessageScreen(
            icon = "doc.scan.start.icon",
            title = "doc.scan.start.title",
            message = "doc.scan.start.message",
            actions = arrayListOf(ActionButton(getString(R.string.continue_value), "continue.doc.scan.action", false, buttonStyle = "default", buttonPosition = "1")),
            success = true
        )
        showResult(messageScreen)
    }

    private fun showResult(resultScreen: MessageScreen) =
        showFragment(R.id.frameLayout, MessageFragment.newInstance(resultScreen))

    /**
     * The button's label and its URL are the same string. messageScreenListener routes that URL to
     * face capture.
     */
    private fun showSelfieStart() {
        val startFaceScreen = MessageScreen(
            icon = "identification.doc.successful.icon",
            title = "identification.doc.successful.title",
            message = "identification.doc.successful.message",
            actions = arrayListOf(ActionButton("https://bee.gg/identify/face", "https://bee.gg/identify/face", false, buttonStyle = "default", buttonPosition = "0")),
            success = true
        )
        showResult(startFaceScreen)
    }

    private fun startDocumentScanner(type: String) =
        showFragment(R.id.frameLayout, DocumentScannerFragment.newInstance(type))

    /**
     * The selfie analytics event is sent only in identification mode. For example, type
     * TYPE_VERIFICATION_FACE opens the verification fragment and sends no event.
     */
    private fun startFacePhotoCapture(type: String) {
        if (operationType == TYPE_IDENTIFICATION) {
            analytics.continueSelfie()
        }

        showFragment(
            R.id.frameLayout, if (type == TYPE_VERIFICATION_FACE) {
                SelfServiceBiometryFragment.newInstanceVerification(action, type)
            } else {
                SelfServiceBiometryFragment.newInstanceIdentification(action, type)
            }
        )
    }

    /**
     * Attaches the listener that matches the fragment's runtime type. Fragments of any other type
     * get no listener.
     */
    fun connectListeners(fragment: Fragment) {
        when (fragment) {
            is StartFragment -> fragment.setListener(startScreenListener)
            is AgreementFragment -> fragment.setListener(agreementListener)
            is DocumentScannerFragment -> fragment.setDocumentListener(
                documentScannerScreenListener
            )
            is SelfServiceBiometryFragment -> fragment.setListener(faceCaptureListener)
            is MessageFragment -> fragment.setListener(messageScreenListener)
            is RegistrationFormFragment -> fragment.setListener(registrationFormScreenListener)
        }
    }

    /**
     * Runs on every finish, including the one in onPermissionResult when no permission was
     * granted. Cleanup happens before super.finish.
     */
    override fun finish() {
        disposable.dispose()
        //удаляем все оставшиеся фотки
        imageUtils.deleteImages()
        super.finish()
    }

    companion object {

        const val ACTION = "ACTION"
        const val EXTRA_IS_AUTHORIZED = "EXTRA_IS_AUTHORIZED"
        const val EXTRA_IS_FOR_RESULT = "EXTRA_IS_FOR_RESULT"
        const val EXTRA_IS_OTP_REQUIRED = "EXTRA_IS_OTP_REQUIRED"
        const val EXTRA_TYPE = "EXTRA_TYPE"
        const val IDENTIFICATION = "IDENTIFICATION"
        const val IDENTIFICATION_CODE = 1011
        const val REGISTER = "REGISTER"
        const val TRANSACTION_ID = "TRANSACTION_ID"
        const val TYPE_IDENTIFICATION = "TYPE_IDENTIFICATION"
        const val TYPE_VERIFICATION_FACE = "TYPE_VERIFICATION_FACE"
        private const val URL_DOCUMENT = "https://bee.gg/identify/document"
        private const val URL_SELFIE = "https://bee.gg/selfie"

        fun startForIdentification(
            activity: Activity?,
            requestCode: Int,
            isOtpRequired: Boolean = true,
            action: String,
            isAuthorized: Boolean = true
        ) {
            val intent = Intent(activity, IdentificationActivity::class.java).apply {
                putExtra(EXTRA_TYPE, TYPE_IDENTIFICATION)
                putExtra(EXTRA_IS_FOR_RESULT, true)
                putExtra(EXTRA_IS_OTP_REQUIRED, isOtpRequired)
                putExtra(ACTION, action)
                putExtra(EXTRA_IS_AUTHORIZED, isAuthorized)
            }
            activity?.startActivityForResult(intent, requestCode)
        }


        /**
         * EXTRA_IS_AUTHORIZED is not set, so setIntentData falls back to true. For example,
         * isIdentified = true starts with the selfie message, and the transaction id makes face
         * results show a screen instead of finishing.
         */
        fun startForCreditIdentification(
            activity: Activity?,
            requestCode: Int,
            isOtpRequired: Boolean = true,
            isIdentified: Boolean,
            transactionId: String,
            action: String?,
        ) {
            val intent = Intent(activity, IdentificationActivity::class.java).apply {
                putExtra(EXTRA_TYPE, if (isIdentified) TYPE_VERIFICATION_FACE else TYPE_IDENTIFICATION)
                putExtra(EXTRA_IS_FOR_RESULT, false)
                putExtra(EXTRA_IS_OTP_REQUIRED, isOtpRequired)
                putExtra(TRANSACTION_ID, transactionId)
                putExtra(ACTION, action)
            }
            activity?.startActivityForResult(intent, requestCode)
        }

        /**
         * The one-time code is always required here. The flow starts at the selfie message rather
         * than the start screen.
         */
        fun startForVerificationFace(
            activity: Activity?,
            requestCode: Int,
            action: String,
            isAuthorized: Boolean = true
        ) {
            val intent = Intent(activity, IdentificationActivity::class.java).apply {
                putExtra(EXTRA_TYPE, TYPE_VERIFICATION_FACE)
                putExtra(EXTRA_IS_FOR_RESULT, true)
                putExtra(EXTRA_IS_OTP_REQUIRED,  true)
                putExtra(ACTION, action)
                putExtra(EXTRA_IS_AUTHORIZED, isAuthorized)
            }
            activity?.startActivityForResult(intent, requestCode)
        }
    }
}
