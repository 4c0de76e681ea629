/*
 * Builds a playlist screen header: a tappable banner row above a playlist card whose backdrop is a
 * blurred copy of the playlist cover. PlaylistHeaderLayout stacks GoToHitterBanner and Playlist in
 * a column, handing them the header's banner, its playlist and the click callback. Playlist keeps
 * the card height in remembered state. The foreground column reports its size after layout, the
 * state changes, and the next recomposition adds the blurred backdrop at exactly that height. A
 * preview renders the layout with fixed sample data inside the theme.
 */
package my.beeline.hub.hitter.ui.composeElements

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import my.beeline.hub.coredata.models.showcase.ui.hitter.Playlist
import my.beeline.hub.coredata.models.showcase.ui.hitter.testPlaylist
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.designsystem.icons.ArrowForward
import my.beeline.hub.designsystem.icons.InitiumIcons
import my.beeline.hub.hitter.R
import my.beeline.hub.hitter.models.header.BannersData
import my.beeline.hub.hitter.models.header.HeaderData
import my.beeline.hub.hitter.ui.icons.HitterLogo
import my.beeline.hub.image.transformation.BlurTransformation

/**
 * Edge length of the cover thumbnail, and also the width of the caption laid over it, so that
 * caption wraps within the cover.
 */
private val playlistImageSize = 150.dp

private val logoSize = 48.dp

/**
 * Used twice: as the card's inner padding, and when rebuilding the card's full height from its
 * measured content.
 */
private val contentPadding = 24.dp

/**
 * Sample data for the preview below; the four strings fill BannersData by position.
 */
internal val previewHeader = HeaderData(
    banner = BannersData(
        "\u041f\u0435\u0440\u0435\u0445\u043e\u0434\u0438 \u0432 hitter",
        "\u0421\u043b\u0443\u0448\u0430\u0439 \u0431\u0435\u0437 \u043e\u0433\u0440\u0430\u043d\u0438\u0447\u0435\u043d\u0438\u0439",
        "",
        "\u041f\u0435\u0440\u0435\u0439\u0442\u0438 \u0432 hitter"
    ),
    playlist = testPlaylist
)

@Composable
internal fun GoToHitterBanner(
    data: BannersData,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // clickable comes before padding, so the 16dp and 12dp insets are part of the touch target.
    // SpaceBetween pushes the arrow to the far end.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(InitiumTheme.colors.backgroundColors.secondary)
            .clickable { onClick() }
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // background is applied before padding, so the logo sits 8dp inside a tinted rounded
            // square that is 48dp overall.
            Image(
                modifier = Modifier
                    .size(logoSize)
                    .background(
                        color = InitiumTheme.colors.surfaceColors.onSecondary,
                        shape = InitiumTheme.shapes.medium
                    )
                    .padding(8.dp),
                imageVector = InitiumIcons.HitterLogo,
                contentDescription = null
            )
            Column(
                modifier = Modifier.padding(horizontal = 12.dp),
                verticalArrangement = Arrangement.Top
            ) {
                // data.text is the bold first line and data.title the smaller second line.
                Text(
                    text = data.text,
                    color = InitiumTheme.colors.textColors.primary,
                    style = InitiumTheme.typography.subtitle1Medium
                )
                Text(
                    text = data.title,
                    color = InitiumTheme.colors.textColors.secondary,
                    style = InitiumTheme.typography.body2
                )
            }
        }
        // Decorative arrow with no content description; only the row as a whole reacts to taps.
        Icon(
            imageVector = InitiumIcons.ArrowForward,
            contentDescription = null,
            tint = InitiumTheme.colors.textColors.disabled
        )
    }
}

@Composable
internal fun Playlist(
    playlist: Playlist,
    modifier: Modifier = Modifier,
) {
    // Both children share this box and overlap, with the blurred image drawn first and behind the
    // column.
    Box(contentAlignment = Alignment.Center) {
        val density = LocalDensity.current
        // Starts at 0dp, so the first frame shows no backdrop until the column has been measured.
        var playlistHeight by remember { mutableStateOf(0.dp) }
        val context = LocalContext.current
        // The request is rebuilt on every recomposition and blurs the bitmap while decoding. The
        // blur(20.dp) modifier below adds a further blur when drawing.
        val imageRequest = ImageRequest.Builder(context)
            .data(Uri.parse(playlist.imageUrl))
            .transformations(
                BlurTransformation(
                    context.applicationContext,
                    20f
                )
            )
            .build()
        // Skips the backdrop while the height is unknown; otherwise height(0.dp) would be
        // requested.
        if (playlistHeight > 0.dp) {
            AsyncImage(
                model = imageRequest,
                contentDescription = null,
                modifier = modifier
                    .blur(20.dp)
                    .height(playlistHeight)
                    .fillMaxWidth(),
                contentScale = ContentScale.Crop
            )
        }
        // A 50% black overlay darkens the blurred backdrop so white text stays readable.
        Column(
            modifier = Modifier
                .background(Color.Black.copy(.5f))
                .fillMaxWidth()
                .padding(contentPadding)
                .onGloballyPositioned { coordinates ->
                    playlistHeight = contentPadding * 2 + with(density) {
                        coordinates.size.height.toDp()
                    }
                },
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Box(contentAlignment = Alignment.BottomCenter) {
                // The unblurred cover is loaded straight from the URL string, clipped to the
                // theme's medium shape.
                AsyncImage(
                    modifier = Modifier
                        .background(Color.Transparent, InitiumTheme.shapes.medium)
                        .clip(InitiumTheme.shapes.medium)
                        .size(playlistImageSize),
                    model = playlist.imageUrl,
                    contentDescription = null
                )
                // The title is overlaid near the bottom of the cover, 16dp above its edge. The
                // same title is shown again in larger type below.
                Text(
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .width(playlistImageSize),
                    text = playlist.title,
                    color = InitiumTheme.colors.textColors.onColor,
                    style = InitiumTheme.typography.subtitle1Medium,
                    textAlign = TextAlign.Center
                )
            }
            Text(
                text = playlist.title,
                color = InitiumTheme.colors.textColors.onColor,
                style = InitiumTheme.typography.h3,
                textAlign = TextAlign.Center
            )
            // melodiesCount is passed twice: once to pick the plural form and once as the format
            // argument shown in the text.
            Text(
                text = pluralStringResource(
                    id = R.plurals.hitter_playlist_quantity_track,
                    count = playlist.melodiesCount,
                    playlist.melodiesCount
                ),
                color = InitiumTheme.colors.textColors.onColor,
                style = InitiumTheme.typography.body2
            )
        }
    }
}

@Composable
internal fun PlaylistHeaderLayout(
    header: HeaderData,
    onBannerClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The banner comes first, then the playlist card. Only the outer column takes the caller's
    // modifier.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        GoToHitterBanner(header.banner, onBannerClick)
        // Playlist gets its default modifier, so its backdrop image carries no outside modifiers.
        Playlist(header.playlist)
    }
}


/**
 * The theme wrapper supplies the InitiumTheme colors, shapes and typography that every element
 * reads. The banner click does nothing here.
 */
@Preview
@Composable
fun PlaylistHeaderLayoutPreview() {
    InitiumTheme {
        PlaylistHeaderLayout(previewHeader, {})
    }
}
