/*
 * Builds the lottery game list for the category screen and turns a tapped game into a game session
 * and then a web view screen. Posting to refreshTrigger (once in init, again on refresh) makes the
 * repository load games, and each SUCCESS result is mapped into display models that carry
 * initGameListener. A tap through that listener saves the title and posts to gameRequest, which
 * starts initGame; the resulting session is handed to openGameWebView, which reads the saved
 * title. Both pipelines report LOADING, ERROR and SUCCESS through the shared loadingStatus and
 * errorLiveData.
 */
package my.beeline.hub.ui.beeline_pay_services.happy_star.category

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import my.beeline.hub.analytics.TelneRoAnalytics
import my.beeline.hub.data.models.velviVia.telneRo.GameInitModel
import my.beeline.hub.data.models.velviVia.telneRo.TelneRoGameSessionModel
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.repository.beeline_pay.happy_star.category.TelneRoCategoryRepository
import my.beeline.hub.navigation.TelneRoWebViewScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.utils.Event

class TelneRoCategoryViewModel(
    private val telneRoCategoryRepository: TelneRoCategoryRepository,
    private val router: Router,
    private val telneRoAnalytics: TelneRoAnalytics
) : BaseViewModel() {

    /**
     * Each post is wrapped in a fresh Event, so init and every refresh call start a new getGames
     * load.
     */
    private val refreshTrigger = MutableLiveData<Event<Unit>>()
    private var gameTitle: String = ""
    /**
     * Passed into every display model; it runs on item taps and must store gameTitle before
     * openGameWebView runs.
     */
    private val initGameListener: (title: String, id: Long, imgUrl: String) -> Unit =
        { title, id, imgUrl ->
            gameTitle = title
            gameRequest.postValue(Event(id to imgUrl))
        }
    private val gameRequest = MutableLiveData<Event<Pair<Long, String>>>()
    val initGameLiveData: LiveData<TelneRoGameSessionModel> = gameRequest.switchMap {
        // The Event wrapper lets each id/image pair start initGame only once, even when the
        // LiveData value is delivered again.
        it?.getContentIfNotHandled()?.let { idImgUrlPair ->
            telneRoCategoryRepository.initGame(
                GameInitModel(
                    idImgUrlPair.first,
                    idImgUrlPair.second
                )
            )
        }
    }.switchMap {
        // A fresh holder is made for each repository emission; only SUCCESS posts a value, so
        // LOADING and ERROR reach observers only through the shared status streams.
        val data = MutableLiveData<TelneRoGameSessionModel>()

        when (it?.status) {
            Status.LOADING -> loadingStatus.postValue(Event(Status.LOADING))
            Status.ERROR -> {
                loadingStatus.postValue(Event(Status.ERROR))
                errorLiveData.postValue(Event(it.exception!!))
            }
            Status.SUCCESS -> {
                loadingStatus.postValue(Event(Status.SUCCESS))
                data.postValue(it.data)
            }
            null -> Unit
        }
        data
    }
    val telneRoCategories: LiveData<List<DisplayItem>> = refreshTrigger.switchMap {
        telneRoCategoryRepository.getGames()
    }.switchMap {
        val data = MutableLiveData<List<DisplayItem>>()

        when (it.status) {
            Status.LOADING -> loadingStatus.postValue(Event(Status.LOADING))
            Status.ERROR -> {
                loadingStatus.postValue(Event(Status.ERROR))
                errorLiveData.postValue(Event(it.exception!!))
            }
            Status.SUCCESS -> {
                loadingStatus.postValue(Event(Status.SUCCESS))

                val list = arrayListOf<DisplayItem>()

                // Null data gives an empty list; a null title or image becomes an empty string.
                it.data?.forEach { model ->

                    val displayModel =
                        TelneRoCategoryViewHolder.TelneRoCategoryDisplayModel(
                            model.id,
                            model.title ?: "",
                            model.imgUri ?: "",
                            initGameListener
                        )

                    list.add(displayModel)

                }
                data.postValue(list)
            }
        }
        data
    }

    /**
     * Starts the first load when the view model is created, with no call from the screen needed.
     */
    init {
        refreshTrigger.postValue(Event(Unit))
    }

    /**
     * The title comes from the last tapped item, not from the session model; with no tap it stays
     * empty.
     */
    fun openGameWebView(telneRoGameSessionModel: TelneRoGameSessionModel) {
        val bundle = Bundle()
        bundle.putString("game_title", gameTitle)
        bundle.putString("sessionId", telneRoGameSessionModel.sessionId)
        telneRoAnalytics.lotterySelected(bundle)
        router.navigateTo(
            TelneRoWebViewScreen(
                gameTitle,
                telneRoGameSessionModel.sessionId,
                telneRoGameSessionModel.url
            )
        )
    }

    fun refresh() = refreshTrigger.postValue(Event(Unit))
}
