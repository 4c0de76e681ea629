/*
 * Shows a full-screen dialog that reads a BannerResponse from its arguments and draws it in
 * Compose as a background image, a close button and a bottom list of action buttons. The Banner
 * composable reports taps only through its two lambdas. BannerDialog wires those lambdas to its
 * handlers, which notify a DialogCallback host and then dismiss. The banner must be stored under
 * "banner_data", and the parent fragment, or else the activity, must implement DialogCallback.
 */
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
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import designsystem.buttons.InitiumIconButton
import app.designsystem.text.Text
import my.beeline.hub.designsystem.component.buttons.InitiumButton
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults

class BannerDialog : DialogFragment() {

    /**
     * This is resolved on the first tap, while the fragment is attached. A parent fragment takes
     * priority over the activity. A host that does not implement DialogCallback makes the cast
     * throw ClassCastException at that moment, not at creation.
     */
    private val listener: Lazy<DialogCallback> = lazy {
        (parentFragment ?: requireActivity()) as DialogCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because it must be in place before the dialog window is
        // built.
        setStyle(STYLE_NORMAL, R.style.AppTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = createComposeView {
        Theme {
            // If the arguments are missing, requireArguments throws. If the "banner_data" lookup
            // gives null, requireNotNull throws IllegalArgumentException. onAction goes to the
            // connect handler and onClick to the close handler.
            Banner(
                onAction = ::onConnectClick,
                onClick = ::onCloseClick,
                banner = requireNotNull(requireArguments().parcelable<BannerResponse>("banner_data")),
            )
        }
    }

    private fun onConnectClick(connectFlow: String) {
        // The host is notified before dismiss() runs.
        listener.value.onResult(connectFlow)
        dismiss()
    }

    private fun onCloseClick() {
        listener.value.onCancel()
        dismiss()
    }
}

@Composable
fun Banner(
    onAction: (String) -> Unit,
    onClick: () -> Unit,
    banner: BannerResponse
) {
    ConstraintLayout(
        modifier = Modifier.fillMaxSize()
    ) {
        val (actions, closeImage) = createRefs()
        // This child is unconstrained and comes first, so the image fills the screen behind the
        // later children. Crop scales it to cover the area without letterboxing.
        AsyncImage(
            modifier = Modifier
                .fillMaxSize(),
            contentScale = ContentScale.Crop,
            model = banner.backgroundImageUrl,
            contentDescription = null
        )

        InitiumIconButton(
            modifier = Modifier
                .constrainAs(closeImage) {
                    start.linkTo(parent.start, 16.dp)
                    top.linkTo(parent.top, 16.dp)
                }
                .testTag("closeButton"),
            onClick = onClick,
            content = {
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_cross),
                    tint = Color.White,
                    contentDescription = null
                )
            })

        // A null actions list draws no column, and an empty list draws a column with no buttons.
        // The column is pinned only to the bottom edge.
        banner.actions?.let { bannerActions ->
            LazyColumn(
                modifier = Modifier
                    .background(
                        color = Color.Transparent,
                        shape = RectangleShape
                    )
                    .constrainAs(actions) {
                        bottom.linkTo(parent.bottom, 16.dp)
                    },
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // With key = null, items are keyed by position. remember, keyed on onAction and
                // action, reuses one ActionUrlCallback instance across recompositions until either
                // value changes. A null action name shows an empty label.
                items(
                    items = bannerActions,
                    key = null
                ) { action ->
                    InitiumButton(
                        modifier = Modifier
                            .fillMaxWidth(),
                        onClick = remember(onAction, action) {
                            ActionUrlCallback(onAction, action)
                        },
                        colors = InitiumButtonDefaults.Colors
                            .secondary(),
                        content = {
                            Text(action.name ?: "")
                        })
                }
            }
        }
    }
}
