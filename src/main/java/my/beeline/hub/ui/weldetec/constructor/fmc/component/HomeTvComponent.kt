/*
 * Builds the Compose pieces of a home TV section: a clickable header row for the channel list, a
 * horizontal strip of channel plan cards with a price line, a list of subscription switches, and a
 * set-top box rent chooser. None of these pieces keeps its own selection state. Switch positions
 * and the rent choice arrive as parameters, and user actions leave only through callbacks, so the
 * caller must recompose with new values before anything on screen changes. Subscription toggles
 * are reported by list position, so the caller's list order must match the one that was rendered.
 * Box cards appear only while rent is chosen, and they animate in and out.
 */
package my.beeline.hub.ui.weldetec.constructor.fmc.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import my.beeline.hub.R
import my.beeline.hub.designsystem.component.controls.InitiumRadioButton
import my.beeline.hub.designsystem.component.controls.InitiumSwitch
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.designsystem.foundation.darkGreyAdditional
import my.beeline.hub.designsystem.foundation.greyAdditional
import my.beeline.hub.ui.weldetec.constructor.fmc.AvailableStb
import my.beeline.hub.ui.weldetec.constructor.fmc.HomeTvItem
import my.beeline.hub.ui.weldetec.constructor.fmc.TvChannel
import my.beeline.hub.ui.weldetec.constructor.fmc.TvSubscription

/**
 * Full-width header row with an icon, a title and a trailing arrow. The padding comes before
 * clickable in the chain, so the touch and ripple area is the inner content, not the padded
 * margin.
 */
@Composable
internal fun TvChannelsList(
    title: String,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 24.dp, top = 18.dp, bottom = 24.dp)
            .clickable(
                onClick = onClick
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painterResource(R.drawable.ic_home_tv),
            null
        )
        Spacer(modifier = Modifier.width(8.dp))

        // This is the only weighted child, so it takes all width left after the two icons and
        // pushes the arrow to the end; the weight value itself has no effect while no sibling is
        // weighted.
        Text(
            text = title,
            modifier = Modifier
                .weight(2f),
            color = InitiumTheme.colors.textColors.primary,
            style = InitiumTheme.typography.subtitle1Medium
        )
        Icon(
            painterResource(R.drawable.ic_arrow_right_gray),
            null,
            tint = darkGreyAdditional
        )
    }
}

/**
 * A Box draws its children in order, so the label image added after the card is painted over the
 * card's top-end corner, and only for channels whose isBrireTecPlus flag is set.
 */
@Composable
private fun PopulateTvChannel(tvChannelItem: TvChannel, onCardClick: (TvChannel) -> Unit) {
    Box(Modifier) {
        // The card gets a no-argument lambda that forwards this specific channel, so the caller's
        // handler learns which card was tapped.
        SelectableCard(item = tvChannelItem, onCardClick = { onCardClick(tvChannelItem) })

        if (tvChannelItem.isBrireTecPlus) {
            Image(
                painterResource(R.drawable.ic_briretec_label),
                null,
                modifier = Modifier.align(Alignment.TopEnd)
            )
        }
    }
}

/**
 * Emits the card strip and the price text with no container of its own, so how the two are placed
 * relative to each other depends on the caller's layout, such as a Column stacking them.
 */
@Composable
internal fun TvChannelPricePlan(
    homeTvItem: HomeTvItem,
    onTvChannelPricePlanCardClick: (TvChannel) -> Unit
) {
    LazyRow(modifier = Modifier.padding(start = 16.dp)) {
        // Keying by id ties each card's composition to its channel across list changes; duplicate
        // ids in the list make LazyRow throw at runtime.
        items(homeTvItem.tvChannel, key = { it.id }) { tvChannelItem ->
            PopulateTvChannel(tvChannelItem, onTvChannelPricePlanCardClick)
        }
    }

    Text(
        text = homeTvItem.priceTitle,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 3.dp),
        color = InitiumTheme.colors.textColors.secondary,
        style = InitiumTheme.typography.subtitle1,
        maxLines = 1
    )
}

/**
 * Renders a heading and one row per subscription, passing each row's position to the callback; for
 * example, turning off the third row calls isSubscribeChange(false, 2).
 */
@Composable
fun TvSubscriptions(
    title: String,
    subscriptionList: List<TvSubscription>,
    isSubscribeChange: (isChecked: Boolean, index: Int) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth(),
            color = InitiumTheme.colors.textColors.primary,
            style = InitiumTheme.typography.h4,
            maxLines = 1
        )

        // A plain loop inside a Column, not a lazy list, so every row is composed at once however
        // long the list is.
        subscriptionList.forEachIndexed { index, item ->
            TvSubscriptionRow(
                title = item.title,
                description = item.description,
                price = item.price.text,
                isAllowUnsubscribe = item.isAllowUnsubscribe,
                isEnabled = item.isEnabled,
                onCheckedChange = {
                    isSubscribeChange(it, index)
                }
            )
        }
    }
}


/**
 * Stateless row: the switch shows isEnabled as given and only moves if the caller feeds back a new
 * value.
 */
@Composable
private fun TvSubscriptionRow(
    title: String,
    description: String,
    price: String,
    isAllowUnsubscribe: Boolean,
    isEnabled: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                Modifier.weight(1f),
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = title,
                    color = InitiumTheme.colors.textColors.primary,
                    style = InitiumTheme.typography.subtitle1Medium,
                    maxLines = 1
                )
                // The vertical padding is applied on both sides of an empty Spacer, giving a 4dp
                // gap between title and description.
                Spacer(modifier = Modifier.padding(vertical = 2.dp))
                Text(
                    text = description,
                    color = InitiumTheme.colors.textColors.secondary,
                    style = InitiumTheme.typography.body2
                )
            }
            // With enabled bound to isAllowUnsubscribe, a false value locks the switch in both
            // directions, not only against turning it off.
            InitiumSwitch(
                checked = isEnabled,
                onCheckedChange = onCheckedChange,
                enabled = isAllowUnsubscribe,
                modifier = Modifier
                    .size(
                        width = 40.dp,
                        height = 20.dp
                    )
            )
        }

        // The clip and background come before the padding, so the coloured rounded chip includes
        // the 8dp by 4dp inset, and wrapContentWidth keeps the chip only as wide as its text.
        Text(
            text = price,
            modifier = Modifier
                .wrapContentWidth()
                .clip(shape = InitiumTheme.shapes.small)
                .background(InitiumTheme.colors.backgroundColors.secondary)
                .padding(
                    horizontal = 8.dp,
                    vertical = 4.dp
                ),
            color = InitiumTheme.colors.textColors.primary,
            style = InitiumTheme.typography.subtitle1Medium,
            maxLines = 1
        )
    }
}

/**
 * Both radio buttons are driven by the single tvBoxRentNeeded flag, so exactly one is checked: the
 * first when it is false, the second when it is true. Each radio button and its label call the
 * same callback.
 */
@Composable
internal fun TvBoxRentComponent(
    item: List<AvailableStb>,
    title: String,
    description: String,
    withoutRentText: String,
    needRentText: String,
    tvBoxRentNeeded: Boolean,
    onClickRentTvBox: () -> Unit,
    onWithoutRentTvBoxClick: () -> Unit,
    onClickNeedTvBoxInfo: () -> Unit,
    onTvBoxRentQuantityClick: (AvailableStb) -> Unit
) {
    // remember keeps these transition objects across recompositions, so they are not rebuilt on
    // every state change.
    val enterFade = remember { fadeIn(TweenSpec(durationMillis = 300, easing = FastOutLinearInEasing)) }
    val enterExpand = remember { expandVertically(tween(300)) }
    val exitFade = remember { fadeOut(TweenSpec(durationMillis = 300, easing = LinearOutSlowInEasing)) }
    val exitShrink = remember { shrinkVertically(tween(300)) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth(),
            color = InitiumTheme.colors.textColors.primary,
            style = InitiumTheme.typography.h4,
            maxLines = 1
        )
        Text(
            text = description,
            modifier = Modifier
                .fillMaxWidth(),
            color = InitiumTheme.colors.textColors.secondary,
            style = InitiumTheme.typography.body2
        )
        // The vertical padding doubles on an empty Spacer, so the gap above the radio rows is
        // 16dp.
        Spacer(modifier = Modifier.padding(vertical = 8.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            InitiumRadioButton(
                checked = !tvBoxRentNeeded,
                onCheckedChange = { onWithoutRentTvBoxClick() }
            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = withoutRentText,
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = { onWithoutRentTvBoxClick() }),
                color = InitiumTheme.colors.textColors.primary,
                style = InitiumTheme.typography.subtitle1Medium,
                maxLines = 1
            )
        }
        // A 16dp vertical padding on an empty Spacer yields a 32dp gap between the two choices.
        Spacer(modifier = Modifier.padding(vertical = 16.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            InitiumRadioButton(
                checked = tvBoxRentNeeded,
                onCheckedChange = { onClickRentTvBox() }
            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = needRentText,
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = { onClickRentTvBox() }),
                color = InitiumTheme.colors.textColors.primary,
                style = InitiumTheme.typography.subtitle1Medium,
                maxLines = 1
            )
        }
        // Padding on all sides gives this empty Spacer a height of 32dp.
        Spacer(modifier = Modifier.padding(16.dp))
        // Entering runs the expand and the fade together over 300ms, and exiting runs the shrink
        // and the fade together, because the + operator combines the transitions.
        AnimatedVisibility(
            visible = tvBoxRentNeeded,
            enter = enterExpand + enterFade,
            exit = exitShrink + exitFade
        ) {
            TvBoxRentRow(
                stbs = item,
                onSelect = { onTvBoxRentQuantityClick(it) }
            )
        }
        // This gap is 32dp tall while rent is chosen and zero otherwise; it switches at once,
        // while the box strip above takes 300ms to animate.
        Spacer(modifier = Modifier.padding(if (tvBoxRentNeeded) 16.dp else 0.dp))
        TvBoxNeedInfo { onClickNeedTvBoxInfo() }
    }
}

/**
 * The items have no key, so cards are tracked by position and any per-card state shifts if the
 * list is reordered.
 */
@Composable
private fun TvBoxRentRow(
    stbs: List<AvailableStb>,
    onSelect: (AvailableStb) -> Unit
) {
    LazyRow {
        items(stbs) { stb ->
            SelectableCard(item = stb, onCardClick = { onSelect(stb) })
        }
    }
}

/**
 * Clipping before clickable and background keeps both the ripple and the fill inside the rounded
 * shape, and the padding comes last, so it sits inside the filled area.
 */
@Composable
private fun TvBoxNeedInfo(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .clip(shape = InitiumTheme.shapes.medium)
            .clipToBounds()
            .clickable(onClick = onClick)
            .background(Color(0xFFF1F1F4))
            .padding(
                horizontal = 16.dp,
                vertical = 12.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "",
            modifier = Modifier
                .weight(1f),
            color = InitiumTheme.colors.textColors.primary,
            style = InitiumTheme.typography.body2
        )
        Spacer(modifier = Modifier.width(12.dp))
        Icon(
            painterResource(R.drawable.ic_arrow_right_gray),
            null,
            tint = greyAdditional
        )
    }
}

/**
 * Renders one channel card from fixed sample values, with a click handler that does nothing.
 */
@Composable
private fun PreviewTvChannelPlanCard() {
    PopulateTvChannel(
        TvChannel(0, "207", "каналов", true, "", "", 0, 3000.0, "3000", true, false)
    ) {}
}

/**
 * Shows the channel list header with a sample title and an empty click handler.
 */
@Composable
private fun ShowTvChannelsList() {
    TvChannelsList("Список каналов") {}
}

/**
 * Shows the info row on its own with an empty click handler.
 */
@Composable
private fun ShowTvBoxNeedInfo() {
    TvBoxNeedInfo {}
}
