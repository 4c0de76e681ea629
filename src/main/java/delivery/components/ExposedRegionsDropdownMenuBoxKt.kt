@file:JvmName("ExposedRegionsDropdownMenuBoxKt")

package delivery.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.ExposedDropdownMenuBox
import app.ui2.DropdownMenuItem
import app.designsystem.textfield.TextField
import app.designsystem.textfield.TextFieldDefaults
import app.contacts.ui.ContactsSectionContent
import app.header.ui.HeaderContentLambda
import my.beeline.hub.coredata.models.ImmutableList
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.selfservice.entity.Dictionary

/**
 * Read-only city picker: the field shows the chosen city and the menu lists the regions; expansion
 * state is owned by the caller through expanded and onExpandedChange.
 */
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
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = onExpandedChange,
        modifier = modifier
    ) {
        // A disabled field with an empty onValueChange cannot be typed into, so selectedCity
        // changes only through onCityChanged.
        TextField(
            value = selectedCity,
            label = {
                ContactsSectionContent(
                    kind = 1,
                    data = cityLocalizationText
                )
            },
            trailingIcon = { ExposedRegionsMenuContent(expanded) },
            onValueChange = { },
            enabled = false,
            colors = TextFieldDefaults.colors(
                textColor = InitiumTheme.colors.textColors.primary,
            )
        )
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = onDismissRequest,
        ) {
            // A null list value renders an empty menu.
            regions.value?.forEach { dictionary ->
                DropdownMenuItem(
                    text = {
                        HeaderContentLambda(
                            kind = 1,
                            payload = dictionary
                        )
                    },
                    onClick = {
                        onCityChanged(dictionary)
                    },
                    enabled = false
                )
            }
        }
    }
}
