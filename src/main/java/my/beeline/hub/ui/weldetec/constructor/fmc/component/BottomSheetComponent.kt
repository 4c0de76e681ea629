/*
 * Draws the modal bottom sheet for the FMC constructor screen in Jetpack Compose.
 * BottomSheetContent passes each constructor item's sheet state to DefineBottomSheetType. That
 * function hides or shows the shared ModalBottomSheetState and, for an expanded state, builds the
 * FmcConstructorBottomSheet frame: a drag handle, an optional title, a body chosen by
 * DefineSheetContent, and two buttons. Confirm, dismiss and price plan taps are all forwarded to
 * FmcConstructorListener, with either the sheet type or the tapped plan's index. Selection is read
 * from each plan's isSelected flag and is never stored here.
 */
package my.beeline.hub.ui.weldetec.constructor.fmc.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import my.beeline.hub.R
import my.beeline.hub.designsystem.component.buttons.InitiumButton
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.component.controls.InitiumRadioButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.weldetec.constructor.fmc.AvailableFmcPricePlan
import my.beeline.hub.ui.weldetec.constructor.fmc.FmcConstructorItem
import my.beeline.hub.ui.weldetec.constructor.fmc.FmcConstructorListener
import my.beeline.hub.ui.weldetec.constructor.fmc.FmcModalBottomSheetState
import my.beeline.hub.ui.weldetec.constructor.fmc.MobileConnectionItem
import my.beeline.hub.ui.weldetec.constructor.fmc.SheetType

/**
 * Lays out dismiss on the left and confirm on the right. Because weight(1f) is set on both
 * buttons, they split the row's width equally after the 4 dp gap, so a longer title does not widen
 * one button at the expense of the other.
 */
@Composable
fun BottomSheetButtons(
    onDismissButtonTitle: String,
    onConfirmButtonTitle: String,
    onDismissButtonClick: () -> Unit,
    onConfirmButtonClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.Start,
    ) {
        // Secondary colors make dismiss the less prominent action, while the confirm button keeps
        // the button's default colors.
        InitiumButton(
            onClick = onDismissButtonClick,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .height(48.dp),
            colors = InitiumButtonDefaults.Colors.secondary(),
        ) {
            Text(
                text = onDismissButtonTitle,
                color = InitiumTheme.colors.textColors.primary,
                style = InitiumTheme.typography.button,
            )
        }
        // Inside a Row this Spacer sets a width, so it adds a gap between the two buttons.
        Spacer(Modifier.width(4.dp))
        InitiumButton(
            onClick = onConfirmButtonClick,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .height(48.dp),
        ) {
            Text(
                text = onConfirmButtonTitle,
                color = InitiumTheme.colors.textColors.primary,
                style = InitiumTheme.typography.button,
            )
        }
    }
}

@Composable
fun BottomSheetContent(
    modalBottomSheetState: ModalBottomSheetState,
    scope: CoroutineScope,
    state: List<FmcConstructorItem>,
    fmcConstructorListener: FmcConstructorListener,
) {
    // Each item gets its own DefineBottomSheetType call, and all of them drive the same
    // modalBottomSheetState. Only a MobileConnectionItem supplies price plans; any other item
    // passes an empty list, so a PRICE_PLAN_SELECT sheet built from it would show no plan rows.
    state.forEach { item ->
        DefineBottomSheetType(
            bottomSheetState = item.bottomSheetState,
            velveRia = if (item is MobileConnectionItem) item.availableFmcPricePlan else emptyList(),
            modalBottomSheetState = modalBottomSheetState,
            scope = scope,
            listener = fmcConstructorListener,
        )
    }
}

@Composable
fun DefineBottomSheetType(
    bottomSheetState: FmcModalBottomSheetState,
    velveRia: List<AvailableFmcPricePlan>,
    modalBottomSheetState: ModalBottomSheetState,
    scope: CoroutineScope,
    listener: FmcConstructorListener,
) {
    when (bottomSheetState) {
        is FmcModalBottomSheetState.Hidden -> {
            // Keying LaunchedEffect on Unit runs it once each time this branch enters composition,
            // not on every recomposition while the state stays Hidden. The inner scope.launch runs
            // hide in the caller's scope rather than the effect's own scope, so the animation is
            // not cancelled when this branch leaves composition.
            LaunchedEffect(Unit) {
                scope.launch {
                    modalBottomSheetState.hide()
                }
            }
        }

        is FmcModalBottomSheetState.Expanded -> {
            // Same pattern as the Hidden branch: show runs once when the Expanded branch enters
            // composition, in the caller's scope.
            LaunchedEffect(Unit) {
                scope.launch {
                    modalBottomSheetState.show()
                }
            }
            // The smart cast from the when branch already gives this type.
            val expandedState = bottomSheetState
            // Both button lambdas pass expandedState.type, so the listener can tell which kind of
            // sheet was confirmed or dismissed.
            FmcConstructorBottomSheet(
                title = expandedState.title,
                confirmButtonTitle = expandedState.confirmButtonTitle,
                dismissButtonTitle = expandedState.dismissButtonTitle,
                onConfirmButtonClick = {
                    listener.onBottomSheetConfirmButtonClick(expandedState.type)
                },
                onDismissButtonClick = {
                    listener.onBottomSheetDismissButtonClick(expandedState.type)
                },
                content = {
                    DefineSheetContent(
                        expandedState,
                        onSelect = {
                            listener.onPricePlanSelect(it)
                        },
                        velveRia,
                    )
                },
            )
        }

        else -> Unit
    }
}

/**
 * The outer column centers the handle and title, while the inner column aligns the caller's
 * content to the start. The content lambda runs in that inner column's ColumnScope. A null or
 * empty title skips the title text entirely.
 */
@Composable
fun FmcConstructorBottomSheet(
    title: String?,
    confirmButtonTitle: String,
    dismissButtonTitle: String,
    onConfirmButtonClick: () -> Unit,
    onDismissButtonClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(4.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_bottom_sheet_drawer),
            contentDescription = null,
        )
        if (!title.isNullOrEmpty()) {
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                color = InitiumTheme.colors.textColors.primary,
                textAlign = TextAlign.Center,
                style = InitiumTheme.typography.h4,
            )
        }
        // This Spacer has no size of its own, so padding(16.dp) on all sides makes it 32 dp tall,
        // since 16 dp top plus 16 dp bottom gives 32.
        Spacer(modifier = Modifier.padding(16.dp))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            content()
        }

        // Leaves a fixed 30 dp gap between the sheet body and the button row.
        Spacer(modifier = Modifier.height(30.dp))
        BottomSheetButtons(
            dismissButtonTitle,
            confirmButtonTitle,
            onDismissButtonClick = onDismissButtonClick,
            onConfirmButtonClick = onConfirmButtonClick,
        )
    }
}

/**
 * A null description is drawn as an empty string for both the benefit-info and create-order
 * sheets. Any other SheetType draws no body, which leaves only the handle, title and buttons.
 */
@Composable
private fun DefineSheetContent(
    expandedState: FmcModalBottomSheetState.Expanded,
    onSelect: (Int) -> Unit,
    velveRia: List<AvailableFmcPricePlan>,
) {
    when (expandedState.type) {
        SheetType.MSISDN_ADDING_BENEFIT_INFO -> {
            Text(
                text = expandedState.description ?: "",
                color = InitiumTheme.colors.textColors.secondary,
                textAlign = TextAlign.Center,
                style = InitiumTheme.typography.subtitle1,
            )
        }

        SheetType.PRICE_PLAN_SELECT -> {
            PricePlan(velveRia, onSelect)
        }

        SheetType.CREATE_ORDER -> {
            Text(
                text = expandedState.description ?: "",
                color = InitiumTheme.colors.textColors.secondary,
                textAlign = TextAlign.Center,
                style = InitiumTheme.typography.subtitle1,
            )
        }

        else -> Unit
    }
}

@Composable
private fun PricePlanSheet(
    item: AvailableFmcPricePlan,
    onClick: () -> Unit,
) {
    // The three fields are joined with ", " through string templates, so each one appears in its
    // string form. The cost is truncated toward zero by toInt: 1990.75 becomes "1990" followed by
    // the unit.
    val description =
        "${item.internetAmountWithUnit}, ${item.offNetMinuteWithUnit}, ${item.socialMediaAvailable}"
    // The cost is shown without its fractional part
    val cost = "${item.cost.toDouble().toInt()} ${item.unit}"
    // The whole row is clickable, and the radio button's onCheckedChange uses the same onClick, so
    // tapping either one reports the same plan.
    Row(
        modifier = Modifier
            .padding(bottom = 24.dp)
            .fillMaxWidth()
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The checked state only mirrors item.isSelected. The radio changes after a tap only when
        // the listener's handling supplies an updated plan list.
        InitiumRadioButton(
            checked = item.isSelected,
            onCheckedChange = onClick,
        )
        // weight(1f) gives the text column all leftover width, so the cost text keeps its natural
        // width at the right edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
        ) {
            // The title is limited to one line, and the description below it to four.
            Text(
                text = item.title,
                modifier = Modifier.fillMaxWidth(),
                color = InitiumTheme.colors.textColors.primary,
                maxLines = 1,
                style = InitiumTheme.typography.subtitle1,
            )
            Text(
                text = description,
                modifier = Modifier.fillMaxWidth(),
                color = InitiumTheme.colors.textColors.secondary,
                maxLines = 4,
                style = InitiumTheme.typography.body2,
            )
        }
        Text(
            text = cost,
            color = InitiumTheme.colors.textColors.primary,
            maxLines = 1,
            style = InitiumTheme.typography.subtitle1Medium,
        )
    }
}

/**
 * onSelect receives the plan's position in the list rather than any id. For example, tapping the
 * first row reports 0, so the listener has to resolve the index against a list in the same order.
 */
@Composable
private fun PricePlan(
    list: List<AvailableFmcPricePlan>,
    onSelect: (Int) -> Unit,
) {
    LazyColumn {
        itemsIndexed(list) { index, item ->
            PricePlanSheet(item) { onSelect.invoke(index) }
        }
    }
}
