/*
 * Runs a camera scanning screen for identity documents or SIM cards on the Veridoc capture
 * component, with the mode taken from the "operationType" argument. Each resume checks permissions
 * and then rebuilds the capture component inside the header layout and starts it. Pause stops
 * capture and destroy releases the component. Outside SIM mode, the user picks a document type
 * from a bottom sheet, which switches recognition between a two-sided identity document and a
 * single passport image. Successful captures go to the view model, whose events drive the progress
 * view, an error retry and the listener's result callback.
 */
package my.beeline.selfservice.ui.document

import my.beeline.selfservice.analytics.IdentificationAnalytics
import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.binding2.CameraCaptureBinding
import app.phone.observeLifecycle
import my.beeline.hub.core.permission.PermissionDialogFactory
import kz.galritro.veridoc.sdk.VeridocInitializer
import kz.galritro.veridoc.sdk.dependency.ICameraCaptureListener
import kz.galritro.veridoc.sdk.model.DocumentType
import kz.galritro.veridoc.sdk.model.RecognitionMode
import kz.galritro.veridoc.sdk.ui.CameraCaptureComponent
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.R
import my.beeline.selfservice.databinding.ActivityDocumentScannerBinding
import my.beeline.selfservice.ui.BaseFragment
import my.beeline.selfservice.ui.dialog.DialogBottomItemsList
import my.beeline.selfservice.ui.getDocumentSelectorBottomSheet
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.permission.PermissionUtils

@Suppress("unused")
class DocumentScannerFragment : BaseFragment(), ICameraCaptureListener {
    /**
     * Runs for every new instance, before any capture component is created in initView.
     */
    init {
        VeridocInitializer.init()
    }

    private val viewModel: DocumentScannerViewModel by viewModel()

    /**
     * Gets the next screen when the view model emits Finish; while this is null, that result is
     * dropped.
     */
    private var documentListener: DocumentListener? = null

    private var binding: ActivityDocumentScannerBinding by observeLifecycle()
    private val analytics: IdentificationAnalytics by inject()

    private var cameraCaptureComponent: CameraCaptureComponent? = null
    private var documentSelectorDialog: DialogBottomItemsList? = null
    /**
     * Null until a type is picked in the selector; initView reads it so a rebuilt component keeps
     * the chosen recognition mode.
     */
    private var selectedDocumentType: Int? = null
    /**
     * Replaced in onViewCreated when an "operationType" argument is present; any value other than
     * the SIM and registration constants behaves like a document scan.
     */
    private var type: String = TYPE_SCAN_DOCUMENT

    private fun checkCameraPermissionAndStartDocScanning() {
        // Both storage and camera must be granted; if either is missing, only the permission
        // dialog is shown and scanning does not start until a later resume passes this check.
        val permissions = PermissionUtils.getUngrantedPermissions(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
        if (permissions.isEmpty()) {
            initView()
        } else {
            PermissionDialogFactory.getPermissionDialog(requireActivity(), permissions)
                .show(childFragmentManager, null)
        }
    }

    /**
     * Called from onViewCreated, this does nothing while the component is still null; initView
     * calls it again after building the component.
     */
    private fun initSimCardScanner() {
        cameraCaptureComponent?.setDocumentType(DocumentType.SIM)
    }

    private fun initToolbar() {
        (activity as? AppCompatActivity)?.apply {
            setSupportActionBar(binding.toolbar)
        }
        val actionBar = (activity as? AppCompatActivity)?.supportActionBar
        if (type == TYPE_SCAN_SIM_CARD) {
            actionBar?.setTitle(getString(R.string.scan_sim_card_title))
        } else {
            actionBar?.setTitle(getString(R.string.documents_title))
            // The document type menu exists only outside SIM mode, and onCreateOptionsMenu checks
            // the same condition.
            setHasOptionsMenu(true)
        }
    }

    private fun initView() {
        // Waits until the fragment is started, then destroys any previous component and inflates a
        // fresh one before configuring it. The default is a two-sided identity document; SIM mode
        // switches the type to SIM; a stored type other than 3 gives a single passport image.
        // Example: selectedDocumentType 5 gives PASSPORT with SINGLE_IMAGE, while null or 3 keeps
        // IDENTITY_DOCUMENT with TWO_SIDED_DOCUMENT.
        lifecycleScope.launchWhenStarted {
            cameraCaptureComponent?.destroy()
            binding.headerLayout.removeAllViews()
            val cameraCaptureView = CameraCaptureBinding.inflate(LayoutInflater.from(requireContext()), binding.headerLayout)
            cameraCaptureComponent = cameraCaptureView.cameraView
            binding.headerLayout.addView(cameraCaptureView.root)
            cameraCaptureComponent?.setCameraCaptureListener(this@DocumentScannerFragment)
            cameraCaptureComponent?.setRecognitionMode(RecognitionMode.TWO_SIDED_DOCUMENT)
            cameraCaptureComponent?.setDocumentType(DocumentType.IDENTITY_DOCUMENT)
            if (type == TYPE_SCAN_SIM_CARD) {
                initSimCardScanner()
            } else if (selectedDocumentType.let { it != null && it != 3 }) {
                cameraCaptureComponent?.setDocumentType(DocumentType.PASSPORT)
                cameraCaptureComponent?.setRecognitionMode(RecognitionMode.SINGLE_IMAGE)
            }
            // Capture starts only after the type and mode are set.
            cameraCaptureComponent?.start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraCaptureComponent?.destroy()
        cameraCaptureComponent = null
    }

    /**
     * Records the choice in analytics and in the view model, and stores it for initView. If no
     * component exists yet, the component calls do nothing and initView applies the stored id
     * later.
     */
    private fun setDocumentType(doctypeId: Int) {
        analytics.selectDocumentType(doctypeId)
        viewModel.setDocumentType(doctypeId)
        selectedDocumentType = doctypeId
        // Type 3 is recognized as a two-sided identity document, every other type as a single passport image
        if (doctypeId == 3) {
            cameraCaptureComponent?.setDocumentType(DocumentType.IDENTITY_DOCUMENT)
            cameraCaptureComponent?.setRecognitionMode(RecognitionMode.TWO_SIDED_DOCUMENT)
        } else {
            cameraCaptureComponent?.setDocumentType(DocumentType.PASSPORT)
            cameraCaptureComponent?.setRecognitionMode(RecognitionMode.SINGLE_IMAGE)
        }
    }

    private fun showDocumentSelector() {
        // A new bottom sheet is built on each call; the reference is kept so onStop can dismiss
        // it.
        documentSelectorDialog = requireActivity().getDocumentSelectorBottomSheet { setDocumentType(it) }
        documentSelectorDialog?.show(childFragmentManager, null)
    }

    private fun subscribeToViewModel() {
        viewModel.eventLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is DocumentScannerEvent.Progress -> showProgress(it.inProgress)
                is DocumentScannerEvent.Finish -> {
                    // Resets the view model's event with null before passing the next screen and
                    // the current operation type to the listener.
                    viewModel.event(null)
                    documentListener?.onScannerResult(it.nextScreen, type)
                }
                is DocumentScannerEvent.Error -> showErrorWithRetry(it.message, { viewModel.initOperation() }, {})
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        if (type != TYPE_SCAN_SIM_CARD) {
            menu.add(Menu.NONE, MENU_ID_DOC_TYPE, Menu.NONE, getString(R.string.doc_type_title))?.setShowAsAction(
                MenuItem.SHOW_AS_ACTION_IF_ROOM
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_document_scanner, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == MENU_ID_DOC_TYPE) {
            showDocumentSelector()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Only stops capture here. The component is released in onDestroy, or released and
        // replaced by initView on the next resume.
        cameraCaptureComponent?.stop()
    }

    override fun onResume() {
        super.onResume()
        checkCameraPermissionAndStartDocScanning()
    }

    override fun onStop() {
        super.onStop()
        // dismissAllowingStateLoss avoids the exception a plain dismiss throws once instance state
        // has been saved.
        documentSelectorDialog?.dismissAllowingStateLoss()
        documentSelectorDialog = null
    }

    /**
     * Error and log callbacks from the capture component are ignored.
     */
    override fun onErrorCallback(result: HashMap<String, String>) {
    }

    override fun onLogEventCallback(result: HashMap<String, String>) {
    }

    override fun onSuccessCallback(result: HashMap<String, String>) {
        // In SIM mode results are not forwarded, and onViewCreated does not subscribe to view
        // model events in that mode either.
        if (type != TYPE_SCAN_SIM_CARD) {
            viewModel.fillResult(result)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ActivityDocumentScannerBinding.bind(view)
        arguments?.getString("operationType")?.let {
            type = it
        }
        initToolbar()
        // SIM mode gets no selector and no event subscription; the other modes observe events and
        // open the selector right away, and registration also flags the view model first.
        if (type == TYPE_SCAN_SIM_CARD) {
            initSimCardScanner()
        } else if (type == TYPE_REGISTRATION) {
            viewModel.setIsRegistration(true)
            subscribeToViewModel()
            showDocumentSelector()
        } else {
            subscribeToViewModel()
            showDocumentSelector()
        }
    }

    fun setDocumentListener(listener: DocumentListener?) {
        documentListener = listener
    }

    fun showProgress(show: Boolean) {
        // The content layout is visible only while an operation is in progress.
        binding.contentLayout.isVisible = show
    }

    interface DocumentListener {
        fun onScannerResult(screen: MessageScreen, type: String)
    }

    companion object {
        const val TYPE_SCAN_DOCUMENT: String = "SCAN_DOCUMENT"
        const val TYPE_SCAN_SIM_CARD: String = "SCAN_SIM_CARD"
        const val TYPE_REGISTRATION: String = "REGISTRATION"

        const val VERIDOC_CAMERA_REQUEST_CODE = 1010
        private const val MENU_ID_DOC_TYPE = 111

        /**
         * A null operationType is stored as a null string, so onViewCreated keeps
         * TYPE_SCAN_DOCUMENT.
         */
        fun newInstance(operationType: String? = null): DocumentScannerFragment {
            return DocumentScannerFragment().apply {
                arguments = Bundle().apply { putString("operationType", operationType) }
            }
        }
    }
}
