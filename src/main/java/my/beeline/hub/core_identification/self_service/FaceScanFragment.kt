/*
 * Face capture screen built on BiometryFragment: a successful scan stops the camera and passes the
 * encoded image to FaceScanViewModel. The fragment pops itself off the back stack when the view
 * model emits a result, and it disables its root view while loading.
 */
package my.beeline.hub.core_identification.self_service

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import my.beeline.hub.core.biometry.BiometryResultListener
import my.beeline.hub.core.biometry.ui.BiometryFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class FaceScanFragment : BiometryFragment() {

	private val vm by viewModel<FaceScanViewModel>()

	/**
	 * onError and onFail only log, so the screen stays open.
	 */
	override val resultListener: BiometryResultListener = object : BiometryResultListener {
		override fun onError(error: Throwable) {
			Timber.e("BiometryResultListener::onError: $error")
		}

		override fun onFail(error: Throwable) {
			Timber.e("BiometryResultListener::onFail: $error")
		}

		override fun onSuccess(encodedImage: String?) {
			stopCamera()
			vm.onBiometryScanSuccess(encodedImage, FACE_SCAN_PURPOSE)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewLifecycleOwner.lifecycleScope.launch {
			vm.resultSharedFlow.collect { parentFragmentManager.popBackStack() }
		}
		viewLifecycleOwner.lifecycleScope.launch {
			// isLoading is a StateFlow, so its current value applies as soon as collection starts.
			vm.isLoading.collect { loading -> view.isEnabled = !loading }
		}
	}

	companion object {
		private const val FACE_SCAN_PURPOSE = "SHORT_NUMBER_PURCHASE"
	}
}
