/*
 * Shows a read-only city field that opens a dropdown of regions, while the caller owns all the
 * state. The values expanded and selectedCity come from outside. Each tap, dismissal or choice is
 * reported back through onExpandedChange, onDismissRequest or onCityChanged, and the caller must
 * use these to update those values.
 */
@file:JvmName("ExposedRegionsDropdownMenuBoxKt")

package delivery.components

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import my.beeline.hub.designsystem.component.textfields.InitiumTextField
import my.beeline.hub.designsystem.component.textfields.InitiumTextFieldDefault
import my.beeline.hub.coredata.models.ImmutableList
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.selfservice.entity.Dictionary

/**
 * OptIn is required because ExposedDropdownMenuBox and menuAnchor are experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedRegionsDropdownMenuBox(
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    selectedCity: String?,
    cityLocalizationText: String,
    onCityChanged: (Dictionary) -> Unit,
    regions: ImmutableList<Dictionary>,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The box only reports taps through onExpandedChange and never toggles expanded itself, so the
    // menu stays shut unless the caller feeds the new value back.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = onExpandedChange,
        modifier = modifier
    ) {
        // A disabled field with an empty onValueChange cannot be typed into, so selectedCity
        // changes only through onCityChanged.
        // The field is the menu's anchor, so a tap on it opens the regions.
        InitiumTextField(
            value = selectedCity.orEmpty(),
            modifier = Modifier.menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable),
            label = {
                Text(
                    text = cityLocalizationText,
                    color = InitiumTheme.colors.textColors.secondary,
                    style = InitiumTheme.typography.body1,
                )
            },
            trailingIcon = { ExposedRegionsMenuContent(expanded).invoke(currentComposer, 0) },
            onValueChange = { },
            enabled = false,
            colors = InitiumTextFieldDefault.colors(
                textColor = InitiumTheme.colors.textColors.primary,
            )
        )
        // The menu stays visible while expanded is true, and onDismissRequest fires on an outside
        // tap or a back press.
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = onDismissRequest,
        ) {
            // A null list gives an empty menu, and picking an item does not close the menu, so
            // onCityChanged handlers must also clear expanded.
            regions.value?.forEach { dictionary ->
                DropdownMenuItem(
                    text = { Text(text = dictionary.value) },
                    onClick = {
                        onCityChanged(dictionary)
                    }
                )
            }
        }
    }
}
