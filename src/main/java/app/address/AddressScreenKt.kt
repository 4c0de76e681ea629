/*
 * Compose UI for an address form. AddressScreen subscribes to the component's state and shows a
 * blocking progress dialog while it is loading. It also wraps the screen content in a modal bottom
 * sheet, whose content is built from a separate component.addresses subscription.
 * ScrollableContent lays out the city, street and house buttons and the apartment field, each
 * enabled only once the field before it is non-empty, followed by an accordion and a warning
 * banner. AddressButton and InformativeRow are the shared building blocks, and AddressCollectJob
 * is started once when AddressScreen enters composition.
 */
@file:JvmName("AddressScreenKt")

package app.address

import androidx.compose.material.ExperimentalMaterialApi
import accordion.AccordeonComponent
import address.AddressComponent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.designsystem.text.Text
import app.designsystem.textfield.textField
import app.popup.ModalSheetValue
import app.popup.rememberModalSheetState
import my.beeline.hub.designsystem.component.bottomsheet.InitiumModalBottomSheet
import my.beeline.hub.designsystem.component.bottomsheet.shape.InitiumBottomSheetShape
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import my.beeline.hub.designsystem.component.buttons.InitiumButton
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.foundation.InitiumTheme
import designsystem.icon.Icon
import app.designsystem.icons.ExclamationMarkTriangleFilledIcon
import theme.AppTheme
import theme2.BrushStyle

/**
 * Flat, bordered button for one address part. With a null or empty value it shows only the title
 * in body style. Otherwise it shows a caption-sized title above the value, so the same button
 * doubles as a label and a filled field.
 */
@Composable
internal fun AddressButton(
    onClick: () -> Unit,
    title: String,
    value: String?,
    enabled: Boolean,
    modifier: Modifier
) {
    // The same animated value drives both top and bottom padding: 16dp when empty and 8dp when
    // filled. This keeps the two-line filled layout close to the height of the one-line empty
    // layout.
    val topPadding by animateDpAsState(targetValue = if (value.isNullOrEmpty()) 16.dp else 8.dp)
    // Only the title colour reacts to enabled, animating between paragraph and disabled. The value
    // line always uses the tertiary text colour.
    val textTitleColor by animateColorAsState(
        if (enabled) InitiumTheme.colors.textColors.paragraph else InitiumTheme.colors.textColors.disabled
    )
    // Elevation is zero in the default, pressed and disabled states, so the button never casts a
    // shadow.
    InitiumButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        elevation = InitiumButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            disabledElevation = 0.dp
        ),
        shape = RoundedCornerShape(12.dp),
        border = createSpacer(
            colors = AppTheme.colors().stroke.primary,
            strokeWidth = 1f
        ),
        colors = InitiumButtonDefaults.ghostAccent(brush = BrushStyle.SolidBrush(AppTheme.colors().background.ghost.accent.pressed)),
        contentPadding = PaddingValues(
            start = 16.dp,
            top = topPadding,
            end = 16.dp,
            bottom = topPadding
        ),
    ) {
        // Uses the same null-or-empty test as the padding above, so layout and padding always
        // switch together.
        if (value.isNullOrEmpty()) {
            Text(
                text = title,
                style = AppTheme.typography().body,
                color = textTitleColor
            )
        } else {
            Column {
                Text(
                    text = title,
                    style = AppTheme.typography().caption,
                    color = textTitleColor
                )
                Text(
                    text = value,
                    style = AppTheme.typography().body,
                    color = InitiumTheme.colors.text.tertiary
                )
            }
        }
    }
}

/**
 * Full-width warning banner taking its border, background and icon tint from the alert.warning
 * palette, with the text placed to the right of the icon.
 */
@Composable
internal fun InformativeRow(text: String) {
    val colors = AppTheme.colors().alert.warning
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .border(1.dp, colors.accent, RoundedCornerShape(12.dp))
            .background(colors.background, RoundedCornerShape(12.dp))
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // A null contentDescription lets accessibility services skip the icon, so only the text is
        // announced.
        Icon(
            imageVector = ExclamationMarkTriangleFilledIcon,
            contentDescription = null,
            tint = colors.accent
        )
        Text(
            text = text,
            color = AppTheme.colors().label.paragraph,
            style = AppTheme.typography().body
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun AddressScreen(
    component: AddressComponent,
    modifier: Modifier
) {
    // subscribeAsState turns the component's state into Compose State, so this screen recomposes
    // whenever it emits a new value.
    val addressState by component.state.subscribeAsState()
    val localization = addressState.localization
    val scope = rememberCoroutineScope()
    // The sheet starts hidden.
    val modalState = rememberModalSheetState(
        initialValue = ModalSheetValue.Hidden, true
    )
    // With Unit as key, the effect runs once when the screen enters composition and is not
    // restarted on recomposition. It hands the job the component, a coroutine scope tied to this
    // composition, and the sheet state.
    LaunchedEffect(Unit) {
        AddressCollectJob(
            component,
            scope,
            modalState
        )
    }
    if (addressState.isLoading) {
        // Dismiss requests, such as back or an outside tap, are ignored by this remembered no-op.
        // The dialog therefore stays until isLoading becomes false.
        val onDismissRequest = remember { {} }
        Dialog(onDismissRequest = onDismissRequest) {
            CircularProgressIndicator()
        }
    }
    // The sheet content reads a second subscription, separate from addressState, and receives both
    // values.
    val modalSheetState by component.addresses.subscribeAsState()
    val modalSheetShape = InitiumBottomSheetShape.Normal(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
    InitiumModalBottomSheet(
        sheetContent = { AddressBottomSheetContent(component, addressState, modalSheetState) },
        modifier,
        state = modalState.state,
        shape = modalSheetShape,
    ) {
        AddressScreenContent(localization, component)
    }
}

/**
 * Scrollable form body. The title, the four address inputs, the accordion and the hint are stacked
 * with 32dp between the groups and 16dp within the input group.
 */
@Composable
internal fun ScrollableContent(component: AddressComponent) {
    val state by component.state.subscribeAsState()
    val localization = state.localization
    // Each method reference is remembered per component, so the lambda passed down stays the same
    // instance across recompositions while the component is unchanged.
    val onCityClick = remember(component) { component::onCityClick }
    val onStreetClick = remember(component) { component::onStreetClick }
    val onHouseClick = remember(component) { component::onHouseClick }
    val onAppartmentChange = remember(component) { component::onAppartmentChange }
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState(), true),
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = localization.title,
                style = AppTheme.typography().headline
            )
            // The fields form a chain. City is always enabled, street needs a city, house needs a
            // street, and apartment needs a house. For example, with city "A" and an empty street,
            // the street button is enabled while the house button and apartment field are
            // disabled. These values are read as component properties, not from state.
            AddressButton(
                modifier = Modifier.fillMaxWidth(1f),
                title = localization.city,
                value = component.city,
                onClick = onCityClick,
                enabled = true
            )
            AddressButton(
                modifier = Modifier.fillMaxWidth(1f),
                title = localization.street,
                value = component.street,
                onClick = onStreetClick,
                enabled = component.city.isNotEmpty()
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Both the house button and the apartment field take weight 1f, so they split the
                // row width equally.
                AddressButton(
                    modifier = Modifier.weight(1f),
                    title = localization.house,
                    value = component.house,
                    onClick = onHouseClick,
                    enabled = component.street.isNotEmpty()
                )
                val color = AppTheme.colors().stroke.primary
                // The numeric keyboard type only selects the on-screen keyboard and does not
                // filter what onAppartmentChange receives.
                textField(
                    value = component.apartment,
                    onValueChange = onAppartmentChange,
                    modifier = Modifier
                        .weight(1f)
                        .border(
                            width = 1.dp,
                            color = color,
                            shape = RoundedCornerShape(12.dp)
                        ),
                    enabled = component.house.isNotEmpty(),
                    label = { Text(text = localization.apartment) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    maxLines = 1,
                )
            }
        }
        AccordeonComponent(
            description = localization.accordionDescription,
            items = localization.accordionItems,
            null
        )
        InformativeRow(text = localization.hint)
        // Adds 120dp of empty space after the hint, so the hint can be scrolled that far above the
        // bottom edge.
        Spacer(Modifier.height(120.dp))
    }
}
