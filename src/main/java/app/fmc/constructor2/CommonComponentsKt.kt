/*
 * Supplies the Jetpack Compose pieces of the price plan constructor screens, all styled from
 * InitiumTheme colors, shapes and typography. SelectableCard wraps a Card around CardContent by
 * default, and both choose their colors from the item's isDarkTheme flag. CardHeader picks its
 * text color, background and leading icon from the item's ViewState and concrete type, and places
 * PricePlanArchivedInfoBanner above its row while an archived item is in EDIT. The functions hold
 * no screen state: remember only caches click lambdas, and every click goes out through a lambda
 * or the PricePlanConstructorCallbacks listener.
 */
@file:JvmName("CommonComponentsKt")

package app.fmc.constructor2

import app.R
import app.fmc.constructor.HomeInternetItem
import app.fmc.constructor.HomeTvItem
import app.fmc.constructor.MobileConnectionItem
import app.fmc.constructor.PlanOption
import app.fmc.constructor.PricePlanConstructorCallbacks
import app.fmc.constructor.ViewState
import app.selection.SettingButton
import app.designsystem.text.Text
import app.designsystem.theme.ColorPalette
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.designsystem.component.buttons.InitiumButton
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.component.buttons.InitiumTextButton
import designsystem.icon.Icon
import app.ui.cards.Card
import localization.LocalizationManager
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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Centered title and subtitle of a selectable card, each limited to one line.
 */
@Composable
internal fun CardContent(item: SettingButton) {
    val title: String = item.title()
    val description: String = item.subtitle()
    // In dark theme the title and the description share the same inverse secondary label color, so
    // only the light theme separates primary from secondary text.
    val titleColor = if (item.isDarkTheme) {
        InitiumTheme.colors.label.inverse.secondary
    } else {
        InitiumTheme.colors.textColors.primary
    }
    val descriptionColor = if (item.isDarkTheme) {
        InitiumTheme.colors.label.inverse.secondary
    } else {
        InitiumTheme.colors.textColors.secondary
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 14.dp)
    ) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = titleColor,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = InitiumTheme.typography.body1
        )
        Text(
            text = description,
            modifier = Modifier.fillMaxWidth(),
            color = descriptionColor,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = InitiumTheme.typography.caption
        )
    }
}

/**
 * Header row of a plan option, with an optional archived-plan banner drawn just above it.
 */
@Composable
internal fun CardHeader(
    modifier: Modifier = Modifier,
    item: PlanOption,
    homeInternetListener: PricePlanConstructorCallbacks
) {
    // WAIT, UNAVAILABLE and INFO dim the title to the tertiary label color, while every other
    // state, including EDIT and DONE, uses primary text.
    val textColor = when (item.viewState()) {
        ViewState.WAIT, ViewState.UNAVAILABLE, ViewState.INFO -> InitiumTheme.colors.label.tertiary
        else -> InitiumTheme.colors.textColors.primary
    }

    // UNAVAILABLE_EXPANDED, DONE and INFO get the elevated background, so an INFO item is both
    // dimmed and elevated, while an EDIT item keeps the level-one surface color.
    val backgroundColor = when (item.viewState()) {
        ViewState.UNAVAILABLE_EXPANDED, ViewState.DONE, ViewState.INFO -> InitiumTheme.colors.background.elevated
        else -> InitiumTheme.colors.surface.onLevel.lvl1.primary
    }

    // The archived price plan banner is shown only while an archived item is being edited.
    if (item.isArchived && item.viewState() == ViewState.EDIT) {
        // Only HomeInternetItem carries archivedPricePlanText, so an archived item of any other
        // type in EDIT still shows the banner, but with an empty string as its text.
        val bannerText = if (item is HomeInternetItem) item.archivedPricePlanText else ""
        // Keyed on the listener, this keeps the same bound function reference across
        // recompositions and replaces it only when a different listener arrives.
        val onBannerClick = remember(homeInternetListener) {
            homeInternetListener::onArchivePricePlanBannerClick
        }
        PricePlanArchivedInfoBanner(bannerText, onBannerClick)
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .clipToBounds()
            .background(backgroundColor),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon reads a state field that depends on the item type rather than viewState(): step
        // for HomeInternetItem and HomeTvItem, and bottomSheetState for MobileConnectionItem. For
        // example, in EDIT a mobile item shows the blue edit icon, a TV item the gray plus-square
        // and an internet item the up chevron.
        val iconId: Int = when (item) {
            is HomeInternetItem -> when (item.step) {
                ViewState.DONE -> R.drawable.iconinfosuccess24
                ViewState.EDIT -> R.drawable.gems_shevronup24_gray
                else -> R.drawable.gems_shevron_down24_gray
            }
            is MobileConnectionItem -> when (item.bottomSheetState) {
                ViewState.UNAVAILABLE -> R.drawable.infoinfoemptygray24
                ViewState.INFO, ViewState.DONE -> R.drawable.iconinfosuccess24
                ViewState.UNAVAILABLE_EXPANDED -> R.drawable.infoinfofilledgray24
                ViewState.EDIT -> R.drawable.gems_edit24_blue
                else -> R.drawable.gems_plus24
            }
            is HomeTvItem -> when (item.step) {
                ViewState.INFO, ViewState.DONE -> R.drawable.iconinfosuccess24
                ViewState.EDIT -> R.drawable.iconplussquare24gray
                else -> R.drawable.iconplussquare24
            }
        }

        // A null contentDescription leaves the icon out of accessibility announcements, because
        // the title beside it carries the meaning.
        Image(
            painter = painterResource(iconId),
            contentDescription = null,
            modifier = Modifier.padding(start = 16.dp)
        )

        // weight(1f) gives the title all the row width left after the icon, and its 16dp padding
        // also sets the header's height.
        Text(
            text = item.title(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .weight(1f),
            color = textColor,
            maxLines = 1,
            style = InitiumTheme.typography.body1
        )
    }
}

/**
 * Confirmation screen shown after a plan change. The two equal weighted spacers split the free
 * height, which centers the icon and texts between the top and the button pinned at the bottom.
 */
@Composable
fun PricePlanActivated(localizationManager: LocalizationManager, goToMain: () -> Unit) {
    Column {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.weight(1f))

            Image(
                painter = painterResource(R.drawable.iconchecksuccess48),
                contentDescription = "",
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .fillMaxWidth()
            )

            Text(
                text = localizationManager.translate("fmc_constructor_success_change"),
                modifier = Modifier.padding(bottom = 8.dp),
                color = InitiumTheme.colors.textColors.primary,
                textAlign = TextAlign.Center,
                style = InitiumTheme.typography.body1
            )

            Text(
                text = localizationManager.translate("fmc_constructor_waiting_change"),
                color = InitiumTheme.colors.textColors.secondary,
                textAlign = TextAlign.Center,
                style = InitiumTheme.typography.body2
            )

            Spacer(modifier = Modifier.weight(1f))

            InitiumButton(
                onClick = goToMain,
                modifier = Modifier.fillMaxWidth()
            ) {
                // Kotlin's uppercase() ignores the device locale, so the translated label is
                // capitalized the same way in every locale.
                Text(text = localizationManager.translate("to_main").uppercase())
            }
        }
    }
}

/**
 * Rounded info row that runs onClick when tapped, with text up to five lines long.
 */
@Composable
internal fun PricePlanArchivedInfoBanner(s: String, onClick: () -> Unit) {
    // The outer padding comes first so it acts as a margin. clip comes before background and
    // clickable, so both the fill and the press ripple follow the 12dp corners.
    Row(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .clipToBounds()
            .background(InitiumTheme.colors.surface.onLevel.lvl1.secondary)
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.iconinfoinfo32),
            contentDescription = null,
            modifier = Modifier.padding(start = 16.dp)
        )

        Text(
            text = s,
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .weight(1f),
            color = InitiumTheme.colors.textColors.primary,
            maxLines = 5,
            style = InitiumTheme.typography.subtitle2
        )

        Icon(
            painter = painterResource(R.drawable.arrowshevronrightinblue24),
            contentDescription = null,
            modifier = Modifier.padding(end = 16.dp)
        )
    }
}

/**
 * One rented device entry: a label, its vendor and its model shown in a small chip.
 */
@Composable
fun RentedDevice(
    modifier: Modifier = Modifier,
    label: String,
    vendor: String,
    model: String,
    checked: Boolean = false,
    onClick: () -> Unit = {}
) {
    // The row is tappable only when checked, and the chevron below appears under the same flag. An
    // unchecked row is therefore static, and the default onClick does nothing anyway.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = checked, onClick = onClick)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = label,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                color = InitiumTheme.colors.textColors.primary,
                maxLines = 1,
                style = InitiumTheme.typography.subtitle1
            )

            if (checked) {
                Icon(
                    painter = painterResource(R.drawable.arrowshevronrightinblue24),
                    contentDescription = null,
                    tint = ColorPalette.ArrowTint
                )
            }
        }

        Text(
            text = vendor,
            modifier = Modifier
                .padding(bottom = 12.dp)
                .fillMaxWidth(),
            color = InitiumTheme.colors.textColors.secondary,
            style = InitiumTheme.typography.body2
        )

        // Padding placed after clip and background falls inside the chip, giving 8dp by 4dp of
        // tinted space around the model text.
        Text(
            text = model,
            modifier = Modifier
                .wrapContentSize()
                .clip(InitiumTheme.shapes.small)
                .background(InitiumTheme.colors.background.elevated)
                .padding(horizontal = 8.dp, vertical = 4.dp),
            color = InitiumTheme.colors.textColors.primary,
            maxLines = 1,
            style = InitiumTheme.typography.subtitle1
        )
    }
}

/**
 * Fixed-height card that reports the tapped item; content defaults to CardContent for the same
 * item.
 */
@Composable
internal fun SelectableCard(
    item: SettingButton,
    onCardClick: (SettingButton) -> Unit,
    content: @Composable () -> Unit = { CardContent(item) }
) {
    // In dark theme the card takes the accent decorative color, and in light theme the secondary
    // level-one surface color.
    val backgroundColor = if (item.isDarkTheme) {
        InitiumTheme.colors.decorative.accent.primary
    } else {
        InitiumTheme.colors.surface.onLevel.lvl1.secondary
    }

    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Wraps the item-taking callback into the no-argument form Card expects; the wrapper is
        // rebuilt only when the item or the callback changes.
        val onCardClickRemember = remember(item, onCardClick) { { onCardClick(item) } }
        Card(
            onClick = onCardClickRemember,
            modifier = Modifier.height(75.dp),
            shape = InitiumTheme.shapes.medium,
            backgroundColor = backgroundColor,
            content = content
        )
        // Padding of 4dp on each side of an empty Spacer makes it 8dp wide, which is the gap left
        // after the card in this row.
        Spacer(modifier = Modifier.padding(4.dp))
    }
}

/**
 * Text-only action button whose label is drawn in the accent color and the headline style.
 */
@Composable
fun StepEditButton(buttonTitle: String, onClick: () -> Unit) {
    // All five elevation values and the content padding are zero, so the button shows as bare
    // text, and only the outer 16dp side padding spaces it.
    InitiumTextButton(
        onClick = onClick,
        modifier = Modifier.padding(start = 16.dp, end = 16.dp),
        elevation = InitiumButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
        contentPadding = PaddingValues(0.dp),
        content = {
            Text(
                text = buttonTitle,
                color = InitiumTheme.colors.label.accent,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = InitiumTheme.typography.headline
            )
        }
    )
}
