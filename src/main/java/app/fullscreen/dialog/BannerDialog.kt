package app.fullscreen.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import synomex.DialogCallback
import my.beeline.hub.R
import my.beeline.hub.data.models.BannerResponse
import app.designsystem.theme.Theme
import compose.createComposeView
import my.beeline.hub.utils.parcelable

class BannerDialog : DialogFragment() {

    /**
     * Resolved lazily on first click, so the host is looked up after attachment; a parent fragment
     * takes precedence over the activity, and a host not implementing DialogCallback throws
     * ClassCastException.
     */
    private val listener: Lazy<DialogCallback> = lazy {
        (parentFragment ?: requireActivity()) as DialogCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createComposeView {
        Theme {
            Banner(
                onAction = ::onConnectClick,
                onClick = ::onCloseClick,
                banner = requireNotNull(requireArguments().parcelable<BannerResponse>("banner_data")),
            )
        }
    }

    private fun onConnectClick(connectFlow: String) {
        listener.value.onResult(connectFlow)
        // The host is told the result before the dialog closes, for both connect and close.
        dismiss()
    }

    private fun onCloseClick() {
        listener.value.onCancel()
        dismiss()
    }
}
