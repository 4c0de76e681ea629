/*
 * Builds its view in code with no layout file: a progress bar and an error line, both hidden, over
 * one text row per host region. The host reports a selection's outcome by calling hideLoading or
 * loadingError; the sheet's own cancellation goes out through onCancel.
 */
package regionsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.transport.TransportFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import my.beeline.hub.R
import my.beeline.hub.utils.ErrorType
import my.beeline.hub.utils.Event

/**
 * Region sheet of the host [TransportFragment]: a tap on one of its regions selects it through the
 * host's view model and shows loading until the host reports success ([hideLoading], then
 * [onAction]) or an error ([loadingError]).
 */
class RemoteConfigRegionsBottomSheet : BottomSheetDialogFragment() {
    var onAction: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null
    private var progress: ProgressBar? = null
    private var errorText: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast fails unless the sheet is shown from a TransportFragment's child fragment
        // manager.
        val host = parentFragment as TransportFragment
        val layout = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        progress = ProgressBar(requireContext()).apply { visibility = View.GONE }
        errorText = TextView(requireContext()).apply { visibility = View.GONE }
        layout.addView(progress)
        layout.addView(errorText)
        // Rows are built once from the host's regions when the view is created; a later change to
        // that list adds no rows.
        host.regions.forEach { model ->
            layout.addView(TextView(requireContext()).apply {
                text = model.name
                setOnClickListener {
                    // Clears an earlier error before the new attempt; another tap while loading
                    // calls selectRegion again.
                    errorText?.visibility = View.GONE
                    progress?.visibility = View.VISIBLE
                    host.viewModel.selectRegion(model)
                }
            })
        }
        return layout
    }

    fun hideLoading() {
        progress?.visibility = View.GONE
        onAction?.invoke()
    }

    fun loadingError(error: Event<ErrorType>) {
        progress?.visibility = View.GONE
        // Progress hides on every error, but the message shows only for an event not yet handled,
        // so a redelivered event adds no message.
        error.getContentIfNotHandled()?.let {
            errorText?.setText(R.string.transport_error)
            errorText?.visibility = View.VISIBLE
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancel?.invoke()
    }
}
