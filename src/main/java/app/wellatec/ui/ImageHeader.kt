/*
 * Displays a full-width header image that Coil loads asynchronously from the DTO's URL. The image
 * is centered and cropped to fill its box.
 */
package app.wellatec.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import my.beeline.hub.telcosdui.data.dto.ImageHeaderDto
import my.beeline.hub.designsystem.foundation.InitiumTheme
import coil.compose.AsyncImage

@Composable
internal fun ImageHeader(component: ImageHeaderDto, modifier: Modifier = Modifier) {
    // matchParentSize children do not size the Box, so the header's height must come from the
    // caller's modifier.
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // The secondary background color shows wherever no image is drawn, such as while loading
        // or when the URL is null.
        AsyncImage(
            model = component.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .matchParentSize()
                .background(InitiumTheme.colors.backgroundColors.secondary),
            contentScale = ContentScale.Crop,
        )
    }
}
