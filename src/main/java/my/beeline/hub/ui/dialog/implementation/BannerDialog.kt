package my.beeline.hub.ui.dialog.implementation

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import my.beeline.hub.R
import my.beeline.hub.compose.fragment.fragmentComposeView
import my.beeline.hub.data.models.BannerResponse
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.dialog.DialogListener

class BannerDialog : DialogFragment() {

    /**
     * Lazy so the cast runs only on first use, after the dialog is attached; a host activity that
     * does not implement DialogListener throws ClassCastException then.
     */
    private val listener by lazy {
        requireActivity() as DialogListener
    }

    private val bannerKey: BannerResponse
        get() {
            val bundle = requireArguments()
            // The typed getter is only available from API 33 on
            val banner = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable(BANNER, BannerResponse::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<BannerResponse>(BANNER) as? BannerResponse
            }
            // Throws IllegalArgumentException when the arguments lack a BannerResponse under
            // BANNER, so the dialog must be built through newInstance.
            return requireNotNull(banner)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return fragmentComposeView {
            InitiumTheme {
                val current = this as BannerDialog
                // Background and button taps share one handler: the action bundle goes to the
                // listener before the dialog closes.
                val click = { actionBundle: Bundle ->
                    listener.onDialogActionEvent(current, actionBundle)
                    dismiss()
                }
                BannerScreen(
                    body = bannerKey,
                    onCloseClick = {
                        listener.onDialogDismiss(current)
                        dismiss()
                    },
                    onBackground = click,
                    onButtonClick = click,
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style only applies if set before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.Theme_Beeline_Dialog)
    }

    companion object {
        private const val BANNER = "banner"

        fun newInstance(body: BannerResponse): BannerDialog {
            val dialog = BannerDialog()
            val args = Bundle()
            // Arguments survive fragment recreation, so the banner is restored without passing it
            // again.
            args.putParcelable(BANNER, body)
            dialog.arguments = args
            return dialog
        }
    }
}
