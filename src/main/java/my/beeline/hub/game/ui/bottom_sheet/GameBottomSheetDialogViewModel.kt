package my.beeline.hub.game.ui.bottom_sheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.game.data.bottom_sheet.GameDetailedModel
import my.beeline.hub.game.data.bottom_sheet.GameDisclaimer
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
            // Both the error and success paths post to the same LiveData. handleError turns the
            // failure into the exception the Error carries.
            // The request runs inside the flow, so a failure reaches catch instead of the scope.
            flow { emit(gameDetailsInteractor.getDetailInfo()) }
            .catch { error ->
                mutableDetailedResource.postValue(Resource.error(null, null, baseErrorHandler.handleError(error)))
            }
            .collect { info ->
                // The disclaimer is shown only when the game has a public-offer link.
                val disclaimer = if (info.disclaimerUrl.isNotEmpty()) {
                    GameDisclaimer(info.disclaimerText, info.disclaimerUrl)
                } else {
                    null
                }
                val model = GameDetailedModel(
                    info.icon,
                    info.title,
                    info.description,
                    info.gameInfoItems,
                    info.gameButtons,
                    disclaimer
                )
                mutableDetailedResource.postValue(Resource.success(model))
            }
       }
    }
}
