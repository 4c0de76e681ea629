/*
 * Handles a captured face photo: the base fragment's photo listener logs an analytics event, sets
 * the taken flag and passes the bitmap to the Koin-provided view model, whose command stream is
 * observed by a FacePhotoCommandObserver bound to this fragment.
 */
package my.beeline.selfservice.ui.buynumber.face

import android.os.Bundle
import android.view.View

import app.common.core.analytics.Analytics
import app.common.core.ui.purchase.face.BaseFacePhotoFragment
import app.common.core.ui.purchase.face.FacePhotoCommandObserver
import app.common.core.ui.purchase.face.FacePhotoViewModel

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class NumberPurchaseFacePhotoFragment : BaseFacePhotoFragment() {
    private val viewModel by viewModel<FacePhotoViewModel>()
    private val analytics by inject<Analytics>()

    override fun V0() {
        super.V0()
        // Removing earlier observers first keeps repeated calls from stacking observers, which
        // would handle each command more than once.
        viewModel.command.removeObservers(viewLifecycleOwner)
        viewModel.command.observe(viewLifecycleOwner, FacePhotoCommandObserver(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each photo taken runs this listener, so every shot logs the event and is saved again
        // through the view model.
        setOnPhotoTakenListener { bitmap ->
            analytics.logEvent("Успешное_селфи")
            isPhotoTaken = true
            viewModel.savePhoto(bitmap)
        }
    }
}
