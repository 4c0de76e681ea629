/*
 * Draws one selectable address row of a lazy list: the entry at index supplies the city name and
 * id, and comparing that id with the shared selectedId decides the text colour, the checkmark and
 * the selection semantics.
 */
package app.forte.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.selection.selectable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import app.region.ServiceRegionEntity
import my.beeline.hub.coredata.models.ImmutableList
import theme.AppTheme

class AddressItemLambda(
    private val selectedId: MutableState<Long?>,
    private val addresses: ImmutableList<ServiceRegionEntity?>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changedFlags: Int
    ) {
        var changed: Int = changedFlags
        // When the caller left both index bits clear, the composer is asked whether index differs
        // from the last call and the answer is recorded: 0b00100000 if it changed, 0b00010000 if
        // not.
        if (changedFlags and 0b00110000 == 0b00000000) {
            changed = changed or if (composer.changed(index)) 0b00100000 else 0b00010000
        }
        // The body is skipped only when the masked flags equal exactly 0b10010000 and the composer
        // is skipping; for an unchanged index this also needs bit 7 already set in the caller's
        // flags and the low bit clear.
        if (changed and 0b10010001 != 0b10010000 || !composer.skipping) {
            // A row counts as selected when selectedId equals the entry's id; if both sides are
            // null, as with a missing entry and no selection yet, the row is still marked selected
            // and shows the checkmark.
            Row(
                modifier = Modifier.fillMaxWidth().selectable(
                    selected = selectedId.value == addresses.value?.get(index)?.id,
                    role = Role.RadioButton,
                    onClick = remember(
                        addresses,
                        index
                    ) { SelectedIdUpdater(selectedId, addresses, index) },
                ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = addresses.value?.get(index)?.cityName.orEmpty(),
                    style = AppTheme.typography.subtitle,
                    color = if (selectedId.value == addresses.value?.get(index)?.id) app.theme.colors.LabelColors.primary else app.theme.colors.LabelOnColors.brand,
                    modifier = Modifier.weight(9f).clickable(
                        onClick = remember(
                            addresses,
                            index
                        ) { AddressTextClickHandler(selectedId, addresses, index) }),
                )
                if (selectedId.value == addresses.value?.get(index)?.id) {
                    Icon(
                        tint = app.theme.colors.LabelColors.primary,
                        imageVector = vector.ImageResources.get(
                            id = vector.forte.ic_24_24_checkmark_main,
                            composer = composer,
                        ),
                    )
                }
            }
        } else {
            // Keeps the row output from the previous pass as it was.
            composer.skipToGroupEnd()
        }
    }

}
