/*
 * Loads the main contact number banner for an account and copies its data into the state's
 * content. When the use case reports an error, it sets the banner to null.
 */
package app.dashboard.weldetec

import weldetec.MainContactNumberBannerUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class MainContactNumberBannerAction(
    private val viewModel: WeldeTecViewModel,
    private val accountId: String,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The when covers both result types and each branch returns the Unit from update. A null
     * content stays null, so the banner is kept only once content exists.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit =
        when (val result = viewModel.sessionHolder.mainContactNumberBannerUseCase.loadMainContactNumberBanner(accountId)) {
            is MainContactNumberBannerUseCase.MainContactNumberBannerResult.Success -> viewModel.state.update {
                it.copy(
                    content = it.content?.copy(
                        mainContactNumberBanner = result.data,
                    ),
                )
            }

            is MainContactNumberBannerUseCase.MainContactNumberBannerResult.Error -> viewModel.state.update {
                it.copy(
                    content = it.content?.copy(
                        mainContactNumberBanner = null,
                    ),
                )
            }
        }
}
