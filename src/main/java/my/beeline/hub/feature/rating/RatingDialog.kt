package my.beeline.hub.feature.rating

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import compose.createComposeView
import app.designsystem.theme.Theme
import dialogs.AccountRowClickListener
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import my.beeline.hub.feature.rating.api.models.RatingData
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import app.review.InAppReviewLauncher
import zalnono.SimAction

/**
 * Bottom sheet for the rating survey; it also receives the account-row callback that opens the
 * in-app review.
 */
class RatingDialog : BottomSheetDialogFragment(), AccountRowClickListener {

    private val reviewManagerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<InAppReviewLauncher>()
    }

    private val viewModelLazy = lazy {
        // Arguments must hold an Args under "args_rating", as RatingDialogLauncher sets; otherwise
        // the !! throws on first access.
        val args = requireArguments().getParcelable<Args>("args_rating")!!
        // The dialog itself is passed to the view model so it can call back into showInAppReview.
        get<RatingViewModel> { parametersOf(args, this) }
    }

    private val servicesLazy = lazy {
        requireArguments().getParcelable<Args>("args_rating")!!.service
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style and theme are raw ids; setStyle must run before the dialog is created to take
        // effect.
        setStyle(1, 2132082989)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as BottomSheetDialog).behavior.state = 3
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
                RatingDialogContent(
                    dialog = this,
                )
            }
            // Resize mode keeps the text field above the keyboard.
            this.dialog?.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }
    }

    override fun showInAppReview() {
        // Tied to the view lifecycle, so the launch is cancelled if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            val value = reviewManagerLazy.value
            value.show(requireActivity())
        }
    }

    @Parcelize
    data class Args(
        val service: SimAction,
        val data: RatingData,
        val isSuccessFlow: Boolean,
    ) : Parcelable
}
