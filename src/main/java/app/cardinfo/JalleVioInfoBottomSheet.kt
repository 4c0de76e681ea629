/*
 * Shows the details of a card in a bottom sheet whose Compose content is driven by the state flow
 * of a JalleVioContract. The `component` property must be assigned before the view is created, and
 * the same object receives the CVV callbacks and the dismiss notification. If the state holds no
 * card, the sheet closes itself. Otherwise it shows a drag handle and the card number, the MM/YY
 * expiry and the CVV state. Between onStart and onStop the host activity window is marked secure.
 */
package app.cardinfo

import my.beeline.hub.R
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.designsystem.theme.Theme
import app.designsystem.theme.AppTheme
import app.drawing.drawTopRoundedRect
import app.gartadex.CallbackRouter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale
import simply.card.JalleVioContract

class JalleVioInfoBottomSheet : BottomSheetDialogFragment() {

    /**
     * Read in onCreateView and onDismiss, so it must be set before the fragment is shown. Reading
     * a lateinit property before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var component: JalleVioContract

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because DialogFragment applies it only when it creates the
        // dialog, which happens later.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.DefaultModalBottomSheetDialog)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setBackgroundResource(R.drawable.bg_rounded_8_top)
            setContent {
                // Each new emission from the state flow recomposes this content.
                val state by component.state.collectAsState()

                val cardState = state.cardState

                if (cardState.card != null) {
                    Theme {
                        val info = state.locale
                        val cvvState = state.cvvState
                        cvvState.error?.let {
                            // Keyed on Unit, the effect runs once for as long as an error stays
                            // present, so a new error string that replaces an old one shows no
                            // second snackbar. Another snackbar appears only after the error
                            // clears and comes back.
                            LaunchedEffect(Unit) {
                                // The snackbar is attached to the parent of the fragment's view,
                                // and only when that parent is a ViewGroup.
                                requireView().parent?.let { view ->
                                    if (view is ViewGroup) {
                                        CustomSnackbar.date(
                                                parent = view,
                                                title = info.error,
                                                subtitle = it
                                        ).show()
                                    }
                                }
                            }
                        }
                        // The Path is remembered so that each drawBehind pass reuses one instance
                        // instead of allocating a new one.
                        val path = remember { Path() }
                        val backgroundColor = AppTheme.colors.background.main.layer.primary
                        Column(
                                modifier = Modifier
                                        .drawBehind {
                                            drawTopRoundedRect(
                                                    CornerRadius(16.dp.toPx()),
                                                    size,
                                                    path,
                                                    backgroundColor
                                            )
                                        },
                                horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Spacer(Modifier.height(8.dp))
                            // A decorative 40x4dp drag handle, so it has no content description.
                            Image(
                                    painter = painterResource(R.drawable.light_grey_rect),
                                    contentDescription = null,
                                    modifier = Modifier.size(40.dp, 4.dp)
                            )
                            Spacer(Modifier.height(8.dp))

                            // The enclosing branch runs only when cardState.card is non-null.
                            val card = cardState.card!!

                            showCardInfo(
                                    info = info,
                                    cardId = card.uid,
                                    cardNumber = state.cardDetails.number!!,
                                    expirationDate = String.format(
                                            Locale.getDefault(),
                                            "%02d/%02d",
                                            card.expirationDate.month,
                                            card.expirationDate.year % 100
                                    ),
                                    cvvState = state.cvvState,
                                    onCardHideToggle = component::getCVV,
                                    onCvvButtonClick = component::removeCVV,
                                    onCopyActionComplete = CallbackRouter(1, this@JalleVioInfoBottomSheet)
                            )
                        }
                    }
                } else {
                    // With no card in the state, the sheet closes instead of rendering an empty
                    // body. This check runs on every recomposition, so a later state that drops
                    // the card closes the sheet too.
                    dismiss()
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, after the base class has handled it, and notifies the component
        // through onCopyCardNumber.
        component.onCopyCardNumber()
    }

    override fun onStart() {
        super.onStart()
        // Keeps the card data out of screenshots and the recent apps preview.
        requireActivity().window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onStop() {
        super.onStop()
        // Clears the flag set in onStart, so the activity window stops being secure once the sheet
        // is no longer visible.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
