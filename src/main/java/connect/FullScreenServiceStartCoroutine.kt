package connect

import app.money.Success
import app.superpower.model.CardLayoutType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import my.beeline.hub.core.common.UiText
import my.beeline.hub.telcosdui.data.dto.ImageHeaderDto
import my.beeline.hub.feature.subscription.data.SubscriptionInfoResponse
import kotlinx.collections.immutable.toPersistentList

/**
 * isLoading is set true before the load and is set back to false whatever the result.
 */
suspend fun CoroutineScope.LoadInfoBlock(viewModel: ServicesConnectViewModel) {
    viewModel.state.update { it.copy(isLoading = true) }
    val result =
        withContext(Dispatchers.IO) { viewModel.navigator.loadInfo(viewModel.source) }
    if (result is Success<*>) {
        val data = result.data as SubscriptionInfoResponse
        // The price comes from the first image header section, if there is one
        val price = (data.sections.firstOrNull { it.type == CardLayoutType.IMAGE_HEADER } as? ImageHeaderDto)?.price
        viewModel.state.update {
            it.copy(
                isLoading = false,
                uiComponentList = data.sections.toPersistentList(),
                serviceCost = price?.let { text -> UiText.Plain(text) }
            )
        }
    } else {
        viewModel.state.update { it.copy(isLoading = false) }
    }
}
