/*
 * Base fragment for camera-driven capture screens. It inflates FragmentBiometryBinding, draws a
 * compose header whose close button follows a snapshot state, and tracks whether the camera counts
 * as started. The flag is set on resume and cleared on pause. When the CAMERA permission is
 * missing, startCamera shows the permission dialog instead and waits for onPermissionResult or
 * onDialogCancel. Subclasses supply resultListener and may override navigateBack.
 */
package my.beeline.hub.core.biometry.ui

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.IconButton
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import my.beeline.hub.compose.fragment.setFragmentContent
import my.beeline.hub.core.biometry.BiometryResultListener
import my.beeline.hub.core.biometry.databinding.FragmentBiometryBinding
import my.beeline.hub.core.common.utils.filterPermissions
import my.beeline.hub.core.permission.DialogAction
import my.beeline.hub.core.permission.PermissionDialogFactory
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Base of the face screens: asks for the camera, shows the header with its close button and the
 * progress bar, and hands the capture outcome to the subclass's [resultListener].
 */
abstract class BiometryFragment : Fragment(), DialogAction {

    abstract val resultListener: BiometryResultListener

    private var _binding: FragmentBiometryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws
     * NullPointerException.
     */
    val binding: FragmentBiometryBinding get() = _binding!!

    /**
     * Compose state, so setFinishIconVisible recomposes the header, adding or removing the close
     * button. It starts hidden.
     */
    private val finishIconVisible = mutableStateOf(false)
    val isFinishIconVisible: Boolean get() = finishIconVisible.value

    /** True while the camera is started and permitted. */
    var isCameraStarted = false
        private set

    fun setFinishIconVisible(visible: Boolean) {
        finishIconVisible.value = visible
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentBiometryBinding.inflate(inflater, container, false)
        binding.compose.setFragmentContent {
            InitiumTheme {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    if (finishIconVisible.value) {
                        IconButton(onClick = ::navigateBack) { AbstractBiometryFragmentCloseIcon.instance() }
                    }
                }
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Each resume runs startCamera again, so a permission granted while the fragment was
        // paused is seen on return.
        startCamera()
    }

    override fun onPause() {
        super.onPause()
        stopCamera()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the view references once the view is gone, since the fragment
        // can outlive its view.
        _binding = null
    }

    /** Starts the camera, asking for the permission first when it is missing. */
    fun startCamera() {
        // A non-empty result leads to the permission dialog instead of marking the camera started.
        if (requireContext().filterPermissions(Manifest.permission.CAMERA).isNotEmpty()) {
            PermissionDialogFactory.getPermissionDialog(requireActivity(), Manifest.permission.CAMERA)
                .show(childFragmentManager, null)
            // Returning early leaves isCameraStarted unchanged until the dialog reports back
            // through onPermissionResult or onDialogCancel.
            return
        }
        isCameraStarted = true
    }

    fun stopCamera() {
        isCameraStarted = false
    }

    fun showProgress(inProgress: Boolean) {
        // The null check lets this run after onDestroyView without throwing; in that case it does
        // nothing.
        _binding?.progressBar?.isVisible = inProgress
    }

    /** The close button; by default the same as the back button. */
    open fun navigateBack() {
        // Goes through the activity's back dispatcher, so any registered back callbacks run just
        // as for a system back press.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onPermissionResult(permissions: List<String>) {
        // Calling startCamera again re-checks the permission rather than trusting the list. An
        // empty list leaves the camera unstarted until the next resume.
        if (permissions.isNotEmpty()) startCamera()
    }

    override fun onDialogCancel() {
        isCameraStarted = false
    }
}
