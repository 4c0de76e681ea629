/*
 * Renders an address form that sits under a modal bottom sheet, all driven by an AddressComponent.
 * The screen collects the component's state and value list with lifecycle awareness and listens to
 * its bottomSheetAction stream to show or hide the sheet. Picks in the sheet and typing in its
 * search field are passed back to the component. The form reads its current values straight from
 * the component's field properties. Each step unlocks only when the step before it is non-empty:
 * city, then street, then house, then apartment.
 */
package my.beeline.hub.feature.torlanix.screen.address

import android.content.res.Configuration
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Warning
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import accordion.AccordeonComponent
import my.beeline.hub.designsystem.component.navbar.InitiumTopAppBar
import my.beeline.hub.designsystem.component.textfields.InitiumTextField
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.torlanix.screen.address.component.AddressBottomSheet
import my.beeline.hub.feature.torlanix.screen.address.component.AddressComponent

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AddressScreen(
    component: AddressComponent,
    modifier: Modifier = Modifier
) {

    val state by component.state.collectAsStateWithLifecycle()
    val loc = state.localization
    val scope = rememberCoroutineScope()
    // With skipHalfExpanded set, show() opens the sheet fully expanded and never stops at the half
    // state.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // Keyed on Unit, so collection starts once when the screen enters composition and stops when
    // it leaves. Each hide or show runs in its own launched coroutine, so the collector is not
    // suspended during the sheet animation and can take the next action at once. An action of 0
    // hides the sheet, and any other value shows it.
    LaunchedEffect(Unit){
        component.bottomSheetAction.collect { action ->
            scope.launch {
                if (action == 0) sheetState.hide() else sheetState.show()
            }
        }
    }

    // While loading, an empty Dialog covers the screen and blocks input underneath. Its dismiss
    // callback does nothing, so it goes away only when isLoading turns false and it leaves
    // composition.
    if (state.isLoading) {
        Dialog(onDismissRequest = {}) {

        }
    }

    val valueList by component.valueList.collectAsStateWithLifecycle()

    // The sheet content turns valueList into a new snapshot list on every recomposition. It passes
    // searchField and the search callback by position after the named arguments.
    ModalBottomSheetLayout(
        modifier = modifier,
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetContent = {
            AddressBottomSheet(
                valueList = valueList.toMutableStateList(),
                localization = state.bottomSheetLocalization,
                onClick = { component.onBottomSheetItemClick(it) },
                component.searchField,
                { component.onSearchChange(it) }
            )
        },
        content = {
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = { AddressTopBar(loc, component) },
            ) { paddings ->

                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddings)
                ) {
                    ScrollableContent(component)
                }
            }
        }
    )
}

/**
 * A button that looks like an input field. When the value is empty, the label acts as a
 * placeholder and may wrap to any number of lines. When a value is set, the label moves to a
 * caption line above it and the value is clipped to one line with an ellipsis. For example, value
 * "" gives 16dp vertical padding and just the label; a set value gives 8dp padding plus caption
 * and value.
 */
@Composable
private fun AddressButton(
    onClick:()->Unit,
    label:String,
    value:String,
    enabled: Boolean,
    modifier:Modifier = Modifier
){
    // The vertical padding shrinks from 16dp to 8dp when a value appears, which makes room for the
    // added caption line. The change is animated, so the button height eases between the two
    // layouts.
    val labelPadding by animateDpAsState(
        targetValue = if (!value.isNullOrEmpty())8.dp else 16.dp
    )
    // Text color is the only cue for the disabled state, because the background below is the same
    // whether the button is enabled or not.
    val contentColor by animateColorAsState(
        targetValue = if (enabled) InitiumTheme.colors.textColors.paragraph else InitiumTheme.colors.textColors.disabled
    )
    // Elevation is zero in every state, and the 1dp border draws the outline instead of a shadow.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            disabledElevation = 0.dp,
            pressedElevation = 0.dp
        ),
        shape = RoundedCornerShape(12.dp),
        border = BorderStroke(1.dp, InitiumTheme.colors.borderColors.default),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = InitiumTheme.colors.backgroundColors.primary,
            disabledBackgroundColor = InitiumTheme.colors.backgroundColors.primary
        ),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = labelPadding)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start
        ) {
            if(value.isNotEmpty()){
                Text(
                    text = label,
                    style = InitiumTheme.typography.caption.copy(
                        color = contentColor
                    )
                )
            }
            // Shows the label as placeholder text when no value is set. animateContentSize smooths
            // the jump between the multi-line and single-line forms.
            Text(
                text = value.ifEmpty { label },
                modifier = Modifier.animateContentSize(),
                maxLines = if (value.isNotEmpty()) 1 else Int.MAX_VALUE,
                overflow = TextOverflow.Ellipsis,
                style = InitiumTheme.typography.body2.copy(
                    color = contentColor
                )
            )

        }
    }
}

/**
 * A warning banner with a yellow border and fill, a warning icon, and caption text. The modifier
 * order matters: border and background are drawn before the padding, so the 12dp inset lies inside
 * the rounded box.
 */
@Composable
fun InformativeRow(
    text:String
){
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                1.dp,
                InitiumTheme.colors.decorative.yellow.onSurface,
                RoundedCornerShape(12.dp)
            )
            .background(
                InitiumTheme.colors.decorative.yellow.surface,
                RoundedCornerShape(12.dp)
            )
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The icon is decorative, so it has no content description; the text beside it carries the
        // message.
        Icon(
            imageVector = Icons.Rounded.Warning,
            contentDescription = null,
            tint = InitiumTheme.colors.decorative.yellow.onSurface
        )
        Text(
            text = text,
            style = InitiumTheme.typography.caption.copy(
                color = InitiumTheme.colors.textColors.paragraph
            )
        )
    }
}

/**
 * Collects the component state a second time, separately from AddressScreen, and uses only its
 * localization. The field values come from the component's properties, not from that state.
 */
@Composable
private fun ScrollableContent(
    component: AddressComponent
){
    val loc = component.state.collectAsStateWithLifecycle().value.localization
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(32.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(
                text = loc.title,
                style = InitiumTheme.typography.subtitle1Medium
            )
            AddressButton(
                label = loc.cityLabel,
                value = component.cityField,
                enabled = true,
                onClick = { component.onCityClick() },
                modifier = Modifier.fillMaxWidth()
            )
            // Enabling is a chain of non-empty checks. For example, if the city is "A" and the
            // street is "", the street button is enabled while the house button and apartment
            // field stay disabled. Clearing the city disables the street button again.
            AddressButton(
                label = loc.streetLabel,
                value = component.streetField,
                enabled = component.cityField.isNotEmpty(),
                onClick = { component.onStreetClick() },
                modifier = Modifier.fillMaxWidth()
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Weight 1f on both row children splits the row width evenly between the house
                // button and the apartment field.
                AddressButton(
                    label = loc.houseLabel,
                    value = component.houseField,
                    enabled = component.streetField.isNotEmpty(),
                    onClick = { component.onHouseClick() },
                    modifier = Modifier.weight(1f)
                )
                // The apartment number is typed directly rather than picked in the sheet. It uses
                // a numeric keyboard and a Done action, and it is enabled only after a house is
                // set. An explicit border is added so it matches the outline of the buttons above
                // it.
                InitiumTextField(
                    value = component.appartmentField,
                    onValueChange = { component.onAppartmentChange(it) },
                    modifier = Modifier
                        .weight(1f)
                        .border(
                            1.dp,
                            InitiumTheme.colors.borderColors.default,
                            RoundedCornerShape(12.dp)
                        ),
                    label = { ApartmentLabel(loc) },
                    enabled = component.houseField.isNotEmpty(),
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    maxLines = 1
                )
            }
        }
        // Below the form, spaced 32dp apart, come the expandable title and description section and
        // then the warning banner.
        AccordeonComponent(loc.accordeonTitle, loc.accordeonDescription)
        InformativeRow(loc.informativeText)
        // Adds 120dp of empty space at the end of the scroll, below the banner.
        Spacer(Modifier.height(120.dp))
    }
}

/**
 * Two previews on a Pixel 4 frame, one in light mode and one in night mode. Both render only the
 * theme wrapper, with empty content.
 */
@Preview(device = Devices.PIXEL_4)
@Preview(device = Devices.PIXEL_4, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun Preview() {
    InitiumTheme {

    }
}

/** The bar over the address form: its header and a back arrow that leaves the flow. */
@Composable
private fun AddressTopBar(loc: AddressComponent.State.Localization, component: AddressComponent) {
    InitiumTopAppBar(
        title = { Text(text = loc.header) },
        navigationIcon = { IconButton(onClick = { component.onBackClick() }, content = BackIconLambda) },
    )
}

@Composable
private fun ApartmentLabel(loc: AddressComponent.State.Localization) {
    Text(text = loc.apartmentLabel)
}
