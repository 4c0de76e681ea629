package oo

import androidx.lifecycle.Observer
import my.beeline.hub.ui.qr.myqr.MyQRFragment

/**
 * MyQRFragment's observer of the view model's loading flag (the sign-in request): it is mirrored
 * into the screen's progress flag.
 */
class LoadingStateHandler(private val fragment: MyQRFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.viewModel.progress.set(value)
    }
}
