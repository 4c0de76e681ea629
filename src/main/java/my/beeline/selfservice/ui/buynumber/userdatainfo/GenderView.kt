package my.beeline.selfservice.ui.buynumber.userdatainfo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** One gender row of the sheet (as its decompiled `ItemContent`): the label picks it, a check marks the chosen one. */
@Composable
fun genderView(text: String, itemClick: () -> Unit, isSelected: Boolean) {
    Row(modifier = Modifier.fillMaxWidth().padding(top = 16.dp, bottom = 8.dp)) {
        Text(text = text, modifier = Modifier.weight(1f).clickable(onClick = itemClick))
        if (isSelected) {
            Icon(Icons.Filled.Check, contentDescription = "")
        }
    }
}
