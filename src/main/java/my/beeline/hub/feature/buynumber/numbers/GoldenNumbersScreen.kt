/*
 * Renders a screen for picking a number from grouped lists, filtering them by typed digits and
 * reserving the chosen one. GoldenNumbersScreen reads state from the component's state flow and
 * sends every user action back to a component method. Each group draws an optional price header
 * (HeaderBody) followed by clickable rows (NumberBody), and a row counts as selected when its id
 * matches the state's selected id. A bottom button (ContinueButton) asks the component to reserve
 * the number, and each emission of the component's nextPage flow moves to the delivery page.
 */
package my.beeline.hub.feature.buynumber.numbers

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.SearchOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import my.beeline.hub.design.component.CircularProgress
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.component.navbar.InitiumTopAppBar
import my.beeline.hub.designsystem.component.textfields.InitiumTextField
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.buynumber.root.BuyNumbersPage
import my.beeline.hub.utils.DeviceUtils
import my.beeline.selfservice.entity.Area
import my.beeline.selfservice.entity.NumberItem
import java.text.DecimalFormat

@Composable
fun GoldenNumbersScreen(
    component: GoldenNumbersComponent,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // collectAsStateWithLifecycle pauses collection while the lifecycle is below STARTED and
    // recomposes the screen on each new state value.
    val state by component.state.collectAsStateWithLifecycle()
    // The effect is keyed on the flow object, so the collector restarts only when
    // component.nextPage yields a different instance; the emitted value is ignored and every
    // emission navigates to DELIVERY.
    LaunchedEffect(component.nextPage) {
        component.nextPage.collect {
            component.onNextPageClick(BuyNumbersPage.DELIVERY)
        }
    }
    Scaffold(
        modifier = modifier,
        topBar = {
            InitiumTopAppBar(
                title = {
                    Text(text = state.localization.chooseNumber)
                },
                navigationIcon = {
                    IconButton(onClick = component::onBackClicked) {
                        Icon(
                            imageVector = Icons.Default.ArrowBack,
                            contentDescription = null
                        )
                    }
                }
            )
        },
        content = {
            if (state.isLoading) {
                // The empty dismiss handler keeps back presses and outside taps from closing the
                // spinner, so it disappears only when isLoading turns false.
                Dialog(onDismissRequest = {} ) {
                    CircularProgress()
                }
            }
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    InitiumTextField(
                        value = state.searchedNumber,
                        onValueChange = component::onNumbersTyped,
                        label = { Text(text = state.localization.phoneNumberHint) },
                        keyboardOptions = KeyboardOptions.Default.copy(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done
                        ),
                        leadingIcon = {
                            Icon(
                                imageVector = if (state.searchedNumber.isEmpty()) {
                                    Icons.Default.Search
                                } else {
                                    Icons.Default.SearchOff
                                },
                                contentDescription = null
                            )
                        },
                        maxLines = 7
                    )
                    // The spinner and the LazyColumn below both take weight 1f, so while a search
                    // runs they split the leftover height evenly.
                    if (state.isSearchLoading) {
                        CircularProgress(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f)
                        )
                    }
                    LazyColumn(
                        modifier = Modifier.weight(1f)
                    ) {
                        // A null or empty list shows the error text instead, and a null error
                        // gives an empty string, leaving the area blank.
                        if (state.goldenNumbers.isNullOrEmpty().not()) {
                            // Row keys are number.id across all groups, and lazy list keys must be
                            // unique, so ids must not repeat between groups.
                            state.goldenNumbers.orEmpty().forEach { golden ->
                                golden.area?.let { area -> item {
                                    // The header is its own lazy item with no key and shows the
                                    // localized list title next to the group's price.
                                    HeaderBody(
                                        area = area,
                                        text = state.localization.numberList
                                    )
                                } }
                                // A group without an area shows its numbers with no header.
                                golden.numbers.let { numbers ->
                                    items(
                                        items = numbers,
                                        key = { number -> number.id },
                                        itemContent = { number ->
                                            NumberBody(
                                                item = number,
                                                selectedId = state.selectedItemId,
                                                onClick = { item, _ -> component.onGoldenNumberClicked(item.ctn, item.id) }
                                            )
                                        }
                                    )
                                }
                            }
                        } else {
                            item {
                                Text(
                                    modifier = Modifier.fillMaxWidth(),
                                    text = state.error.orEmpty(),
                                    color = InitiumTheme.colors.textColors.secondary,
                                    style = InitiumTheme.typography.body1,
                                    textAlign = TextAlign.Center
                                )
                            }
                        }
                    }
                }
                // The button is placed after the Column in the same Box, so it draws on top of the
                // list at the bottom edge, and its filled background hides rows scrolled beneath
                // it.
                if (state.isButtonVisible) {
                    // The device id and state.number are read when the button is clicked, not when
                    // it is composed.
                    ContinueButton(
                        modifier = Modifier.align(Alignment.BottomCenter),
                        text = state.localization.buttonText,
                        onClick = {
                            component.reserveNumber(DeviceUtils.getDeviceId(context), state.number)
                        }
                    )
                }
            }
        }
    )
}

@Composable
private fun ContinueButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Background comes before both paddings, so the colour fills the whole padded strip, including
    // the 32dp bottom margin.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(InitiumTheme.colors.backgroundColors.primary)
            .padding(top = 12.dp, bottom = 32.dp)
            .padding(horizontal = 16.dp)
    ) {
        InitiumStandardButton(
            modifier = Modifier.fillMaxWidth(),
            text = text,
            onClick = onClick,
        )
    }
}

@Composable
private fun HeaderBody(
    area: Area,
    text: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            color = InitiumTheme.colors.textColors.primary,
            style = InitiumTheme.typography.body1
        )
        // DecimalFormat groups thousands and the replace turns a comma separator into a space, so
        // a price of 15000 becomes "15,000 ₸" and then "15 000 ₸". The separator comes from the
        // default locale, so the replace changes it only when that separator is a comma.
        Text(
            text = DecimalFormat("#,### ₸")
                .format(area.price)
                .replace(',', ' '),
            color = InitiumTheme.colors.textColors.secondary,
            style = InitiumTheme.typography.body1
        )
    }
}

@Composable
private fun NumberBody(
    item: NumberItem,
    onClick: (number: NumberItem, context: Context?) -> Unit,
    selectedId: Int,
    modifier: Modifier = Modifier,
    isFirst: Boolean = false,
    isLast: Boolean = false
    ) {
    // A selectedId that matches no item leaves every row in the secondary background.
    val backgroundColor = if (selectedId == item.id) InitiumTheme.colors.buttonColors.accentHover
    else InitiumTheme.colors.backgroundColors.secondary
    // Padding is applied before background and clickable, so the outer gap between rows stays
    // outside the rounded shape and outside the touch target. The inner padding comes after
    // clickable, so taps anywhere on the coloured area count. The callback always receives null as
    // its context argument. isFirst and isLast would drop the 4dp gap, but the only caller passes
    // neither, so every row gets 4dp.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                all = when {
                    isFirst -> 0.dp
                    isLast -> 0.dp
                    else -> 4.dp
                }
            )
            .background(
                color = backgroundColor,
                shape = InitiumTheme.shapes.medium
            )
            .clickable { onClick(item, null) }
            .padding(vertical = 14.dp, horizontal = 16.dp)
    ) {
        // The row shows displayCtn, while a click reports ctn and id to the component.
        Text(
            text = item.displayCtn,
            color = InitiumTheme.colors.textColors.primary,
            style = InitiumTheme.typography.body1
        )
    }
}
