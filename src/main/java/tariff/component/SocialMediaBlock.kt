/*
 * Renders one free social-media package as a name header above a wrapping grid of circular app
 * icons loaded from URLs. isSelected only changes the header: selected shows the bare name in
 * subtitle1, unselected shows an icon-plus-name row in display4 that ellipsizes on overflow. The
 * icon grid is the same in both states. The modifier parameter has no default and is applied only
 * to the outer column, while inner elements build their own modifiers.
 */
package tariff.component

import my.beeline.hub.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import theme.AppTheme
import coil.compose.SubcomposeAsyncImage
import my.beeline.hub.ui.tariff.component.FreeSocialMediaModel
import app.designsystem.text.Text
import designsystem.icon.Icon

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun renderSocialMediaBlock(
    free: FreeSocialMediaModel,
    modifier: Modifier,
    isSelected: Boolean = false
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp), modifier = modifier) {
        // When selected, the header drops the leading social-media icon and uses the smaller
        // subtitle style.
        if (isSelected) {
            Text(
                text = free.name,
                style = AppTheme.typography.subtitle1
            )
        } else {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_social_media),
                    contentDescription = null
                )

                Text(
                    text = free.name,
                    overflow = TextOverflow.Ellipsis,
                    style = AppTheme.typography.display4
                )
            }
        }
        // FlowRow moves icons onto a new line when the width runs out, keeping 4dp gaps both
        // across and down.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Each icon is fetched asynchronously from icon.url, with loadingPlaceholder shown
            // while the request is pending. clip comes before background, so the rectangular
            // background is cut to the 32dp circle along with the image.
            free.iconList.forEach { icon ->
                SubcomposeAsyncImage(
                    model = icon.url,
                    loading = loadingPlaceholder,
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .background(AppTheme.colors.background.defaultColor, RectangleShape)
                )
            }
        }
    }
}
