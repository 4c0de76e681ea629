/*
 * Shows the chosen region title in a field that cannot be typed into, with a dropdown of regions
 * whose open state comes only from the caller's enabled flag. Each expand, collapse or dismiss
 * request just calls onClick, so the caller must flip enabled. Picking a region only calls
 * onRegionSelected and does not close the menu itself.
 */
package app.buynumber.delivery

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import my.beeline.hub.designsystem.component.textfields.InitiumTextField
import my.beeline.hub.designsystem.component.textfields.InitiumTextFieldDefault
import my.beeline.hub.coredata.models.ImmutableList
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.selfservice.entity.Dictionary
import ui.divider.Divider

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ExposedRegionsDropdownMenuBox(
  title: String,
  enabled: Boolean,
  onClick: () -> Unit,
  placeholder: String,
  regions: ImmutableList<Dictionary>,
  onRegionSelected: (Dictionary) -> Unit,
) = ExposedDropdownMenuBox(
  expanded = enabled,
  onExpandedChange = { onClick() },
) {
  val defaultTextFieldColors =
    InitiumTextFieldDefault.colors(InitiumTheme.colors.textColors.primary)
  // onValueChange discards input, so the field always shows title, and the menu is the only way to
  // change it.
  InitiumTextField(
    value = title,
    onValueChange = {},
    trailingIcon = {
      ExposedDropdownMenuDefaults.TrailingIcon(expanded = enabled)
    },
    placeholder = { Text(text = placeholder) },
    colors = defaultTextFieldColors,
  )
  ExposedDropdownMenu(
    expanded = enabled,
    onDismissRequest = onClick,
  ) {
    // A null list gives an open but empty menu.
    val value = regions.value
    if (value != null) {
      // With three regions, the index check draws two dividers, after the first and second items.
      value.forEachIndexed { index, dictionary ->
        DropdownMenuItem(
          onClick = { onRegionSelected(dictionary) },
        ) {
          Text(
            text = dictionary.value,
            color = InitiumTheme.colors.textColors.primary,
          )
        }
        // No divider after the last region
        if (index < value.lastIndex) {
          Divider(
            modifier = Modifier
              .fillMaxWidth()
              .height(1.dp),
          )
        }
      }
    }
  }
}
