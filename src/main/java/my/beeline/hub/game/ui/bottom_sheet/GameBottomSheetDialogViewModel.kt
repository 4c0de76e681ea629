package my.beeline.hub.game.ui.bottom_sheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.game.data.bottom_sheet.GameDetailedModel
import my.beeline.hub.game.domain.GameDetailsInteractor
import my.beeline.hub.network.BaseErrorHandler
import my.beeline.hub.ui.common.base.BaseViewModel

class GameBottomSheetDialogViewModel(
    val baseErrorHandler: BaseErrorHandler,
    val gameDetailsInteractor: GameDetailsInteractor
) : BaseViewModel() {

    private val mutableDetailedResource = MutableLiveData<Resource<GameDetailedModel>>()
    val gameDetailedResource: LiveData<Resource<GameDetailedModel>> = mutableDetailedResource

    init {
        // Posted before the request starts. postValue keeps only the latest value until the main
        // thread runs, so a fast result can replace Loading before it is seen.
        mutableDetailedResource.postValue(Resource.loading())

        viewModelScope.launch {
            // Both the error and success paths post to the same LiveData. handleError returns a
            // flow whose items are posted as Error.
            flowOf(gameDetailsInteractor.getDetailedInfo())
            .catch { error ->
                baseErrorHandler.handleError(error, silently = false)
                    .collect { mutableDetailedResource.postValue(Resource.Error(it)) }
            }
            .collect { model ->
                mutableDetailedResource.postValue(Resource.Success(model))
            }
       }
    }
}
