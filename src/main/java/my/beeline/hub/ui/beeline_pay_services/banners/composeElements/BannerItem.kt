/*
 * Renders a promotional banner card in Compose, plus a shimmer placeholder of the same height for
 * use while banners load. BannerItem draws a fixed-height clickable box. Inside it, an optional
 * remote image sits under a column holding the title, the body and an optional button. The card
 * and the button both call the same onItemClick. Whether imageUrl is null or empty decides three
 * things: whether the image is drawn, the text's end padding and the text's horizontal alignment.
 * The two previews feed sample data into each composable.
 */
package my.beeline.hub.ui.beeline_pay_services.banners.composeElements

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import my.beeline.hub.designsystem.component.buttons.InitiumButton
import my.beeline.hub.designsystem.component.shimmer.shimmer
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.beeline_pay_services.banners.models.BannerInfo

private val contentPadding = 12.dp
private val horizontalPadding = 16.dp
private val buttonTopPadding = 12.dp
/**
 * Shared by BannerItem and BannerSimmerItem, so replacing the placeholder with a real banner does
 * not change the list's layout height.
 */
private val bannerHeight = 118.dp
/**
 * Applied only when an image is shown, so the text stays off the right-hand 80dp of the card.
 */
private val imageEndPadding = 80.dp

@Composable
internal fun BannerItem(banner: BannerInfo, onItemClick: () -> Unit) {
    val theme = InitiumTheme
    // Null and "" both count as no image; this one flag drives the image, padding and alignment
    // choices below.
    val isUrlEmpty = banner.imageUrl.isNullOrEmpty()
    // Box stacks its children in order, so the Column is drawn over the image. Clip comes before
    // background and clickable, so the fill and the touch area follow the medium shape.
    Box(

        modifier = Modifier
            .padding(horizontal = horizontalPadding)
            .fillMaxWidth()
            .height(bannerHeight)
            .clip(InitiumTheme.shapes.medium)
            .background(InitiumTheme.colors.surfaceColors.inverse)
            .clickable {
                onItemClick()
            },

        contentAlignment = Alignment.CenterStart
    ) {
        // With no URL, only the inverse surface color shows behind the text.
        if (isUrlEmpty.not()) {
            Box(
                modifier = Modifier
                    .background(Color.Transparent, theme.shapes.medium),
                contentAlignment = Alignment.Center

            ) {
                // Crop scales the image to fill its bounds and cuts off the overflow. The extra
                // clip keeps the corners matching the card. A null contentDescription leaves the
                // image undescribed for accessibility.
                Image(
                    painter = rememberAsyncImagePainter(banner.imageUrl),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(theme.shapes.medium),
                    contentScale = ContentScale.Crop
                )
            }
        }
        // With an image, padding is 12/12/80/12dp (top/start/end/bottom) and children align to the
        // start. Without one, padding is 12dp on every side and children are centered
        // horizontally.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = contentPadding,
                    start = contentPadding,
                    end = if (isUrlEmpty.not()) imageEndPadding else contentPadding,
                    bottom = contentPadding
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = if (isUrlEmpty.not()) Alignment.Start else Alignment.CenterHorizontally
        ) {
            // Because softWrap is false, the text never wraps at the card's width. Overflowing
            // text is clipped, since no overflow mode is set.
            Text(
                text = banner.title,
                color = theme.colors.textColors.onInverse,
                textAlign = TextAlign.Start,
                softWrap = false,
                maxLines = 1,
                style = theme.typography.body1Medium,
            )
            // With softWrap false, maxLines = 2 only limits lines created by explicit line breaks
            // in the body.
            Text(
                text = banner.body,
                color = theme.colors.textColors.onInverse,
                textAlign = TextAlign.Start,
                softWrap = false,
                maxLines = 2,
                style = theme.typography.caption,
            )
            // The button is shown only when buttonText is neither null nor empty.
            if(banner.buttonText.isNullOrEmpty().not()){
                // The colors are built once so the label below can read the same contentColor the
                // button uses.
                val colors = ButtonDefaults.buttonColors(
                    backgroundColor = InitiumTheme.colors.buttonColors.accent,
                    contentColor = InitiumTheme.colors.textColors.onAccent
                )
                // The button uses the same callback as the card, so both taps lead to the same
                // action.
                InitiumButton(
                    modifier = Modifier
                        .padding(top = buttonTopPadding)
                        .height(24.dp),

                    onClick = onItemClick,
                    contentPadding = PaddingValues(horizontal = 12.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = colors,
                ) {
                    // The color is read as enabled because the button is always enabled here.
                    // Ellipsis shortens labels that are too long for the 24dp-high button.
                    Text(
                        text = banner.buttonText,
                        color = colors.contentColor(enabled = true).value,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        style = InitiumTheme.typography.caption
                    )
                }
            }


        }
    }
}

@Composable
@Preview
fun BannerItemPreview() {
    // Preview with an image, a button and an empty deeplink.
    BannerItem(
        banner = BannerInfo(
            title = "Не забудь скачать Simply",
            body = "Покупайте всё, что хотите, через это приложение. " +
                "Кешбэк со всего +1% благодаря СуперСиле!",
            imageUrl = "https://content.example/binaries/content/gallery/stories/services/ночное-безлимитище-1.png",
            buttonText = "Скачать приложение",
            deeplink = ""
        ),
        onItemClick = {}
    )
}


@Preview
@Composable
fun BannerItemShimmerPreview() {
    BannerSimmerItem()
}

/**
 * A placeholder with the banner's height and shape. The shimmer modifier supplies its animated
 * fill.
 */
@Composable
internal fun BannerSimmerItem() {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(bannerHeight)
                .shimmer(
                    shape = InitiumTheme.shapes.medium
                )
        )
    }
}
