/*
 * Hosts the rating survey as a fully expanded Compose bottom sheet, with its RatingComponent
 * resolved through Koin from the Args stored in the fragment's arguments. The "args_rating" entry
 * must be set before the fragment is created, as newInstance does, because the lazy properties
 * read it. The fragment passes itself to the component as the RatingDialogShowInApp callback.
 * showInAppReview then runs the Koin-provided InAppReviewService on the view lifecycle scope.
 */
package my.beeline.hub.feature.rating

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.arkivanov.decompose.defaultComponentContext
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import compose.createComposeView
import app.designsystem.theme.Theme
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import my.beeline.hub.feature.rating.api.RatingComponent
import my.beeline.hub.feature.rating.api.models.RatingData
import my.beeline.hub.feature.rating.api.models.RatingDisplayMode
import my.beeline.hub.feature.rating.api.models.RatingService
import my.beeline.hub.review.shared.InAppReviewService
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

/**
 * Bottom sheet for the rating survey; it also receives the view model's callback that opens the
 * in-app review.
 */
class RatingDialog : BottomSheetDialogFragment(), RatingDialogShowInApp {

    /**
     * Resolved from Koin on first use, so a dialog that never asks for a review never creates the
     * service.
     */
    private val reviewManagerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<InAppReviewService>()
    }

    private val componentLazy = lazy {
        // Arguments must hold an Args under "args_rating", as newInstance sets; otherwise
        // the !! throws on first access.
        val args = requireArguments().getParcelable<Args>("args_rating")!!
        // The component is created once for each fragment instance and is shared by every
        // recomposition of the view.
        get<RatingComponent> { parametersOf(defaultComponentContext(null), args, this) }
    }

    private val servicesLazy = lazy {
        requireArguments().getParcelable<Args>("args_rating")!!.service
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(1, 2132082989)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Together, the expanded state and skipCollapsed open the sheet at full height and dismiss
        // it without stopping at a collapsed peek.
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.skipCollapsed = true

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return createComposeView {
            Theme {
                RatingContent(
                    component = componentLazy.value,
                    onDismissDialogClick = { dismiss() },
                )
            }
            // Resizing the window for the soft keyboard keeps the survey's text input visible
            // above it.
            this.dialog?.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }
    }

    override fun showInAppReview() {
        // Tied to the view lifecycle, so the review request is cancelled when the view is
        // destroyed. Calling this while no view exists makes viewLifecycleOwner throw.
        viewLifecycleOwner.lifecycleScope.launch {
            val value = reviewManagerLazy.value
            value.showReview(requireActivity())
        }
    }

    @Parcelize
    data class Args(
        val displayMode: RatingDisplayMode,
        val service: RatingService,
        val data: RatingData,
        val isSuccessFlow: Boolean,
    ) : Parcelable

    companion object {
        fun newInstance(args: Args) = RatingDialog().apply { arguments = bundleOf("args_rating" to args) }
    }
}
