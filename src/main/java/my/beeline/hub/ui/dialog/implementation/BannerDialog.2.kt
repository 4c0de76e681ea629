package my.beeline.hub.ui.dialog.implementation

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
import my.beeline.hub.data.models.BannerResponse
import my.beeline.hub.designsystem.component.buttons.InitiumButton
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Full-screen banner: background image, a close button in the top-end corner and one button per
 * action along the bottom. Tapping an action calls onResult with its link, and the close button
 * calls onCancel.
 */
@Composable
fun Banner(
    onResult: (String) -> Unit,
    onCancel: () -> Unit,
    banner: BannerResponse,
) {
    ConstraintLayout(
        modifier = Modifier.fillMaxSize()
    ) {
        val (actionsRef, closeRef) = createRefs()
        // Declared first so it is drawn beneath the close button and the action list. Crop fills
        // the whole screen and may trim the image edges. A spinner shows while the image loads.
        SubcomposeAsyncImage(
            model = banner.backgroundImageUrl,
            contentDescription = null,
            loading = { CircularProgressIndicator() },
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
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
        // With null actions no list is built, so only the close button remains. An empty list
        // builds a list with no buttons.
        banner.actions?.let {
            LazyColumn(
                modifier = Modifier
                    .background(Color.Transparent)
                    .constrainAs(actionsRef) {
                        // Only the bottom is constrained, so the list wraps its content and stays
                        // anchored to the bottom edge.
                        bottom.linkTo(parent.bottom, margin = 16.dp)
                    },
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                items(it.size) { idx ->
                    val action = it[idx]
                    InitiumButton(
                        onClick = { onResult(action.link ?: "") },
                        content = { Text(text = action.title ?: "") },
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
    // The theme is given no content, so this preview renders nothing.
    InitiumTheme {}
}
