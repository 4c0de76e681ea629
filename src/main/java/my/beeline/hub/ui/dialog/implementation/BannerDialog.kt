/*
 * Shows a full-screen banner as a dialog built with Compose. newInstance stores a BannerResponse
 * in the fragment arguments, the bannerKey getter reads it back, and onCreateView passes it to the
 * Banner composable inside the app theme. Banner draws a cropped background image, a close button
 * in the top-end corner and a bottom-anchored column of buttons, one per banner action. Taps go to
 * the hosting activity, which must implement DialogListener, and then the dialog is dismissed.
 */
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
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.SubcomposeAsyncImage
import my.beeline.hub.designsystem.component.buttons.InitiumButton
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults

class BannerDialog : DialogFragment() {

    /**
     * The cast runs on first access, which is the first tap rather than dialog creation, so an
     * activity that does not implement DialogListener fails with ClassCastException only at that
     * point.
     */
    private val listener by lazy {
        requireActivity() as DialogListener
    }

    /**
     * Re-read from the arguments on every access. It throws if the arguments are absent
     * (requireArguments) or if the entry is missing or of another type (requireNotNull), so the
     * dialog has to be created through newInstance.
     */
    private val bannerKey: BannerResponse
        get() {
            val bundle = requireArguments()
            // The typed getter is only available from API 33 on
            val banner = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(BANNER, BannerResponse::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<BannerResponse>(BANNER) as? BannerResponse
            }
            return requireNotNull(banner)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return fragmentComposeView {
            InitiumTheme {
                // An action tap hands its link to the listener and the close button cancels;
                // either way the dialog closes.
                Banner(
                    onResult = { link ->
                        listener.onResult(link)
                        dismiss()
                    },
                    onCancel = {
                        listener.onCancel()
                        dismiss()
                    },
                    banner = bannerKey,
                )
            }
        }
    }

    /**
     * setStyle only takes effect before the dialog is built, and onCreate runs before that.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_Beeline_Dialog)
    }

    companion object {
        private const val BANNER = "banner"

        /**
         * Passing the banner through the arguments Bundle rather than a field lets the fragment
         * restore it when the system recreates the dialog.
         */
        fun newInstance(body: BannerResponse): BannerDialog {
            val dialog = BannerDialog()
            val args = Bundle()
            args.putParcelable(BANNER, body)
            dialog.arguments = args
            return dialog
        }
    }
}

@Composable
fun Banner(
    onResult: (String) -> Unit,
    onCancel: () -> Unit,
    banner: BannerResponse,
) {
    ConstraintLayout(
        modifier = Modifier.fillMaxSize()
    ) {
        // Only the close button and the action column get refs. The image has no constraints and
        // simply fills the parent.
        val (actionsRef, closeRef) = createRefs()
        // Declared first so that the close button and actions are drawn above it. The spinner
        // shows while the URL loads, and a null content description marks the image as decorative.
        SubcomposeAsyncImage(
            model = banner.backgroundImageUrl,
            contentDescription = null,
            loading = { CircularProgressIndicator() },
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        // Anchored 16dp in from the top and end edges of the parent.
        IconButton(
            onClick = onCancel,
            modifier = Modifier
                .constrainAs(closeRef) {
                    end.linkTo(parent.end, margin = 16.dp)
                    top.linkTo(parent.top, margin = 16.dp)
                }
                .testTag(BannerFieldTags.CLOSE_BUTTON),
        ) {
            Icon(Icons.Default.Close, null)
        }
        // When actions is null no column is composed. An empty list composes a column with no
        // buttons.
        banner.actions?.let {
            LazyColumn(
                modifier = Modifier
                    .background(Color.Transparent)
                    .constrainAs(actionsRef) {
                        bottom.linkTo(parent.bottom, margin = 16.dp)
                    },
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                items(it.size) { idx ->
                    val action = it[idx]
                    // A null url reaches onResult as an empty string, and a null name shows an
                    // empty label, so every action renders as a tappable button.
                    InitiumButton(
                        onClick = { onResult(action.url ?: "") },
                        content = { Text(text = action.name ?: "") },
                        colors = InitiumButtonDefaults.Colors.secondary(),
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun PreviewFullScreenBanner() {
    InitiumTheme {}
}
