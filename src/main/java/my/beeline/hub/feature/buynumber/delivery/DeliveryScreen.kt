/*
 * Builds the delivery form screen of a number purchase flow and wires its UI events to a
 * DeliveryComponent. DeliveryScreen collects the component's state with lifecycle awareness and
 * passes it, together with callbacks that forward input and city changes, to DeliveryContent
 * inside a Scaffold. The Scaffold sits inside a modal bottom sheet that holds an exit
 * confirmation, which the top bar's close icon opens. The dropdown, price button and warning
 * composables are building blocks laid out by DeliveryContent. Once the state reports a started
 * process, the screen asks the component to move to the result page.
 */
package my.beeline.hub.feature.buynumber.delivery

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import delivery.ConfirmExitScreen
import my.beeline.hub.coredata.models.ImmutableList
import my.beeline.hub.design.component.format.Mask
import my.beeline.hub.designsystem.component.bottomsheet.InitiumModalBottomSheet
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.component.navbar.InitiumTopAppBar
import my.beeline.hub.designsystem.component.textfields.InitiumTextFieldDefault
import my.beeline.hub.designsystem.component.textfields.InitiumTextField
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.designsystem.foundation.lightBlueAdditional
import my.beeline.hub.feature.buynumber.R
import my.beeline.hub.feature.buynumber.root.BuyNumbersPage
import my.beeline.selfservice.entity.Dictionary

/**
 * Holds one mask, whose DigitsExtractor turns a formatted number back into its bare digits after
 * the +7 prefix.
 */
val phoneMasks: List<Mask> = listOf(
    Mask("+7 (###) ### ## ##", DigitsExtractor)
)

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DeliveryScreen(
    component: DeliveryComponent,
    modifier: Modifier = Modifier
) {
    // The sheet starts hidden; the close icon shows it and the stay action hides it again, both
    // from coroutines, because show and hide suspend.
    val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    val scope = rememberCoroutineScope()
    // Reading state.value inside the lambdas below makes each of them pick up the latest
    // localization and field values on recomposition.
    val state = component.state.collectAsStateWithLifecycle()
    val showExitDialog = remember { mutableStateOf(false) }

    // This check runs during composition, so onNextPageClick is called on every recomposition for
    // as long as processStart stays non-null.
    if (state.value.processStart != null) {
        component.onNextPageClick(BuyNumbersPage.RESULT)
    }

    val onInputChanged = { type: DeliveryFieldType, text: String ->
        component.onInputChanged(type, text)
    }

    // Selecting a city also resets the showExitDialog flag, which DeliveryContent receives as the
    // same mutable state object.
    val onCityChanged = { city: Dictionary ->
        component.onCityChanged(city)
        showExitDialog.value = false
    }

    // The sheet content is the exit confirmation: leaving calls onFinishClicked, while staying
    // only hides the sheet and keeps the entered data.
    InitiumModalBottomSheet(
        sheetContent = {
            ConfirmExitScreen(
                onBackClick = { component.onFinishClicked() },
                onStayClick = { scope.launch { sheetState.hide() } },
                title = state.value.localization.exitDialogTitle,
                confirmText = state.value.localization.exitDialogConfirmText,
                cancelText = state.value.localization.exitDialogCancelText
            )
        },
        modifier = modifier.fillMaxSize(),
        state = sheetState
    ) {
        // The back arrow goes to onBackClicked, while the close icon does not leave the screen
        // directly and only opens the confirmation sheet.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                DeliveryAppBar(
                    title = state.value.localization.numberRegistration,
                    onBackClick = { component.onBackClicked() },
                    onCloseClick = { scope.launch { sheetState.show() } }
                )
            },
            content = {
                DeliveryContent(
                    state = state,
                    onInputChanged = onInputChanged,
                    showExitDialog = showExitDialog,
                    onCityChanged = onCityChanged,
                    component = component
                )
            }
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ExposedRegionsDropdownMenuBox(
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    cityValue: String,
    cityLocalizationText: String,
    onCityChanged: (Dictionary) -> Unit,
    cities: ImmutableList<Dictionary>?,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The box reports taps through onExpandedChange; the caller owns the expanded flag and closes
    // it through onDismissRequest.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = onExpandedChange,
        modifier = modifier
    ) {
        val textFieldColors = InitiumTextFieldDefault.colors(
            textColor = InitiumTheme.colors.textColors.primary
        )

        // The field is disabled and ignores typed input, so its text changes only when the caller
        // updates cityValue after a menu pick.
        InitiumTextField(
            value = cityValue,
            onValueChange = {},
            enabled = false,
            label = {
                Text(
                    text = cityLocalizationText,
                    color = InitiumTheme.colors.textColors.secondary
                )
            },
            trailingIcon = {
                ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded)
            },
            colors = textFieldColors
        )
        // Picking an item only calls onCityChanged; whether the menu then collapses depends on how
        // the caller updates expanded.
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = onDismissRequest
        ) {
            // A null list or null inner value renders an empty menu instead of failing.
            cities?.value?.forEach { city ->
                DropdownMenuItem(onClick = { onCityChanged(city) }) {
                    // The same value string is what the caller would show back in the field as
                    // cityValue.
                    Text(text = city.value)
                }
            }
        }
    }
}

@Composable
fun OrderButton(
    priceText: String,
    priceHelperText: String,
    price: Int?,
    orderNumber: String,
    onStartProcessClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Lays out the price row, its helper caption and the order button from top to bottom.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        // The first padding insets the tinted background from the screen edges, and the second
        // pads the text inside it.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .background(
                    color = InitiumTheme.colors.backgroundColors.secondary,
                    shape = InitiumTheme.shapes.medium
                )
                .padding(
                    horizontal = 16.dp,
                    vertical = 12.dp,
                ),
            horizontalArrangement = Arrangement.Start
        ) {
            // Weight 1 lets the label take the remaining width and pushes the amount to the right
            // end.
            Text(
                text = priceText,
                modifier = Modifier.weight(1F)
            )
            // The shown amount is the price plus 500, with a null price counted as 0: a price of
            // 2000 shows "2500 ₸" and null shows "500 ₸".
            Text(
                text = "${(price ?: 0) + 500} ₸"
            )
        }
        Text(
            text = priceHelperText,
            modifier = Modifier.padding(
                horizontal = 16.dp
            ),
            color = InitiumTheme.colors.textColors.secondary,
            style = InitiumTheme.typography.caption
        )
        // The elevation, shadow and zIndex of 2 draw the button's white panel above the content
        // next to it.
        Surface(
            elevation = 1.dp,
            color = Color.White,
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
                .shadow(4.dp, InitiumTheme.shapes.small)
                .zIndex(2f)
        ) {
            // The bottom padding is larger than the top, which leaves extra space under the
            // button.
            InitiumStandardButton(
                text = orderNumber,
                onClick = { onStartProcessClicked() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 24.dp)
            )
        }
    }
}

@Composable
fun WarningComponent(deliveryOrderTime: String, modifier: Modifier = Modifier) {
    // The same medium shape is passed to both border and background so the outline and the fill
    // share their corners.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .border(
                width = 1.dp,
                color = InitiumTheme.colors.borderColors.informative,
                shape = InitiumTheme.shapes.medium
            )
            .background(
                color = lightBlueAdditional,
                shape = InitiumTheme.shapes.medium
            )
            .padding(all = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(space = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative and has no content description, so accessibility services read
        // only the text next to it.
        Image(
            painter = painterResource(id = R.drawable.attention_icon),
            contentDescription = null
        )
        Text(
            text = deliveryOrderTime,
            style = InitiumTheme.typography.body2.copy(
                color = InitiumTheme.colors.textColors.primary
            )
        )
    }
}

/**
 * The modifier goes to the inner title row, not to InitiumTopAppBar itself, so it sizes only the
 * title and close icon.
 */
@Composable
private fun DeliveryAppBar(
    title: String,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit,
) {
    InitiumTopAppBar(
        title = {
            Row(
                modifier = modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1 lets the title fill the row and keeps the close icon at its right end.
                Text(
                    text = title,
                    modifier = Modifier.weight(1F)
                )
                IconButton(onClick = onCloseClick) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }
        },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
            }
        }
    )
}
