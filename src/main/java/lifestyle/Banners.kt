/*
 * Shows lifestyle banners either as a single card or as a horizontally paged carousel, and reports
 * which banner is on screen while forwarding each button click with its banner. BannersLayout
 * draws nothing for an empty list. It draws one BannerItem inside a Surface when there is exactly
 * one banner, and otherwise a Column holding a HorizontalPager whose pages each render a
 * BannerItem. One pager state is created before these branches and handed to every BannerItem,
 * which uses it only for its page indicator. BannerItem stacks a cropped remote image, a bottom
 * gradient and a centered column of title, subtitle, button and indicator.
 */
package lifestyle

import app.designsystem.text.Text
import app.lifestyle.LifestyleBanners
import app.lifestyle.LifestyleBannerInfo
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import app.ui.layout.CustomPagerIndicator
import app.ui.surface.Surface
import androidx.compose.material.ButtonColors
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import theme.AppTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter

@Composable
fun BannersLayout(
    banners: LifestyleBanners,
    onItemClick: (LifestyleBannerInfo) -> Unit,
    onItemVisible: (LifestyleBannerInfo) -> Unit,
    modifier: Modifier = Modifier
) {
    // The page count is remembered per banner list size, so the pager follows the current list.
    val pageCount = remember(banners.bannersList.size) { mutableIntStateOf(banners.bannersList.size) }
    // The pager state is created before the empty check, so it also exists in the single-banner
    // branch, where it only feeds the indicator.
    val pagerState: PagerState = rememberPagerState { pageCount.intValue }
    // An empty banner list ends composition here with nothing drawn; otherwise the first banner is
    // kept for the single-banner branch.
    val banner: LifestyleBannerInfo = banners.bannersList.firstOrNull() ?: return
    // A single banner is shown without a pager, is reported visible once, and its button click
    // opens the banner.
    if (banners.bannersList.size == 1) {
        // Keyed on Unit, this runs once while this branch stays composed, so a replaced single
        // banner is not reported again until the branch leaves and re-enters composition.
        LaunchedEffect(Unit) {
            onItemVisible(banner)
        }
        Surface(
            color = AppTheme.colors.surface.on.defaultColor.lvl1,
            modifier = modifier.padding(0.dp, 16.dp, 0.dp, 20.dp),
            content = {
                BannerItem(
                    onClick = { onItemClick(banner) },
                    pagerState = pagerState,
                    title = banner.title,
                    subtitle = banner.body,
                    buttonText = banner.buttonText,
                    imageUrl = banner.imageUrl,
                )
            },
        )
        // Returning here keeps the pager column from also being composed for a single banner.
        return
    }
    // Only lists of two or more banners reach this column.
    Column(
        modifier = modifier.padding(bottom = 20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Reports the banner of the currently shown page
        LaunchedEffect(pagerState, onItemVisible, banners) {
            // snapshotFlow emits the initial page and then each distinct page change, so the first
            // banner is reported as soon as this starts; the effect restarts when the banner list
            // changes, and a page past a shrunk list is skipped until the pager catches up.
            snapshotFlow { pagerState.currentPage }.collect { page ->
                banners.bannersList.getOrNull(page)?.let(onItemVisible)
            }
        }
        // Swiping is allowed only while the remembered count is above one; for example, three
        // banners give three swipeable pages.
        HorizontalPager(
            state = pagerState,
            userScrollEnabled = pageCount.intValue > 1,
        ) { page ->
            val item = banners.bannersList[page]
            // Each page builds its own click lambda around that page's banner, so a click reports
            // the banner of the tapped page.
            BannerItem(
                onClick = { onItemClick(item) },
                pagerState = pagerState,
                title = item.title,
                subtitle = item.body,
                buttonText = item.buttonText,
                imageUrl = item.imageUrl,
            )
        }
    }
}

/**
 * Draws one banner card; a null title, subtitle or button text is shown as an empty string, and
 * the caller's modifier applies only to the outer box.
 */
@Composable
fun BannerItem(
    onClick: () -> Unit,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    title: String?,
    titleColor: Color = AppTheme.colors.label.on.inverse,
    subtitle: String?,
    subtitleColor: Color = AppTheme.colors.label.on.inverse,
    buttonText: String?,
    colors: ButtonColors = InitiumButtonDefaults.Colors.primary(
        contentColor = AppTheme.colors.label.on.inverse
    ),
    imageUrl: String?,
) {
    // The box takes the full width less 16 dp on each side, and its height is the larger of the
    // 130 dp gradient and the column below, because the image uses matchParentSize and does not
    // size the box.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(AppTheme.shapes.extraLarge),
        contentAlignment = Alignment.Center,
    ) {
        // Crop scales the image to cover the whole card and cuts off whatever overflows it.
        Image(
            painter = rememberAsyncImagePainter(imageUrl),
            contentDescription = null,
            modifier = Modifier
                .matchParentSize()
                .clip(AppTheme.shapes.medium),
            contentScale = ContentScale.Crop,
        )
        // Gradient overlay at the bottom of the image
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(130.dp)
                .align(Alignment.BottomCenter)
                .background(
                    Brush.verticalGradient(
                        listOf(colorResource(2131099727), colorResource(2131099726))
                    )
                ),
        )
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The title starts 160 dp below the top of the column, which places the text over the
            // lower part of the card where the gradient lies.
            Spacer(modifier = Modifier.height(160.dp))
            Text(
                text = title ?: "",
                style = AppTheme.typography.title,
                color = titleColor,
            )
            Text(
                text = subtitle ?: "",
                style = AppTheme.typography.body,
                color = subtitleColor,
                modifier = Modifier.padding(top = 4.dp),
            )
            // The button fills the width left after 90 dp insets on both sides; on a 360 dp screen
            // the box is 328 dp wide, so the button is 328 − 180 = 148 dp.
            InitiumStandardButton(
                text = buttonText ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 90.dp, top = 16.dp, end = 90.dp),
                onClick = onClick,
                colors = colors,
                size = InitiumButtonDefaults.Size.ExtraSmall,
                shape = AppTheme.shapes.small,
            )
            // Every card reads the same shared pager state, so each page shows the carousel's
            // current position, and a single banner shows a one-page indicator.
            CustomPagerIndicator(
                pagerState = pagerState,
                modifier = Modifier.padding(top = 16.dp, bottom = 24.dp)
            )
        }
    }
}
