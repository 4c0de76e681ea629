/*
 * Loads the game details for the bottom sheet and publishes them as a Resource that moves from
 * loading to either success or error. The load starts in init, so it runs once per ViewModel
 * instance, inside viewModelScope, and is cancelled when the ViewModel is cleared. The entity from
 * MockDataSource is copied into a GameDetailedModel, and any failure is turned into an exception
 * by ApiErrorMapper.
 */
package game.lottery2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.game.GameDetailedModel
import my.beeline.hub.ui.common.base.BaseViewModel
import app.network4.ApiErrorMapper
import my.beeline.hub.game.data.bottom_sheet.GameDisclaimer
import game.data.MockDataSource
import my.beeline.hub.data.models.custom.Resource
import kotlinx.coroutines.launch

internal class GameBottomSheetDialogViewModel(
    private val lotteryUseCase: ApiErrorMapper,
    private val mockDataSource: MockDataSource
) : BaseViewModel() {

    private val mutableResult: MutableLiveData<Resource<GameDetailedModel>> = MutableLiveData()

    val result: MutableLiveData<Resource<GameDetailedModel>> = mutableResult

    init {

        // Loading is posted before the coroutine starts, so an observer that attaches early sees
        // the loading state first.
        result.postValue(Resource.loading())

        viewModelScope.launch {

            try {

                val entity = mockDataSource.loadData()

                val gameDetail = GameDetailedModel(
                    entity.icon,
                    entity.title,
                    entity.description,
                    entity.notifications,
                    entity.buttons,
                    if (entity.disclaimerLink.isNotEmpty()) {
                        // A disclaimer is built only when its link is non-empty; with an empty
                        // link the model gets null and disclaimerTitle is dropped.
                        GameDisclaimer(
                            entity.disclaimerTitle, entity.disclaimerLink
                        )
                    } else {
                        null
                    }
                )
                mutableResult.postValue(Resource.success(gameDetail))

            } catch (e: Exception) {
                // Any Exception from loading or mapping becomes an error resource with both
                // leading arguments null and the mapped exception attached.
                mutableResult.postValue(Resource.error(null, null, lotteryUseCase.toException(e)))
            }
        }
    }
}
