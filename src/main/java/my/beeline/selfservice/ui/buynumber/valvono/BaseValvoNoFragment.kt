/*
 * Runs a camera document scanner built on the Veridoc SDK and reports its results to a listener.
 * onResume checks CPU architecture and camera permission, then either opens a bottom sheet to
 * choose a document type or resumes scanning with the type already chosen. initView creates the
 * camera component inside cameraLayout on first use, configures it for the type and starts it. The
 * SDK success and error callbacks pass the result map, a success flag and selectedDocumentType to
 * the listener from setValvoNoResultListener. The chosen type survives recreation through the
 * saved-state bundle, and the camera is stopped on pause and destroyed with the view or fragment.
 */
package my.beeline.selfservice.ui.buynumber.valvono

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.binding2.CameraCaptureBinding
import app.phone.observeLifecycle
import my.beeline.hub.core.permission.PermissionDialogFactory.getPermissionDialog
import kz.galritro.veridoc.sdk.VeridocInitializer
import kz.galritro.veridoc.sdk.dependency.ICameraCaptureListener
import kz.galritro.veridoc.sdk.model.DocumentType
import kz.galritro.veridoc.sdk.model.RecognitionMode
import kz.galritro.veridoc.sdk.ui.CameraCaptureComponent
import my.beeline.hub.feature.partners.impl.webview.findNavController
import my.beeline.selfservice.R
import my.beeline.selfservice.databinding.FragmentDocScannerBinding
import my.beeline.selfservice.ui.BaseFragment
import my.beeline.selfservice.ui.dialog.DialogBottomItemsList
import my.beeline.selfservice.ui.getDocumentSelectorBottomSheet
import app.permission.PermissionCallback
import app.permission.PermissionUtils
import androidx.navigation.ui.NavigationUI

open class BaseValvoNoFragment :
    BaseFragment(),
    ICameraCaptureListener,
    PermissionCallback {
    private var binding by observeLifecycle<FragmentDocScannerBinding>()
    private var cameraCaptureComponent: CameraCaptureComponent? = null

    // -1 means that no document type has been chosen yet
    var selectedDocumentType = -1
    /**
     * Called from onSuccessCallback and onErrorCallback. While it is null, scan results are
     * dropped.
     */
    private var valvoNoResultListener: ((data: HashMap<String, String>, success: Boolean, documentType: Int) -> Unit)? =
        null

    private var documentSelectorDialog: DialogBottomItemsList? = null
    var isNumberPurchase = false
    /**
     * When true, onResume skips the permission check and camera start.
     */
    var blockCameraWhileSendingData = false
    /**
     * Fixed once in init. The SDK is initialised only when this is true.
     */
    private var isCPUArchSupportedByVeridoc: Boolean

    init {
        val systemArchitecture = System.getProperty("os.arch")
        println("CPU architecture = $systemArchitecture")
        isCPUArchSupportedByVeridoc =
            systemArchitecture != "x86_64" && systemArchitecture != "i686"
        if (isCPUArchSupportedByVeridoc) {
            VeridocInitializer.init()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(
        R.layout.fragment_doc_scanner,
        container,
        false,
    )

    fun setValvoNoResultListener(listener: (data: HashMap<String, String>, success: Boolean, documentType: Int) -> Unit) {
        this.valvoNoResultListener = listener
    }

    fun showProgress(inProgress: Boolean) {
        binding.progressBar.isVisible = inProgress
    }

    override fun onResume() {
        super.onResume()
        binding.toolbar.simpleToolbar.run {
            NavigationUI.setupWithNavController(this, findNavController(this@BaseValvoNoFragment))
            setNavigationIcon(R.drawable.tb_ic_back_white)
            // The document-type menu entry is added only outside number purchase. The menu is
            // cleared first, so each resume leaves a single entry.
            if (!isNumberPurchase) {
                menu.clear()
                menu.add(
                    0,
                    Menu.NONE,
                    Menu.NONE,
                    getString(R.string.bu_number_select_doc_title),
                ).apply {
                    setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
                }
                setOnMenuItemClickListener {
                    showDocumentSelector()
                    true
                }
            }
        }
        if (!blockCameraWhileSendingData) {
            checkCameraPermissionAndStartDocScanning()
        }
    }

    /**
     * Dismisses any open sheet first, so at most one selector is shown. The type picked in the
     * sheet goes straight to initView.
     */
    private fun showDocumentSelector() {
        documentSelectorDialog?.dismissAllowingStateLoss()
        documentSelectorDialog = requireActivity().getDocumentSelectorBottomSheet {
            initView(it)
        }
        documentSelectorDialog?.show(
            childFragmentManager,
            null,
        )
    }

    fun checkCameraPermissionAndStartDocScanning() {
        // On an unsupported architecture the scanner never starts, and the error's callback
        // navigates back.
        if (!isCPUArchSupportedByVeridoc) {
            showError(
                "Veridoc. CPU architecture not supported",
            ) {
                goBack()
            }
            return
        }
        val permissions = PermissionUtils.getUngrantedPermissions(
            requireContext(),
            android.Manifest.permission.CAMERA,
        )
        // An empty list means the camera is granted. With no type yet (-1) the selector opens.
        // Otherwise scanning resumes with the saved type, so returning from the background with
        // type 3 restarts the two-sided scan directly.
        if (permissions.isEmpty()) {
            if (selectedDocumentType == -1) {
                showDocumentSelector()
            } else {
                initView(selectedDocumentType)
            }
        } else {
            // Without the permission a dialog is shown instead, and nothing is scanned in this
            // pass.
            getPermissionDialog(
                requireActivity(),
                android.Manifest.permission.CAMERA,
            ).show(
                childFragmentManager,
                null,
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Only stopped here. onResume starts it again through initView.
        cameraCaptureComponent?.stop()
    }

    override fun onDestroyView() {
        // Destroyed and cleared both here and in onDestroy. After the first call the field is
        // null, so the second destroy is skipped.
        cameraCaptureComponent?.destroy()
        cameraCaptureComponent = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        cameraCaptureComponent?.destroy()
        cameraCaptureComponent = null
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // The sheet is not kept across a stop. On the next resume it is reopened if the type is
        // still -1.
        documentSelectorDialog?.dismissAllowingStateLoss()
        documentSelectorDialog = null
    }

    /**
     * Log events from the SDK are ignored.
     */
    override fun onLogEventCallback(result: java.util.HashMap<String, String>) = Unit

    /**
     * The reported type is whatever selectedDocumentType holds when the callback fires.
     */
    override fun onSuccessCallback(result: java.util.HashMap<String, String>) {
        valvoNoResultListener?.invoke(
            result,
            true,
            selectedDocumentType,
        )
    }

    override fun onErrorCallback(result: java.util.HashMap<String, String>) {
        valvoNoResultListener?.invoke(
            result,
            false,
            selectedDocumentType,
        )
    }

    /**
     * Cancelling the dialog leaves the screen through back navigation.
     */
    override fun onDialogCancel() {
        requireActivity().onBackPressed()
    }

    /**
     * An empty list means all permissions were granted. During number purchase no selector is
     * opened here, and denial goes back.
     */
    override fun onPermissionResult(permissions: List<String>) {
        if (permissions.isEmpty()) {
            if (!isNumberPurchase) {
                showDocumentSelector()
            }
        } else {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Saved even when it is -1, so a screen with no selection reopens the selector after
     * recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.run {
            putInt("selectedDocumentType", selectedDocumentType)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.binding = FragmentDocScannerBinding.bind(view)
        savedInstanceState?.run {
            // Restores the type before onResume, which then resumes scanning without asking again.
            selectedDocumentType = getInt("selectedDocumentType")
        }
    }

    /**
     * Records the type, then reuses the existing camera component or creates one, configures it
     * for the type and starts it.
     */
    internal fun initView(
        docType: Int,
    ) {
        selectedDocumentType = docType
        // A running capture is stopped before it is reconfigured.
        cameraCaptureComponent?.stop()
        // The component is inflated and attached only once. Later calls just change its type and
        // mode.
        if (cameraCaptureComponent == null) {
            binding.cameraLayout.removeAllViews()
            val viewBinding = CameraCaptureBinding.inflate(
                LayoutInflater.from(requireContext()),
                binding.cameraLayout,
            )
            cameraCaptureComponent = viewBinding.cameraView
            binding.cameraLayout.addView(viewBinding.root)
            cameraCaptureComponent?.setCameraCaptureListener(this)
        }
        // types 1 and 4 are scanned as a single-page passport, type 3 as a two-sided ID card
        when (docType) {
            1, 4 -> {
                cameraCaptureComponent?.run {
                    setDocumentType(DocumentType.PASSPORT)
                    setRecognitionMode(RecognitionMode.SINGLE_IMAGE)
                }
            }

            3 -> {
                cameraCaptureComponent?.run {
                    setDocumentType(DocumentType.IDENTITY_DOCUMENT)
                    setRecognitionMode(RecognitionMode.TWO_SIDED_DOCUMENT)
                }
            }

            else -> {
                // Any other type tears the camera down and clears the layout without scanning.
                // selectedDocumentType still keeps that value, so a later resume repeats this
                // teardown.
                cameraCaptureComponent?.destroy()
                cameraCaptureComponent = null
                binding.cameraLayout.removeAllViews()
                return
            }
        }
        // Reached only for types 1, 3 and 4, after the type and mode are set.
        cameraCaptureComponent?.start()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // Only request code 1010 is handled. Any denied result re-runs the check, which shows the
        // permission dialog again.
        if (requestCode == VERIDOC_CAMERA_REQUEST_CODE) {
            val notGrantedPermissions = grantResults.filter { it != PackageManager.PERMISSION_GRANTED }
            if (notGrantedPermissions.isEmpty()) {
                showDocumentSelector()
            } else {
                checkCameraPermissionAndStartDocScanning()
            }
        }
    }

    companion object {
        private const val VERIDOC_CAMERA_REQUEST_CODE = 1010
    }
}
