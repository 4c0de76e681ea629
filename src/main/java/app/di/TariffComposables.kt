/*
 * Compose UI for a tariff detail screen, plus small text helpers. TelcoTariffDetailContent
 * observes the component's state and takes the offer and its bundle groups from it. It then wraps
 * the detail body in a modal sheet that starts hidden, handing the sheet controller and a
 * coroutine scope to the body. The remaining composables arrange themed text, with or without an
 * icon.
 */
package app.di

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import designsystem.icon.Icon
import app.designsystem.layout.Space
import app.designsystem.sheet.ModalSheetLayout
import ui.animation.BottomSheetShape
import app.designsystem.sheetstate.SheetVisibility
import app.designsystem.sheetstate.rememberSheetController
import app.designsystem.text.Text
import app.state.observeAsState
import app.tariff.TariffDetailComponent
import app.theme.AppTheme
import my.beeline.hub.R
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
fun TelcoTariffDetailContent(
    component: TariffDetailComponent,
    modifier: Modifier = Modifier
) {
    // Remembered once, so the same shape serves both the sheet outline and the body.
    val shape = remember { RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp) }

    val state = component.state.observeAsState()
    // With no offer the function returns before the sheet is set up, so nothing is drawn. The
    // remembers below are keyed on state.value, so they recompute whenever the state changes.
    val currentOffer = remember(state.value) { state.value.offer } ?: return

    // Null when the offer has no product; the filtered list below then falls back to empty.
    val bundleGroups = remember(state.value) { currentOffer.product?.bundleGroups }

    val coroutineScope = rememberCoroutineScope()
    // Starts hidden and skips the half-expanded step.
    val modalBottomSheetState = rememberSheetController(
        initialValue = SheetVisibility.Hidden,
        skipHalfExpanded = true
    )

    // Groups whose bundle list is present
    val unlimitedBundleList = remember(state.value) {
        (bundleGroups?.filter { bundleGroup -> bundleGroup.bundles?.filter { bundle -> bundle.iconUrl != null } != null }
            ?: emptyList()).toMutableStateList()
    }
    val defaultColor = InitiumTheme.colors.backgroundColors.secondary

    // The sheet content and the main body receive the same observed state, so they update
    // together.
    ModalSheetLayout(
        sheetContent = { TariffSheetContent(state) },
        modifier = modifier,
        sheetState = modalBottomSheetState,
        sheetShape = BottomSheetShape.Normal(shape),
        sheetBackgroundColor = defaultColor,
        content = {
            TariffDetailContentLambda(
                state,
                component,
                shape,
                bundleGroups,
                unlimitedBundleList,
                currentOffer,
                coroutineScope,
                modalBottomSheetState
            )
        }
    )
}

@Composable
fun TitleWithDescription(
    title: String?,
    description: String,
    modifier: Modifier = Modifier
) {
    // Puts the title above the description: brand colour for the headline, label colour for the
    // caption.
    Column(
        modifier = modifier
    ) {
        Text(
            text = title,
            style = AppTheme.typography.headline.copy(color = AppTheme.colors.text.brand)
        )
        Text(
            text = description,
            style = AppTheme.typography.caption.copy(color = AppTheme.colors.text.label)
        )
    }
}

@Composable
fun InfinityUpperText(
    text: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        // The infinity icon sits above the caption, and both are aligned to the start.
        val infIndicatorPainter = painterResource(id = R.drawable.ic_infinity_indicator)
        Icon(
            contentDescription = null,
            painter = infIndicatorPainter
        )
        val textStyle = AppTheme.typography.caption.copy(color = AppTheme.colors.text.label)
        Text(
            text = text,
            style = textStyle
        )
    }
}

@Composable
fun IconText(
    icon: Painter,
    text: String?,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            contentDescription = null,
            painter = icon
        )
        // An 8 dp gap separates the icon from the text, which is centred vertically with it.
        Space(modifier = Modifier.size(8.dp))
        val textStyle = InitiumTheme.typography
        Text(
            text = text,
            style = textStyle.body1
        )
    }
}
