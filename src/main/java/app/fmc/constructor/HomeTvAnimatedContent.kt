/*
 * Draws the expanded body of the home TV block as a Compose column. It shows a channel list whose
 * click handler is bound to the view model and the selected channel's image URL, a rented device
 * row when the item has a box, and a subscriptions dropdown. Both handlers are remembered, so they
 * are rebuilt only when the view model or the image URL changes. Selection changes go through
 * SubscribeChangeRef, which swaps its arguments and passes index then flag to onSelectionChanged.
 */
package app.fmc.constructor

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.fmc.constructor2.TvChannelsList
import app.fmc.constructor2.TvSubscriptions
import app.fmc.constructor2.rentedDevice
import localization.Translator

class HomeTvAnimatedContent(
    private val channelState: HomeTvItem,
    private val stringProvider: Translator,
    private val viewModel: FmcConstructorViewModel
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // Falls back to an empty string when no channel is selected, so the click handler always
        // receives a non-null URL.
        val imageUrl = channelState.tvChannel.find { it.selected }?.url.orEmpty()
        val fillMaxWidthModifier = Modifier.fillMaxWidth(1f)

        Column(modifier = fillMaxWidthModifier) {
            TvChannelsList(
                header = stringProvider.translate("fmc_constructor_channel_list_title"),
                onItemClick = remember(viewModel, imageUrl) {
                    TitleActionRef(
                        receiver = viewModel,
                        imageUrl = imageUrl,
                        functionId = 3
                    )
                }
            )

            // The device row is skipped entirely when the item has no rented box. Its price text
            // falls back to an empty string and no trial period is shown.
            channelState.rentTvBox?.let { rentTvBox ->
                rentedDevice(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    deviceName = rentTvBox.title.orEmpty(),
                    deviceModel = rentTvBox.description,
                    monthPrice = rentTvBox.price.value.orEmpty(),
                    trialPeriod = null,
                    isPricePlanConstructor = false
                )
            }

            TvSubscriptions(
                title = stringProvider.translate("fmc_constructor_subcribers_included_inplan"),
                header = channelState.tvSubscriptionTitle,
                subscription = channelState.includedTvSubscription,
                dropdownItems = channelState.tvSubscription,
                onSelectionChange = remember(viewModel) { SubscribeChangeRef(viewModel) }
            )
        }
    }
}
