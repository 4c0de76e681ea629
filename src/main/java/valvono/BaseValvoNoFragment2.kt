/*
 * Runs a document-scanning screen. It checks CPU support and the camera permission, lets the user
 * pick a document type in a bottom sheet, and drives a Veridoc CameraCaptureComponent inside the
 * fragment's FrameLayout. Control starts in onResume and goes to startCameraFlow, which leads to
 * the permission dialog, showDocumentSelector or setupCaptureForType; the permission callbacks
 * feed back into those same methods. The Compose state fields cameraAllowed and
 * permissionDialogVisible are shared with the Compose content that onCreateView sets up. Capture
 * results go to resultCallback together with the selected type, and the type is kept across
 * recreation through the saved instance state.
 */
package valvono

import my.beeline.hub.R
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.binding2.ToolbarComposeBinding
import app.permission.PermissionCallback
import app.utils.ComponentUtils
import compose.setComposeContent
import identification.DialogItemsBottomSheet
import kz.galritro.veridoc.sdk.VeridocInitializer
import kz.galritro.veridoc.sdk.dependency.ICameraCaptureListener
import kz.galritro.veridoc.sdk.model.DocumentType
import kz.galritro.veridoc.sdk.model.RecognitionMode
import kz.galritro.veridoc.sdk.ui.CameraCaptureComponent
import localization.Translator
import my.beeline.hub.identification.DialogItem
import org.koin.android.ext.android.getKoinScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewCompositionStrategy
import my.beeline.hub.core.common.utils.filterPermissions
import org.koin.core.annotation.KoinInternalApi
import java.util.HashMap

/**
 * Serves as the Veridoc capture listener and as the target for permission callbacks; it is open,
 * so subclasses can override isFinishIconVisible and use the protected fields.
 */
@OptIn(KoinInternalApi::class)
open class BaseValvoNoFragment2 : Fragment(), ICameraCaptureListener, PermissionCallback {

  /**
   * Looked up from the Koin scope on first access, in onResume or showDocumentSelector, rather
   * than while the fragment is being constructed.
   */
  private val localizationManager by lazy { getKoinScope().get<Translator>(Translator::class, null, null) }
  /**
   * Evaluated once per instance when the fragment is constructed: x86_64 and i686 give false and
   * any other value gives true, for example aarch64; a null os.arch also gives true, since null
   * differs from both strings.
   */
  private val cameraSupported = run {
    val arch = System.getProperty("os.arch")
    println("CPU architecture = $arch")
    arch != "x86_64" && arch != "i686"
  }

  /**
   * Kotlin runs initializers and init blocks in source order, so this block must stay below
   * cameraSupported; placed above it, it would read the default false and never initialize
   * Veridoc.
   */
  init {
    // Veridoc is only initialized on supported CPU architectures
    if (cameraSupported) {
      VeridocInitializer.init()
    }
  }

  /**
   * Set in onCreateView; setupCaptureForType needs its root and onResume needs its toolbar, and
   * both do nothing while it is null.
   */
  private var binding: ToolbarComposeBinding? = null
  private var documentSelector: DialogItemsBottomSheet? = null
  /**
   * Created in setupCaptureForType on the first supported type; released on an unsupported type,
   * in onDestroyView and in onDestroy.
   */
  private var captureComponent: CameraCaptureComponent? = null
  /**
   * Only read, in onResume. Nothing in this class sets it, so unless a subclass does, every resume
   * runs startCameraFlow.
   */
  protected var cameraStarted = false
  /**
   * The value -1 means no type has been chosen yet, which makes startCameraFlow open the selector.
   */
  var selectedDocumentType = -1
  /**
   * Receives the result map, true for success or false for an error, and the selected type; when
   * it is null, results are dropped.
   */
  protected var resultCallback: ((HashMap<String, String>, Boolean, Int) -> Unit)? = null

  val permissionDialogVisible = mutableStateOf(false)
  /**
   * When false, CameraScreenLambda shows NoCameraScreen. startCameraFlow sets it to true once the
   * camera permission is granted, and onDialogCancel sets it back to false.
   */
  val cameraAllowed = mutableStateOf(false)

  open val isFinishIconVisible: Boolean
    get() = false

  /**
   * Types 1 and 4 scan a passport as a single image, and type 3 scans an identity document on two
   * sides. Any other value, such as 0 or 2, destroys the component and empties the frame, but the
   * value still stays in selectedDocumentType.
   */
  fun setupCaptureForType(type: Int) {
    // Before onCreateView has built the binding, this returns at once without storing the type.
    val frameLayout = binding?.root as FrameLayout? ?: return
    selectedDocumentType = type
    // An existing component is stopped and reused with the new settings rather than recreated.
    captureComponent?.stop()
    if (captureComponent == null) {
      frameLayout.removeAllViews()
      // Inflated without attaching, so the cast runs before addView; a layout whose root is not a
      // CameraCaptureComponent fails with ClassCastException.
      val view = LayoutInflater.from(requireContext()).inflate(R.layout.include_camera_component, frameLayout, false)

      captureComponent = view as CameraCaptureComponent? ?: throw NullPointerException("rootView")
      frameLayout.addView(view)
      captureComponent?.setCameraCaptureListener(this)
    }
    when (type) {
      1, 3 -> when (type) {
        1 -> {
          captureComponent?.setDocumentType(DocumentType.PASSPORT)
          captureComponent?.setRecognitionMode(RecognitionMode.SINGLE_IMAGE)
        }
        3 -> {
          captureComponent?.setDocumentType(DocumentType.IDENTITY_DOCUMENT)
          captureComponent?.setRecognitionMode(RecognitionMode.TWO_SIDED_DOCUMENT)
        }
      }
      4 -> {
        captureComponent?.setDocumentType(DocumentType.PASSPORT)
        captureComponent?.setRecognitionMode(RecognitionMode.SINGLE_IMAGE)
      }
      else -> {
        captureComponent?.destroy()
        captureComponent = null
        frameLayout.removeAllViews()
        return
      }
    }
    // Only types 1, 3 and 4 reach this line, because the else branch returns.
    captureComponent?.start()
  }

  /**
   * Each required child is looked up by ID, and a missing one throws NullPointerException naming
   * the resource.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val inflate = layoutInflater.inflate(R.layout.fragment_document_scan, container, false)
    val id1: Int = R.id.camera_container
    val cameraContainer = ViewBindings.findChildViewById<FrameLayout>(inflate, id1) ?: throw NullPointerException(
      "Missing required view with ID: " + inflate.resources.getResourceName(
        id1
      )
    )
    val toolbarId: Int = R.id.toolbar_compose
    val composeView = ViewBindings.findChildViewById<ComposeView>(inflate, toolbarId) ?: throw NullPointerException(
      "Missing required view with ID: " + inflate.resources.getResourceName(
        toolbarId
      )
    )
    val toolbar = ViewBindings.findChildViewById<Toolbar>(inflate, R.id.toolbar) ?: throw NullPointerException(
      "Missing required view with ID: " + inflate.resources.getResourceName(
        R.id.toolbar
      )
    )

    // setupCaptureForType also casts the binding root to FrameLayout, so the layout root must stay
    // a FrameLayout.
    val root = inflate as FrameLayout
    binding = ToolbarComposeBinding(root, cameraContainer, composeView, toolbar)
    composeView.setComposeContent(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed) {
      ScanFragmentContent(this).invoke(currentComposer, 0)
    }

    return root
  }

  /**
   * The capture component is also released in onDestroyView, so a new view gets a fresh one.
   */
  override fun onDestroyView() {
    captureComponent?.destroy()
    captureComponent = null
    super.onDestroyView()
  }

  override fun onDestroy() {
    captureComponent?.destroy()
    captureComponent = null
    super.onDestroy()
  }

  /**
   * Turning cameraAllowed off makes the Compose layer show the no-camera screen with its allow
   * button.
   */
  override fun onDialogCancel() {
    cameraAllowed.value = false
  }

  override fun onErrorCallback(result: HashMap<String, String>) {
    resultCallback?.invoke(result, false, selectedDocumentType)
  }

  override fun onLogEventCallback(result: HashMap<String, String>) {
    // do nothing
  }

  /**
   * Capture is not restarted directly in onResume; it restarts through startCameraFlow and
   * setupCaptureForType.
   */
  override fun onPause() {
    super.onPause()
    captureComponent?.stop()
  }

  /**
   * An empty list opens the selector. Otherwise startCameraFlow checks the permission again and
   * asks once more if it is still missing.
   */
  override fun onPermissionResult(permissions: List<String>) {
    if (permissions.isEmpty()) {
      showDocumentSelector()
    } else {
      startCameraFlow()
    }
  }

  @Deprecated("Deprecated in Java")
  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    when (requestCode) {
      // The selector opens when no result is non-granted, which is also true for an empty array.
      // For example, [GRANTED] opens the selector, while [DENIED] goes back to startCameraFlow;
      // request codes other than 1010 are ignored.
      1010 ->
        if (grantResults.filterNot { it == PackageManager.PERMISSION_GRANTED }.isEmpty()) {
          showDocumentSelector()
        } else {
          startCameraFlow()
        }
    }
  }

  override fun onResume() {
    super.onResume()
    (binding?.content as Toolbar?)?.run {
      setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
      setNavigationIcon(R.drawable.ic_up)
      // The menu is cleared before the entry is added, so repeated resumes leave a single item.
      if (isFinishIconVisible.not()) {
        val localizedString = localizationManager.translate("document_type")
        menu.clear()
        menu.add(0, 0, 0, localizedString).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        setOnMenuItemClickListener {
          showDocumentSelector()
          true
        }
      }
    }
    // With cameraStarted false, every resume repeats the check. After a pause, this restarts
    // capture for a stored type or reopens the selector.
    if (!cameraStarted) startCameraFlow()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    outState.putInt("selectedDocumentType", selectedDocumentType)
    super.onSaveInstanceState(outState)
  }

  /**
   * dismissAllowingStateLoss is used because the state may already be saved by onStop.
   */
  override fun onStop() {
    super.onStop()
    documentSelector?.dismissAllowingStateLoss()
    documentSelector = null
  }

  override fun onSuccessCallback(result: HashMap<String, String>) {
    resultCallback?.invoke(result, true, selectedDocumentType)
  }

  /**
   * This runs before onResume, so the restored type is already in place when startCameraFlow reads
   * it; a fresh start keeps -1.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    if (savedInstanceState != null) {
      selectedDocumentType = savedInstanceState.getInt("selectedDocumentType")
    }
  }

  fun startCameraFlow() {
    if (cameraSupported.not()) {
      // Without a context no alert can be built, so the call does nothing; the OK button navigates
      // back.
      val ctx = context ?: return
      AlertDialog.Builder(ctx)
        .setMessage("Veridoc. CPU architecture not supported")
        .setPositiveButton(android.R.string.ok) { _, _ -> requireActivity().onBackPressedDispatcher.onBackPressed() }
        .show()
      return
    }
    // An empty result from filterPermissions is taken to mean the permission is granted.
    if (requireContext().filterPermissions("android.permission.CAMERA").isEmpty()) {
      // camera permission is granted
      cameraAllowed.value = true
      if (selectedDocumentType == -1) {
        showDocumentSelector()
      } else setupCaptureForType(selectedDocumentType)
    } else {
      // camera permission is missing, ask the user for it
      ComponentUtils.newPermissionDialog(requireActivity(), "android.permission.CAMERA")
        .show(childFragmentManager, null)
    }
  }

  /**
   * Builds items with ids 0 to 3, of which only the first has an icon and the subtitle color. The
   * chosen id goes straight to setupCaptureForType.
   */
  fun showDocumentSelector() {
    val dialogSubtitleTextColor = Color.parseColor("#8F929D")
    documentSelector?.dismissAllowingStateLoss()
    // requireActivity throws IllegalStateException when the fragment is not attached, which stops
    // the method before any dialog is built.
    requireActivity()
    val localizationManager = localizationManager
    val items = arrayListOf(
      DialogItem(
        0,
        R.drawable.af_ic_card,
        localizationManager.translate("doc.national_id"),
        dialogSubtitleTextColor
      ),
      DialogItem(
        1,
        null,
        localizationManager.translate("doc.national_id"),
        null
      ),
      DialogItem(
        2,
        null,
        localizationManager.translate("passport"),
        null
      ),
      DialogItem(
        3,
        null,
        localizationManager.translate("doc.nonresident.passport"),
        null
      )
    )
    documentSelector = DialogItemsBottomSheet().apply {
      arguments = Bundle().apply {
        putSerializable("items", items)
      }
      callback = { type: Int -> setupCaptureForType(type) }
    }
    documentSelector?.show(childFragmentManager, null)
  }

}
