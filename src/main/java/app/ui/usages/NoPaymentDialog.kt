/*
 * A bottom-sheet fragment that shows the no-payment message in Compose. onCreate sets a no-title
 * style, and onCreateView hosts Content inside the branded Theme. It passes hard-coded strings and
 * two Function0 objects that hold this fragment: one dismisses the sheet, and the other navigates
 * through the injected Router.
 */
package app.ui.usages

import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import compose.createComposeView
import localization.Translator
import my.beeline.hub.R
import navigation4.Router
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject

class NoPaymentDialog : BottomSheetDialogFragment() {

    val viewModel by inject<Translator>()
    /**
     * This is internal so that RetryFunction can call navigate on it from the same module.
     */
    internal val navigator by inject<Router>()
    /**
     * The strings are built once per fragment instance, on first use during composition.
     */
    private val strings by lazy {
        Localization(
            title = "Недостаточно средств на счете",
            description = "Пополните счёт",
            positive = "Пополнить счёт",
            negative = "Не сейчас"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created, which is why this call is in
        // onCreate rather than in onCreateView.
        setStyle(STYLE_NO_TITLE, R.style.ThemeBottomSheetDialogFragmentStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return createComposeView {
            Theme(brand = Brand.BEELINE) {
                Content(
                    localization = strings,
                    onPositive = RetryFunction(this@NoPaymentDialog),
                    onNegative = DismissFunction(this@NoPaymentDialog),
                )
            }
        }
    }

    data class Localization(
        val title: String,
        val description: String,
        val positive: String,
        val negative: String
    )
}
