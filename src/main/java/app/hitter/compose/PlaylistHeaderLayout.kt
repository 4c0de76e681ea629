/*
 * Builds a header made of a tappable banner row above a playlist card, whose backdrop is a blurred
 * copy of the playlist cover. PlaylistHeaderLayout stacks GoToHitterBanner over Playlist, taking
 * both from one HeaderData and passing the click callback on. Playlist measures its foreground
 * column after layout and stores that height in remembered state. Writing that state recomposes
 * the card, and the blurred image is then drawn at the same height behind the column.
 */
package app.hitter.compose

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import my.beeline.hub.coredata.models.showcase.ui.hitter.Playlist
import my.beeline.hub.coredata.models.showcase.ui.hitter.testPlaylist
import app.banner2.BannerData
import app.banner2.HeaderData
import app.designsystem.icons.ChevronDefaultRightOutlinedIcon
import designsystem.icon.Icon
import app.designsystem.text.Text
import app.theme.AppTheme
import my.beeline.hub.image.transformation.BlurTransformation

/**
 * Used both as the cover size and as the width of the title drawn over it, so that title wraps
 * within the cover's width.
 */
val ImageSize = 150.dp
/**
 * Outer size of the logo: the 8.dp padding applied after it leaves 48 - 2 × 8 = 32.dp for the
 * drawable.
 */
val LogoSize = 48.dp
val ItemPadding = 24.dp

private val previewPlaylist: Playlist = testPlaylist

/**
 * Full-width row with a logo and two lines of banner text on the left and a chevron on the right.
 */
@Composable
fun GoToHitterBanner(banner: BannerData, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val colors = AppTheme.colors.defaultColors
    // background and clickable come before padding, so the fill and the tap area both cover the
    // 16/12.dp padding too.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.defaultColor, RectangleShape)
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Keeps the logo and text together, so that SpaceBetween pushes only the chevron to the
        // far edge.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(id = R.drawable.ic_libx_logo),
                contentDescription = null,
                modifier = Modifier
                    .size(LogoSize)
                    .background(AppTheme.colors.accentColors.primary.base.tertiary, AppTheme.shapes.medium)
                    .padding(8.dp)
            )
            Column(Modifier.padding(horizontal = 12.dp)) {
                // banner.text is shown first in the title style, and banner.title is shown below
                // it in the link style.
                Text(
                    text = banner.text,
                    color = AppTheme.colors.label.informative,
                    style = AppTheme.typography.title
                )
                Text(
                    text = banner.title,
                    color = AppTheme.colors.label.secondary,
                    style = AppTheme.typography.link
                )
            }
        }
        // Decorative only: the whole row is the click target, so the icon has no content
        // description.
        Icon(
            imageVector = ChevronDefaultRightOutlinedIcon,
            contentDescription = null,
            tint = AppTheme.colors.labelColors.tertiary,
        )
    }
}

@Composable
fun Playlist(playlist: Playlist, modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        val density = LocalDensity.current
        // Starts at 0.dp, so the backdrop is skipped on the first composition until the column
        // below has been laid out.
        var imageHeight by remember { mutableStateOf(0.dp) }
        val context = LocalContext.current
        // Rebuilt on every recomposition. The blur comes from BlurTransformation on the decoded
        // bitmap, and the AsyncImage adds a further 20.dp blur modifier when drawing.
        val request = ImageRequest.Builder(context)
            .data(Uri.parse(playlist.imageUrl))
            .transformations(BlurTransformation(LocalContext.current.applicationContext))
            .build()
        // Blurred backdrop, shown once the content height is known
        if (imageHeight > 0.dp) {
            // The Box centres this image, so it sits behind the centred column at the measured
            // height, cropped to fill the full width.
            AsyncImage(
                model = request,
                contentDescription = null,
                modifier = Modifier
                    .blur(20.dp)
                    .height(imageHeight)
                    .fillMaxWidth(),
                contentScale = ContentScale.Crop
            )
        }
        // The half-transparent black fill darkens the backdrop. Each layout pass converts the
        // pixel height to dp, e.g. 300 px at density 2 gives 150.dp. Writing an equal value again
        // does not recompose, because mutableStateOf compares values structurally.
        Column(
            modifier = Modifier
                .background(Color.Black.copy(alpha = 0.5f), RectangleShape)
                .fillMaxWidth()
                .padding(ItemPadding)
                .onGloballyPositioned { coordinates ->
                    imageHeight = with(density) { coordinates.size.height.toDp() }
                },
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Overlays the title on the cover, anchored bottom-centre and lifted 16.dp from the
            // cover's lower edge.
            Box(contentAlignment = Alignment.BottomCenter) {
                // Loads the cover from the raw URL string without the blur transformation, over a
                // light grey placeholder clipped to the same shape.
                AsyncImage(
                    model = playlist.imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .background(Color.LightGray, AppTheme.shapes.medium)
                        .clip(AppTheme.shapes.medium)
                        .size(ImageSize)
                )
                Text(
                    text = playlist.title,
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .width(ImageSize),
                    color = AppTheme.colors.labelColors.onColor.primary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.title
                )
            }
            // The same title is shown a second time under the cover, in the subtitle style.
            Text(
                text = playlist.title,
                color = AppTheme.colors.labelColors.onColor.primary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.subtitle
            )
            // melodiesCount is passed both as the quantity that picks the plural form and as the
            // format argument shown in the text.
            Text(
                text = pluralStringResource(
                    R.plurals.playlist_melodies_count,
                    playlist.melodiesCount,
                    playlist.melodiesCount
                ),
                color = AppTheme.colors.labelColors.onColor.primary,
                style = AppTheme.typography.link
            )
        }
    }
}

/**
 * The opt-in is needed for testTagsAsResourceId.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PlaylistHeaderLayout(header: HeaderData, onBannerClick: () -> Unit, modifier: Modifier = Modifier) {
    // testTagsAsResourceId exposes the test tags in this subtree as resource ids for UI
    // automation. mergeDescendants = false keeps each child as its own semantics node.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
    ) {
        // Neither child gets the caller's modifier, which applies only to the outer Column.
        GoToHitterBanner(banner = header.banner, onClick = onBannerClick)
        Playlist(playlist = header.playlist)
    }
}
