/*
 * Renders a vertical list of tariff rows from a snapshot state list. Each row shows a hint above a
 * name, then any optional images. When a row carries an action, it also gets a forward arrow and a
 * tap handler that passes that action back to the caller.
 */
package my.beeline.hub.ui.tariff.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowForwardIos
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.R
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.dashboard.domain.DashboardAction

@Composable
fun TariffAdditionalBlock(
    onClick: (DashboardAction) -> Unit,
    modelsList: SnapshotStateList<TariffAdditionalBlockModel>,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.background(InitiumTheme.colors.backgroundColors.primary),
        verticalArrangement = Arrangement.spacedBy(1.dp)
    ) {
        // The snapshot list is read during composition, so adding or removing models recomposes
        // this block.
        modelsList.forEach { model ->
            Row(
                modifier = Modifier
                    .background(InitiumTheme.colors.backgroundColors.primary)
                    .fillMaxWidth()
                    .clickable(enabled = model.actionKey != null) {
                        // Passes the row's own action, for example ADDRESS_VERIFICATION, to
                        // onClick; the let also guards against a null action.
                        model.actionKey?.let(onClick)
                    }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1 gives the text column all the width left over after the images and
                // arrow, which pushes them to the row's end.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    Text(
                        text = model.topHint,
                        style = InitiumTheme.typography.caption.copy(
                            color = InitiumTheme.colors.textColors.primary
                        )
                    )

                    Text(
                        text = model.name,
                        style = InitiumTheme.typography.captionMedium.copy(
                            color = InitiumTheme.colors.textColors.secondary
                        )
                    )
                }
                // Both a null and an empty url list skip the image stack.
                if (!model.urlList.isNullOrEmpty()) {
                    // Builds a fresh state list from the urls each time this row recomposes.
                    ImageStack(list = model.urlList.toMutableStateList())
                }
                // Address verification rows get a fixed pair of local drawables, shown after any
                // url images.
                if(model.actionKey == DashboardAction.ADDRESS_VERIFICATION) {
                    DrawableImageStack(
                        drawableList =
                        listOf(
                            R.drawable.ic_tariffs,
                            R.drawable.ic_home_tv,
                        ).toMutableStateList()
                    )
                }
                if (model.actionKey != null) {
                    Icon(
                        imageVector = Icons.Rounded.ArrowForwardIos,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = InitiumTheme.colors.textColors.secondary
                    )
                }
            }
        }
    }
}

/**
 * The preview passes an empty list, so only the bare column is drawn.
 */
@Composable
private fun Preview() {
    InitiumTheme {
        TariffAdditionalBlock(
            onClick = {},
            modelsList = mutableStateListOf(),
        )
    }
}
