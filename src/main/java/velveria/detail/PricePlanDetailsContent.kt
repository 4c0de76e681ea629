/*
 * Renders the detail screen for one price-plan offer as a scrolling column of sections above a
 * bottom button that stays in place. Section content comes from the offer, the bundle-group list
 * and the view model's observed state. The caller's selectedBundleGroups list is changed by the
 * bundle toggle callback and read again further down to build the included block. Because it is a
 * snapshot list, toggling a group recomposes that block. Deeplinks and the next-page click are
 * passed on to the view model.
 */
package velveria.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import velveria.detail.component.AccordeonComponent
import velveria.detail.component.WeldeTecComponent
import velveria.detail.component.IncludedBlock
import components.SuperPowersBlock
import velveria.detail.component.TariffTitleComponent
import kotlinx.collections.immutable.toPersistentList
import my.beeline.hub.coredata.models.BlsOffer
import my.beeline.hub.coredata.models.BundleGroup
import theme.AppTheme
import app.ui.composable.StandardButton

@Composable
fun PricePlanDetailsContent(
    paddingValues: PaddingValues,
    bundleGroups: List<BundleGroup>?,
    selectedBundleGroups: SnapshotStateList<BundleGroup>,
    viewModel: PricePlanDetailsViewModel,
    offer: BlsOffer,
    state: State<BasePricePlanDetailsViewModel.State>,
) {
    // weight(1f) on the inner column gives the scroll area only the height left over, so the
    // button below is never pushed off screen.
    Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
        // Scrollable details above the fixed bottom button
        Column(
            modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Column(
                modifier = Modifier
                    .background(AppTheme.colors.surface.base.onLevel.background)
                    .padding(16.dp)
            ) {
                // A missing name or price becomes an empty string, while the old price stays
                // nullable so the component can leave it out.
                TariffTitleComponent(
                    offer.name ?: "",
                    offer.price?.value?.text ?: "",
                    offer.bonusShortDescription,
                    offer.price?.oldValue?.text,
                )
            }

            // A null bundleGroups list is shown as an empty block instead of failing.
            BundleGroupBlock(
                (bundleGroups ?: emptyList()).toPersistentList(),
                { bundleGroup: BundleGroup ->
                    // Toggles the group's selection
                    if (selectedBundleGroups.contains(bundleGroup)) {
                        selectedBundleGroups.remove(bundleGroup)
                    } else {
                        selectedBundleGroups.add(bundleGroup)
                    }
                },
                viewModel::onDeeplink,
                offer,
            )

            val superPowerConnectedGroup = offer.superPowerConnectedGroup
            if (superPowerConnectedGroup != null) {
                // The block needs a connected group with at least one superpower, so a null or
                // empty list hides it.
                if (!superPowerConnectedGroup.superpowers.isNullOrEmpty()) {
                    SuperPowersBlock(
                        state.value.texts.superPowersTitle,
                        (superPowerConnectedGroup.superpowers ?: emptyList()).toPersistentList(),
                        Modifier
                            .background(AppTheme.colors.surface.base.onLevel.background)
                            .padding(16.dp),
                    )
                }
            }

            // The included block appears with the first selected group and disappears again when
            // the last one is deselected.
            if (!selectedBundleGroups.isEmpty()) {
                IncludedBlock(
                    state.value.texts.includedTitle,
                    selectedBundleGroups.toPersistentList(),
                )
            }

            // Shown only when the current state carries a block.
            if (state.value.weldeTecBlock != null) {
                WeldeTecComponent(
                    state.value.weldeTecBlock!!,
                    Modifier.fillMaxWidth(),
                )
            }

            if (!offer.accordeons.isNullOrEmpty()) {
                Column {
                    for (accordeon in offer.accordeons!!) {
                        // Each accordeon gets an empty click lambda, so taps on it never reach the
                        // view model.
                        AccordeonComponent({}, accordeon)
                    }
                }
            }

            // Together with spacedBy(8.dp), this leaves a gap between the last section and the
            // button area.
            Spacer(modifier = Modifier.height(8.dp))
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            // The label is read from state.value, so a change in the texts recomposes the button.
            StandardButton(
                state.value.texts.nextButtonText,
                viewModel::onNextPageClick,
                Modifier.fillMaxWidth(),
            )
        }
    }
}
