package app.fullscreen.dialog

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
import designsystem.buttons.InitiumButton
import designsystem.buttons.InitiumButtonDefaults
import designsystem.buttons.InitiumIconButton
import my.beeline.hub.R
import my.beeline.hub.data.models.BannerResponse
import theme2.BrushStyle
import app.designsystem.text.Text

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
        // The background image fills the whole layout and is cropped to keep its aspect ratio; it
        // is composed first so the close button and actions draw above it.
        AsyncImage(
            modifier = Modifier
                .fillMaxSize(),
            contentScale = ContentScale.Crop,
            model = banner.backgroundImageUrl,
            contentDescription = null
        )

        // Pinned 16dp from the top-start corner; the test tag lets UI tests find the close
        // control.
        InitiumIconButton(
            modifier = Modifier
                .constrainAs(closeImage) {
                    start.linkTo(parent.start, 16.dp)
                    top.linkTo(parent.top, 16.dp)
                }
                .testTag("closeButton"),
            onClick = onClick,
            icon = {
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_cross),
                    tint = Color.White,
                    contentDescription = null
                )
            })

        // When the banner has no actions list, the action column is not composed at all; an empty
        // list composes the column with its padding and background but no buttons.
        banner.actions?.let { bannerActions ->
            LazyColumn(
                modifier = Modifier
                    .background(
                        color = Color.i,
                        shape = RectangleShape
                    )
                    .constrainAs(actions) {
                        // Only the bottom is constrained, so the column sits 16dp above the
                        // parent's bottom edge and its horizontal placement is left to
                        // ConstraintLayout's defaults.
                        bottom.linkTo(parent.bottom, 16.dp)
                    },
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // With a null key, items are keyed by position, so reordering the actions list
                // rebinds each button's remembered callback by index.
                items(
                    items = bannerActions,
                    key = null
                ) { action ->
                    InitiumButton(
                        modifier = Modifier
                            .fillMaxWidth(),
                        onClick = remember(onAction, action) {
                            // Remembered per (onAction, action) pair, so each button keeps the
                            // same click callback across recompositions and gets a new one only
                            // when the handler or its action changes.
                            ActionUrlCallback(onAction, action)
                        },
                        colors = InitiumButtonDefaults.Colors
                            .secondary(BrushStyle.SolidBrush(Color.f)),
                        content = {
                            Text(action.name ?: "")
                        })
                }
            }
        }
    }
}
