/*
 * Hosts a document scanner. The fragment sets up the Veridoc camera component inside its layout,
 * lets the user pick a document type from a bottom sheet, and forwards each recognition outcome
 * through one listener. ValvoNoScreen is rendered into the fragment's compose view. It registers
 * that listener, sends recognised results through ValvoNoViewModel, shows a progress dialog, and
 * once a result is stored shows the confirmation screen that finishes the activity. The chosen
 * type lives in selectedDocumentType, starts at -1 until a choice is made, and survives recreation
 * through the saved-state bundle. onResume drives startup: it rebuilds the toolbar menu and,
 * unless sending is under way, checks the CPU and camera permission before configuring the camera.
 */
package my.beeline.hub.core_identification.valvono

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.Fragment
import kz.galritro.veridoc.sdk.VeridocInitializer
import kz.galritro.veridoc.sdk.dependency.ICameraCaptureListener
import kz.galritro.veridoc.sdk.model.DocumentType
import kz.galritro.veridoc.sdk.model.RecognitionMode
import kz.galritro.veridoc.sdk.ui.CameraCaptureComponent
import my.beeline.hub.compose.fragment.setFragmentContent
import my.beeline.hub.core.common.utils.filterPermissions
import androidx.compose.foundation.layout.Row
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import android.content.Intent
import my.beeline.hub.core_identification.IdentificationActivity
import my.beeline.hub.core_identification.UserScanResultScreen
import my.beeline.hub.localization.EmptyLocalizationManager
import my.beeline.selfservice.data.IdData
import org.koin.android.ext.android.get
import my.beeline.hub.core.permission.DialogAction
import my.beeline.hub.core.permission.PermissionDialogFactory
import my.beeline.selfservice.ui.dialog.DialogBottomItemsList
import my.beeline.hub.core_identification.R
import my.beeline.hub.core_identification.databinding.FragmentDocsScannerBinding
import my.beeline.selfservice.databinding.VeridocLayoutBinding
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.localization.LocalizationManager
import org.koin.android.ext.android.inject
import android.app.Activity
import android.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import java.util.ArrayList
import java.util.HashMap
import my.beeline.selfservice.ui.dialog.DialogItem
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import timber.log.Timber

/**
 * The lifecycle drives the scanner: onResume starts or restarts it, onPause stops it, and
 * onDestroyView and onDestroy release it. The fragment also receives the camera callbacks and the
 * permission dialog's answers.
 */
open class BaseValvoNoFragment : Fragment(), ICameraCaptureListener, DialogAction{

    /**
     * Holds the sheet currently shown, so a new one can replace it and onStop can dismiss it; it
     * is null when no sheet is shown.
     */
    private var documentSelectorSheet: DialogBottomItemsList? = null
    /**
     * The receiver of scan outcomes gets the result map, whether recognition succeeded, and the
     * document type active at that moment. ValvoNoScreen sets it, and a later set replaces the
     * earlier listener.
     */
    private var valvoNoResultListener: ((HashMap<String, String>, Boolean, Int) -> Unit)? = null
    /**
     * ValvoNoScreen sets this to true once a recognised result is being sent; while it is true,
     * onResume does not restart the camera.
     */
    var blockCameraWhileSendingData = false

    private val localizationManager: LocalizationManager by inject()

    /**
     * Fixed at construction; false makes startCameraIfPermitted show a dialog that closes the
     * activity instead of starting the camera.
     */
    private val veridocSupported: Boolean

    /**
     * Runs at construction, before any lifecycle callback, so the flag is ready when onCreateView
     * passes it to the screen.
     */
    init {
        val arch = System.getProperty("os.arch")
        val appLog = "CPU architecture = $arch"
        println(appLog)
        // Veridoc is only initialised on non-x86 architectures
        veridocSupported = arch != "x86_64" && arch != "i686"
        if(veridocSupported) VeridocInitializer.init()
    }

    companion object {}

    private var cameraCaptureComponent: CameraCaptureComponent? = null

    /**
     * Non-null only between onCreateView and onDestroyView; outside that window configureCamera
     * returns null without doing anything.
     */
    private var binding: FragmentDocsScannerBinding? = null

    /**
     * The document type code: -1 means nothing is chosen yet, and 1, 3 and 4 are the codes the
     * selector sheet produces. Any other value makes configureCamera tear the camera down.
     */
    var selectedDocumentType = -1
    /**
     * Compose state read by ValvoNoScreen; showProgress toggles it to show or hide the blocking
     * progress dialog.
     */
    private val loading: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Starts false, so the no-camera screen covers the camera until startCameraIfPermitted finds
     * the permission; onDialogCancel sets it back to false.
     */
    private val cameraPermissionGranted = mutableStateOf(false)
    /**
     * When a subclass returns true, onResume leaves the toolbar menu untouched and adds no
     * document-type item.
     */
    open fun isFinishIconVisible(): Boolean = false

    fun setValvoNoResultListener(listener: (HashMap<String, String>, Boolean, Int) -> Unit) {
        valvoNoResultListener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The type written by onSaveInstanceState is restored here, before onResume. The restart
        // therefore configures the camera for that type instead of opening the selector.
        if (savedInstanceState != null) {
            selectedDocumentType = savedInstanceState.getInt("selectedDocumentType")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FrameLayout {
        binding = FragmentDocsScannerBinding.inflate(layoutInflater, container, false)
        // The screen receives this fragment and the binding as they are now. onDestroyView clears
        // the binding, and the next onCreateView builds fresh content.
        binding!!.compose.setFragmentContent {
            InitiumTheme {
                ValvoNoScreen(
                    veridocSupported = veridocSupported,
                    loading = loading,
                    cameraPermissionGranted = cameraPermissionGranted,
                    fragment = this,
                    binding = binding
                )
            }
        }
        return binding!!.root
    }
    /**
     * Picks the next step. On an unsupported CPU it shows a dialog that finishes the activity. If
     * the camera permission is missing, it opens the permission dialog, whose answer returns
     * through onPermissionResult or onDialogCancel. Otherwise it starts the camera for the saved
     * type, or opens the selector first when the type is -1.
     */
    fun startCameraIfPermitted() {
        if (!veridocSupported) {
            // If the fragment has no context, nothing is shown and the method returns.
            AlertDialog.Builder(context?: return)
                .setMessage("Veridoc. CPU architecture not supported")
                .setPositiveButton(android.R.string.ok) { _, _ -> activity?.finish() }.show()
            return
        }
        val missedPermissions = requireContext().filterPermissions(Manifest.permission.CAMERA)
        // A non-empty list from filterPermissions is treated as the camera permission being
        // missing.
        if (missedPermissions.isNotEmpty()) {
            PermissionDialogFactory.getPermissionDialog(requireActivity(), Manifest.permission.CAMERA).show(childFragmentManager, null)
        } else {
            cameraPermissionGranted.value = true
            if (selectedDocumentType == -1) {
                showDocumentSelector()
            } else {
                configureCamera(selectedDocumentType)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The navigation click and the menu are set again on every resume; clearing the menu first
        // keeps only one document-type item.
        binding?.simpleToolbar?.apply {
            setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
            setNavigationIcon(R.drawable.ic_arrow_back)
            if (!isFinishIconVisible()) {
                menu.clear()
                menu.add(Menu.NONE, Menu.NONE, 0, localizationManager.getString("document_type")).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
                setOnMenuItemClickListener {
                    showDocumentSelector()
                    true
                }
            }
        }
        // While a recognised result is being sent, coming back to the screen does not restart
        // scanning.
        if (!blockCameraWhileSendingData) {
            startCameraIfPermitted()
        }
    }

    override fun onPause() {
        super.onPause()
        // Only stops capture: the component is kept, and configureCamera starts it again on the
        // next resume.
        cameraCaptureComponent?.stop()
    }

    override fun onDialogCancel() {
        // Dismissing the permission dialog brings the no-camera screen back.
        cameraPermissionGranted.value = false
    }

    override fun onPermissionResult(permissions: List<String>) {
        // An empty list leads to the document selector; a non-empty one goes back through
        // startCameraIfPermitted, which checks the permission again.
        if (permissions.isNullOrEmpty()) showDocumentSelector() else startCameraIfPermitted()
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only request code 1010 is handled. If every permission is granted, the selector opens;
        // if any is denied, the permission check runs again and shows the permission dialog while
        // the permission is still missing.
        if (requestCode == 1010) {
            val notGranted = grantResults.filter { it != PackageManager.PERMISSION_GRANTED }
            if (notGranted.isNullOrEmpty()) {
                showDocumentSelector()
            } else {
                startCameraIfPermitted()
            }
        }
    }

    fun showDocumentSelector() {
        // Dismissing the previous sheet first keeps at most one selector open; choosing an item
        // calls configureCamera with the mapped type.
        documentSelectorSheet?.dismissAllowingStateLoss()
        documentSelectorSheet = requireActivity().getDocumentSelectorBottomSheet(::configureCamera, localizationManager)
        documentSelectorSheet?.show(childFragmentManager, null)
    }

    override fun onStop() {
        super.onStop()
        // Clearing the field here keeps no sheet open across a stop; the next resume opens a new
        // one if no type is chosen yet.
        documentSelectorSheet?.dismissAllowingStateLoss()
        documentSelectorSheet = null
    }

    /**
     * Returns null only when the view is gone; otherwise it returns the binding, whether the
     * camera was started or torn down.
     */
    private fun configureCamera(documentType: Int): FragmentDocsScannerBinding? {
        val binding = binding ?: return null
        // The type is stored before the switch, so even an unrecognised code is remembered and
        // saved.
        selectedDocumentType = documentType
        // Stopping first lets an existing component change its document type and mode before it is
        // started again below.
        cameraCaptureComponent?.stop()
        // The component is created once per view and then reused. The layout is emptied first, so
        // only one camera view is ever attached.
        if (cameraCaptureComponent == null) {
            binding.cameraLayout.removeAllViews()
            val containerBinding = VeridocLayoutBinding.inflate(LayoutInflater.from(requireContext()), binding.cameraLayout, false)
            cameraCaptureComponent = containerBinding.cameraCaptureComponent
            binding.cameraLayout.addView(containerBinding.root)
            cameraCaptureComponent?.setCameraCaptureListener(this)
        }
        // Types 1 and 4 are scanned as a single passport page, type 3 as a two-sided identity document
        when (documentType) {
            1, 4 -> {
                cameraCaptureComponent?.setDocumentType(DocumentType.PASSPORT)
                cameraCaptureComponent?.setRecognitionMode(RecognitionMode.SINGLE_IMAGE)
            }
            3 -> {
                cameraCaptureComponent?.setDocumentType(DocumentType.IDENTITY_DOCUMENT)
                cameraCaptureComponent?.setRecognitionMode(RecognitionMode.TWO_SIDED_DOCUMENT)
            }
            else -> {
                // Any other code destroys the component and empties the layout; the next valid
                // type then inflates a fresh component.
                cameraCaptureComponent?.destroy()
                cameraCaptureComponent = null
                binding.cameraLayout.removeAllViews()
                return binding
            }
        }
        cameraCaptureComponent?.start()
        return binding
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written before the superclass call; onViewCreated reads it back.
        outState.putInt("selectedDocumentType", selectedDocumentType)
        super.onSaveInstanceState(outState)

    }

    override fun onSuccessCallback(result: HashMap<String, String>) {
        // The type reported is the one active when the callback arrives; ValvoNoScreen passes it
        // on to sendDocInfo.
        valvoNoResultListener?.invoke(result, true, selectedDocumentType)
    }

    override fun onLogEventCallback(result: HashMap<String, String>) {}

    override fun onErrorCallback(result: HashMap<String, String>) {
        // A failed recognition reaches the listener with false; the listener set by ValvoNoScreen
        // acts only on true.
        valvoNoResultListener?.invoke(result, false, selectedDocumentType)
    }

    override fun onDestroyView() {
        // Released together with the view, because the component lives inside the binding's
        // cameraLayout; configureCamera creates a new one for the next view.
        cameraCaptureComponent?.destroy()
        cameraCaptureComponent = null
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // After onDestroyView the field is already null, so this call only acts if a component
        // still exists.
        cameraCaptureComponent?.destroy()
        cameraCaptureComponent = null
        super.onDestroy()
    }

    fun showProgress(isShow: Boolean) {
        // Drives the progress dialog in ValvoNoScreen, which also shows it while the view model's
        // own loading flag is set.
        loading.value = isShow
    }
}


/**
 * The scan screen's content over the camera: the document the scanner recognises is sent, a progress
 * shows meanwhile, then the data stored from it is shown to confirm, which hands it back to the
 * identification's caller; scanning again ends with [IdentificationActivity.RESULT_SCAN_AGAIN]. Without
 * the camera permission the screen asks for it.
 */
@Composable
fun ValvoNoScreen(
    veridocSupported: Boolean,
    loading: MutableState<Boolean>,
    cameraPermissionGranted: MutableState<Boolean>,
    fragment: BaseValvoNoFragment,
    binding: FragmentDocsScannerBinding?,
) {
    // Keyed on the fragment, so Koin is asked once per fragment instance rather than on every
    // recomposition.
    val localizationManager = remember(fragment) { fragment.get<LocalizationManager>() }
    // Registering inside remember runs once per fragment. Only recognised results block the camera
    // restart and are sent with their document type.
    val scan = remember(fragment) {
        fragment.get<ValvoNoViewModel>().also { vm ->
            fragment.setValvoNoResultListener { result, recognised, documentType ->
                if (recognised) {
                    fragment.blockCameraWhileSendingData = true
                    vm.sendDocInfo(result, documentType)
                }
            }
        }
    }
    val state by scan.uiState.collectAsState()
    // Once a send result exists, only the confirmation screen is drawn; the early return leaves
    // out the progress dialog and the permission screen.
    if (state.valvoNoResult != null) {
        // A view model of its own reads the document data the send has stored.
        val scanned = remember { fragment.get<ValvoNoViewModel>() }
        UserScanResultScreen(
            lm = localizationManager,
            vm = scanned,
            onSuccess = {
                fragment.requireActivity().run {
                    // The caller gets RESULT_OK, with the IdData stored under the name of the
                    // IdData class as the extra key.
                    setResult(Activity.RESULT_OK, Intent().putExtra(IdData::class.java.name, scanned.uiState.value.idData))
                    finish()
                }
            },
            onCancel = {
                fragment.requireActivity().run {
                    setResult(IdentificationActivity.RESULT_SCAN_AGAIN)
                    finish()
                }
            },
        )
        return
    }
    // Either flag shows the dialog. Its empty dismiss handler keeps it on screen until both flags
    // are false.
    if (loading.value || state.isLoading) {
        Dialog(onDismissRequest = {}) { CircularProgressIndicator() }
    }
    // On an unsupported CPU this screen is skipped, because startCameraIfPermitted shows its own
    // dialog.
    if (veridocSupported && !cameraPermissionGranted.value) {
        NoCameraScreen(
            onBackClick = { fragment.requireActivity().onBackPressedDispatcher.onBackPressed() },
            onClick = { fragment.startCameraIfPermitted() },
            localizationManager = localizationManager,
            modifier = Modifier.fillMaxSize(),
        )
    }
}

/** The no-camera screen's top bar: back and the screen's title. */
@Composable
private fun BlockDismissLambda(onBackClick: () -> Unit, localizationManager: LocalizationManager) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBackClick) {
            Icon(painter = painterResource(R.drawable.ic_arrow_back), contentDescription = null)
        }
        Text(text = localizationManager.getString("identification"), style = InitiumTheme.typography.h4)
    }
}

@Composable
fun ValvoNoScreen() {
    val context = LocalContext.current

    val camera = object : ICameraCaptureListener {
        override fun onErrorCallback(result: HashMap<String, String>) {

        }

        override fun onLogEventCallback(result: HashMap<String, String>) {

        }

        override fun onSuccessCallback(result: HashMap<String, String>) {

        }

    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {},
    ) { paddingValues ->
        Timber.d("KatView this create")

        AndroidView(
            factory = { viewContext -> FrameLayout(viewContext) },
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            update = { view ->
                view.tag = camera
            }
        )
    }

}


/**
 * Shown over the camera while the permission is missing. It has an illustration, a title and an
 * explanation, and a weighted spacer pins the button to the bottom; the button runs the permission
 * check again.
 */
@Composable
fun NoCameraScreen(
    onBackClick: () -> Unit,
    onClick: () -> Unit,
    localizationManager: LocalizationManager,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
                backgroundColor = InitiumTheme.colors.backgroundColors.primary,
                elevation = 0.dp,
            ) {
                BlockDismissLambda(
                    onBackClick = onBackClick,
                    localizationManager = localizationManager,
                )
            }
        },
        backgroundColor = InitiumTheme.colors.backgroundColors.primary,
    ) {
        Column(
            modifier = Modifier
                .padding(it)
                .padding(horizontal = 16.dp, vertical = 40.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = my.beeline.hub.core.permission.R.drawable.ic_cam_perm_cancel),
                contentDescription = null,
                modifier = Modifier.size(240.dp)
            )

            Spacer(modifier = Modifier.height(12.dp))

            Text(
                text = localizationManager.getString("permission_disabled_camera_title"),
                style = InitiumTheme.typography.h4,
            )

            Spacer(modifier = Modifier.height(8.dp))

            Text(
                text = localizationManager.getString("camera_permission.declined.description"),
                style = InitiumTheme.typography.body1,
                textAlign = TextAlign.Center,
            )

            Spacer(
                modifier = Modifier
                    .weight(1f)
            )

            InitiumStandardButton(
                text = localizationManager.getString("allow_access"),
                onClick = onClick,
            )
        }
    }
}

/**
 * Preview of the no-camera screen with no-op callbacks and an EmptyLocalizationManager.
 */
@Preview
@Composable
fun PreviewDevicesNoCameraScreen() {
    InitiumTheme {
        val localizationManager = EmptyLocalizationManager()
        NoCameraScreen(
            onBackClick = {},
            onClick = {},
            localizationManager = localizationManager,
        )
    }
}


/**
 * Builds the document-type sheet. Row 0 carries the icon and the grey colour and selects nothing.
 * Rows 1 to 3 are choices, and each row index is turned into a type code before setDocType runs.
 */
fun Activity.getDocumentSelectorBottomSheet(
    setDocType: (Int) -> Unit,
    localizationManager: LocalizationManager,
): DialogBottomItemsList {
    // Each item is inserted at the position equal to its first argument.
    val testFruits: MutableList<DialogItem> = ArrayList()
    testFruits.add(
        0, DialogItem(
            0,
            R.drawable.ic_verification_documents,
            localizationManager.getString("doc.national_id"),
            Color.parseColor("#8F929D")
        )
    )
    // Same label as row 0, but this row is a choice and maps to type 3, the two-sided identity
    // document.
    testFruits.add(
        1, DialogItem(
            1,
            null,
            localizationManager.getString("doc.national_id"),
            null
        )
    )
    // Maps to type 1, a single-page passport scan.
    testFruits.add(
        2, DialogItem(
            2,
            null,
            localizationManager.getString("passport"),
            null
        )
    )
    // Maps to type 4, which configureCamera scans the same way as type 1.
    testFruits.add(
        3, DialogItem(
            3,
            null,
            localizationManager.getString("doc.nonresident.passport"),
            null
        )
    )
    val dialogBottomItemsList = DialogBottomItemsList.create(testFruits)
    dialogBottomItemsList.setListener(object : DialogBottomItemsList.Listener {
        // For example, tapping row 2 calls setDocType(1), which configureCamera turns into a
        // single-image passport scan. Index 0 and any other index call nothing.
        override fun onItemSelected(index: Int) {
            // Item 0 is the header; the others map to document type codes
            when (index) {
                1 -> {
                    setDocType.invoke(3)
                }

                2 -> {
                    setDocType.invoke(1)
                }

                3 -> {
                    setDocType.invoke(4)
                }

            }
        }
    })
    return dialogBottomItemsList
}
