/*
 * Shows a loader while MNPLoaderViewModel, created with the "transform_token" loader argument,
 * transforms the token, and moves on when a result arrives. Success navigates through the injected
 * Router to the screen from the pin-creation ScreenProvider. An error offers to run the transform
 * again or go back. Any other status, or a null result, leaves the loader on screen.
 */
package my.beeline.selfservice.ui.mnp.mnploader

import my.beeline.selfservice.R
import org.koin.core.parameter.parametersOf
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.pin.create.ScreenProvider
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.ui.BaseFragment
import navigation4.Router
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.core.os.bundleOf

class MNPTokenTransformLoaderFragment : BaseFragment() {

    private val viewModel: MNPLoaderViewModel by viewModel {
        parametersOf(bundleOf("loader" to "transform_token"))
    }

    private val router: Router by inject()
    private val createPinScreenProvider: ScreenProvider by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_loader, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.loaderResult().observe(viewLifecycleOwner) { result: Result<*>? ->
            when (result?.status) {
                // Unlike the status loader, success goes through the Router rather than the
                // navigation controller, and nothing is popped first.
                Status.SUCCESS -> router.navigateTo(createPinScreenProvider.getScreen())

                // Retry reruns the token transform on the same view model, so its outcome comes
                // back through this same observer.
                Status.ERROR -> showErrorWithRetry(
                    getExceptionMessage(result?.error),
                    { viewModel.transformSelfServiceTokenToMainAppToken() },
                    { goBack() },
                    false
                )

                else -> {}
            }
        }
    }
}
