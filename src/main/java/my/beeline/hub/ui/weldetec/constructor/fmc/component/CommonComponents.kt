/*
 * Shared Compose pieces for the FMC constructor screen: a header for each constructor item, a
 * snackbar host, a success screen shown after a plan change, a rented-device row, small selectable
 * value cards, a flat edit link and a banner for archived price plans. CardHeader uses the item's
 * Step and its concrete subtype to pick the title color, the header background and the step icon.
 * When the current plan is archived and the item is being edited, it also draws
 * PricePlanArchivedInfoBanner above the header row. SelectableCard fills its card with CardContent
 * unless the caller passes other content. The snackbar host reads each item's isSnackbarShow flag
 * and posts a reminder to the scaffold's host state.
 */
package my.beeline.hub.ui.weldetec.constructor.fmc.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import my.beeline.hub.R
import my.beeline.hub.designsystem.component.buttons.InitiumButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.designsystem.foundation.blackColor
import my.beeline.hub.designsystem.foundation.darkGreyAdditional
import my.beeline.hub.localization.LocalizationManager
import my.beeline.hub.ui.weldetec.constructor.fmc.BaseCard
import my.beeline.hub.ui.weldetec.constructor.fmc.FmcConstructorItem
import my.beeline.hub.ui.weldetec.constructor.fmc.HomeInternetItem
import my.beeline.hub.ui.weldetec.constructor.fmc.HomeInternetListener
import my.beeline.hub.ui.weldetec.constructor.fmc.HomeTvItem
import my.beeline.hub.ui.weldetec.constructor.fmc.MobileConnectionItem
import my.beeline.hub.ui.weldetec.constructor.fmc.Step

/**
 * Draws the header for one constructor item, optionally preceded by the archived-plan banner.
 * Clicks on that banner go to homeInternetListener. The header itself has no click handling.
 */
@Composable
fun CardHeader(
    modifier: Modifier = Modifier,
    item: FmcConstructorItem,
    homeInternetListener: HomeInternetListener
) {

    // The title is greyed out only while the step is WAIT or UNAVAILABLE. Every other step,
    // UNAVAILABLE_EXPANDED included, uses the primary text color.
    val textColor = when (item.step) {
        Step.WAIT,
        Step.UNAVAILABLE -> {
            InitiumTheme.colors.textColors.disabled
        }

        else -> {
            InitiumTheme.colors.textColors.primary
        }
    }

    // Steps that show the item's body (INFO, DONE, UNAVAILABLE_EXPANDED) get the secondary
    // background. WAIT, EDIT and UNAVAILABLE keep the primary one. For example, a DONE item is
    // drawn on the secondary background with primary-colored text.
    val backgroundColorStep = when (item.step) {
        Step.INFO,
        Step.DONE,
        Step.UNAVAILABLE_EXPANDED -> {
            InitiumTheme.colors.backgroundColors.secondary
        }

        else -> {
            InitiumTheme.colors.backgroundColors.primary
        }
    }

    // The banner is emitted before the Row, so it sits above the header in the caller's layout.
    // Only HomeInternetItem supplies a tip text; the other item types get a banner with no text.
    if (item.isCurrentPricePlanArchived && item.step == Step.EDIT) {
        PricePlanArchivedInfoBanner(
            text = if (item is HomeInternetItem) item.pricePlanArchivedTip else "",
            onClick = homeInternetListener::onArchivePricePlanBannerClick
        )
    }

    // clipToBounds keeps the row's background and children inside the row's bounds.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clipToBounds()
            .background(backgroundColorStep),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This when is used as a value and has no else branch. It must therefore cover every
        // subtype of FmcConstructorItem known to the compiler, and adding a subtype will not
        // compile without a new branch here.
        val drawableId = when (item) {
            is HomeInternetItem -> {
                // Home internet has no icons of its own for INFO or the unavailable states. Those
                // steps fall back to the inactive icon.
                when (item.step) {
                    Step.WAIT -> R.drawable.ic_home_internet_steps_inactive
                    Step.DONE -> R.drawable.ic_all_steps_done
                    Step.EDIT -> R.drawable.ic_home_internet_steps_active
                    else -> {
                        R.drawable.ic_home_internet_steps_inactive
                    }
                }
            }

            is MobileConnectionItem -> {
                // Every Step value is listed and there is no else, so this branch stops compiling
                // if a Step value is added. It is the only item type with separate icons for INFO,
                // UNAVAILABLE and UNAVAILABLE_EXPANDED.
                when (item.step) {
                    Step.WAIT -> R.drawable.ic_mobile_steps_inactive
                    Step.DONE -> R.drawable.ic_all_steps_done
                    Step.INFO -> R.drawable.ic_all_steps_done
                    Step.UNAVAILABLE -> R.drawable.ic_step_unavailable
                    Step.UNAVAILABLE_EXPANDED -> R.drawable.ic_step_unavailable_expanded
                    Step.EDIT -> R.drawable.ic_mobile_steps_active
                }
            }

            is HomeTvItem -> {
                // Like home internet, TV maps every step other than WAIT, DONE and EDIT to its
                // inactive icon.
                when (item.step) {
                    Step.WAIT -> R.drawable.ic_home_tv_steps_inactive
                    Step.DONE -> R.drawable.ic_all_steps_done
                    Step.EDIT -> R.drawable.ic_home_tv_steps_active
                    else -> {
                        R.drawable.ic_home_tv_steps_inactive
                    }
                }
            }
        }

        // The icon is decorative, so it has no content description and accessibility services read
        // only the title.
        Image(
            painter = painterResource(id = drawableId),
            contentDescription = null,
            modifier = Modifier.padding(start = 16.dp)
        )

        // weight(1f) gives the title the width left after the icon. The title is cut to one line.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .weight(1f),
            text = item.title,
            color = textColor,
            style = InitiumTheme.typography.h4,
            maxLines = 1
        )
    }
}

/**
 * Hosts the constructor's snackbars and queues the reminder to pick a price plan.
 */
@Composable
fun FmcConstructorSnackbarHost(
    localizationManager: LocalizationManager,
    snackbarHostState: SnackbarHostState,
    coroutineScope: CoroutineScope,
    scaffoldState: ScaffoldState,
    state: List<FmcConstructorItem>
) {
    // The host renders from snackbarHostState, while the reminder below is posted to
    // scaffoldState.snackbarHostState.
    SnackbarHost(
        hostState = snackbarHostState,
        snackbar = { snackbarData ->
            Snackbar(snackbarData = snackbarData)
        }
    )

    // Each item whose isSnackbarShow is set gets its own LaunchedEffect. Because the key is Unit,
    // the effect starts once when it enters composition and does not restart on recomposition. It
    // starts again only after the flag goes false and later true. If several items are flagged,
    // each queues one message, and showSnackbar displays them one after another.
    state.forEach { item ->
        if (item.isSnackbarShow) {
            LaunchedEffect(Unit) {
                // The coroutine runs in the caller's scope, not the effect's scope. A snackbar
                // already queued is therefore not cancelled when the effect leaves composition.
                coroutineScope.launch {
                    scaffoldState.snackbarHostState.showSnackbar(
                        localizationManager.getString("fmc_constructor_forgot_select_price_plan")
                    )
                }
            }
        }
    }
}

/**
 * Full-screen confirmation after a price plan change. goToMain is the only action on it.
 */
@Composable
fun PricePlanActivated(
    localizationManager: LocalizationManager,
    goToMain: () -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This spacer and the one after the texts have equal weight. Together they center the
            // icon and texts in the free space and push the button to the bottom.
            Spacer(modifier = Modifier.weight(1f))

            Image(
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .fillMaxWidth(),
                painter = painterResource(id = R.drawable.ic_success_thinner),
                contentDescription = ""
            )

            Text(
                modifier = Modifier.padding(bottom = 8.dp),
                text = localizationManager.getString("fmc_constructor_success_change"),
                color = InitiumTheme.colors.textColors.primary,
                textAlign = TextAlign.Center,
                style = InitiumTheme.typography.h4
            )

            Text(
                text = localizationManager.getString("fmc_constructor_waiting_change"),
                color = InitiumTheme.colors.textColors.secondary,
                textAlign = TextAlign.Center,
                style = InitiumTheme.typography.body2
            )

            Spacer(modifier = Modifier.weight(1f))

            InitiumButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = goToMain
            ) {

                // uppercase() with no argument uses the root locale, so the label is upper-cased
                // the same way whatever the device locale is.
                Text(
                    text = localizationManager.getString("to_main").uppercase()
                )
            }

        }
    }
}

/**
 * Shows a rented device with its title, description and a cost chip. The block is clickable and
 * shows a trailing arrow only when enabled is true. The default is false, so the row is inert
 * unless the caller opts in.
 */
@Composable
fun RentedDevice(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    cost: String,
    enabled: Boolean = false,
    onClick: () -> Unit = {}
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                enabled = enabled,
                onClick = onClick
            ),
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                text = title,
                color = InitiumTheme.colors.textColors.primary,
                style = InitiumTheme.typography.subtitle1Medium,
                maxLines = 1
            )

            if (enabled) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_right_gray),
                    contentDescription = null,
                    tint = darkGreyAdditional
                )
            }
        }

        Text(
            modifier = Modifier
                .padding(bottom = 12.dp)
                .fillMaxWidth(),
            text = description,
            color = InitiumTheme.colors.textColors.secondary,
            style = InitiumTheme.typography.body2
        )

        // wrapContentWidth lets the chip hug its text instead of spanning the column. clip comes
        // before background so the fill takes the small rounded shape, and the padding is applied
        // inside that fill.
        Text(
            modifier = Modifier
                .wrapContentWidth()
                .clip(InitiumTheme.shapes.small)
                .background(InitiumTheme.colors.backgroundColors.primary)
                .padding(
                    horizontal = 8.dp,
                    vertical = 4.dp
                ),
            text = cost,
            color = InitiumTheme.colors.textColors.primary,
            style = InitiumTheme.typography.subtitle1Medium,
            maxLines = 1
        )
    }
}

/**
 * A fixed 75dp square card whose fill shows whether it is selected. A click passes the BaseCard
 * itself to onCardClick as Any, so the receiver must cast it back.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SelectableCard(
    item: BaseCard,
    onCardClick: (Any) -> Unit,
    content: @Composable () -> Unit = { CardContent(item) }
) {

    // Zero elevation keeps the card flat, so only the fill color marks the selection.
    val elevation = 0.dp

    val color = if (item.selected) {
        InitiumTheme.colors.primaryAccentColor
    } else {
        InitiumTheme.colors.backgroundColors.secondary
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start
    ) {
        Card(
            modifier = Modifier.size(75.dp),
            shape = InitiumTheme.shapes.medium,
            backgroundColor = color,
            onClick = {
                onCardClick(item)
            },
            elevation = elevation,
            content = content
        )

        // A Spacer with no size but 4dp padding on every side takes 8dp, which gives the gap after
        // the card when cards are laid side by side.
        Spacer(
            modifier = Modifier.padding(4.dp)
        )
    }
}

/**
 * A borderless text link for editing a step. Every elevation and the content padding are zeroed,
 * so only the 16dp side padding separates the text from the edges.
 */
@Composable
fun StepEditButton(
    buttonTitle: String,
    onClick: () -> Unit
) {
    TextButton(
        modifier = Modifier.padding(
            start = 16.dp,
            end = 16.dp
        ),
        onClick = onClick,
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            disabledElevation = 0.dp,
            hoveredElevation = 0.dp,
            focusedElevation = 0.dp
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        Text(
            text = buttonTitle,
            textAlign = TextAlign.Start,
            style = InitiumTheme.typography.subtitle2,
            color = InitiumTheme.colors.textColors.informative,
            maxLines = 1
        )
    }
}

/**
 * A rounded, clickable banner with an attention icon, the tip text and a trailing arrow. It is
 * shown by CardHeader only for archived plans in EDIT.
 */
@Composable
private fun PricePlanArchivedInfoBanner(
    text: String,
    onClick: () -> Unit
) {
    // The outer padding comes first, so it stays outside the clickable area. clip is applied
    // before background and clickable, so both the fill and the press ripple follow the 12dp
    // corners.
    Row(
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp
            )
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .clipToBounds()
            .background(InitiumTheme.colors.backgroundColors.primary)
            .clickable(
                onClick = onClick
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            modifier = Modifier
                .padding(
                    start = 16.dp
                ),
            painter = painterResource(id = R.drawable.ic_attention_20),
            contentDescription = null,
            tint = blackColor
        )

        // weight(1f) lets the text take the width between the two icons. Long tips wrap up to five
        // lines.
        Text(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .weight(1f),
            text = text,
            color = InitiumTheme.colors.textColors.primary,
            style = InitiumTheme.typography.body2Medium,
            maxLines = 5
        )

        Icon(
            modifier = Modifier
                .padding(
                    end = 16.dp
                ),
            painter = painterResource(id = R.drawable.ic_arrow_right_gray),
            contentDescription = null,
            tint = InitiumTheme.colors.backgroundColors.primary
        )
    }
}

/**
 * Default SelectableCard content: the card's value in large type over its unit in small type, both
 * centered. The 14dp top padding positions the pair inside the 75dp card.
 */
@Composable
private fun CardContent(
    card: BaseCard
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 14.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth(),
            text = card.value,
            color = InitiumTheme.colors.textColors.primary,
            textAlign = TextAlign.Center,
            style = InitiumTheme.typography.h4,
            maxLines = 1
        )

        Text(
            modifier = Modifier
                .fillMaxWidth(),
            text = card.unit,
            color = InitiumTheme.colors.textColors.secondary,
            textAlign = TextAlign.Center,
            style = InitiumTheme.typography.caption,
            maxLines = 1
        )
    }
}

/**
 * Preview of RentedDevice with the default enabled=false, so it shows neither the arrow nor a
 * click response.
 */
@Preview
@Composable
private fun PreviewDeviceHasRent() {
    RentedDevice(
        title = "Вы арендуете 2 приставки",
        description = "Приставка в аренду для комфортного просмотра ТВ",
        cost = "1 380 Т в месяц"
    )
}

/**
 * Preview of the archived-plan banner with a long tip, to check wrapping within five lines.
 */
@Preview
@Composable
private fun PreviewPricePlanArchivedInfoBanner() {
    PricePlanArchivedInfoBanner(
        text = "Важно: сейчас у Вас архивный тариф, после изменений вернуть его не получится",
        onClick = {}
    )
}
