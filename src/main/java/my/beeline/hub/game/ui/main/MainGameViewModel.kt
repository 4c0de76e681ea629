/*
 * Runs one game screen. Each value posted to playTrigger, including one at creation, restarts the
 * repository game call behind resourceGamePlay. Four one-shot UI signals are exposed as read-only
 * shared flows. Views call the methods to send signals and collect the flows to react to them.
 */
package my.beeline.hub.game.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.game.GameResponse
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.game.repository.GameRepository
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.utils.Event

class MainGameViewModel(
    gameRepository: GameRepository,
    preferences: Preferences
) : BaseViewModel() {

    /**
     * Only input to resourceGamePlay; it carries Unit, so each posted Event is just a restart
     * signal.
     */
    private val playTrigger = MutableLiveData<Event<Unit>>()

    // Every trigger starts a new game for the stored phone number and app id
    val resourceGamePlay: LiveData<Resource<GameResponse>> = playTrigger.switchMap {
        gameRepository.startGame(preferences.phoneNumber, preferences.appId)
    }
    /**
     * No replay and no buffer: emit suspends until every current collector takes the value, and
     * with no collector the value is dropped, so views must be collecting before signals are sent.
     */
    private val flipAllCardsEvents = MutableSharedFlow<Unit>()
    val flipAllCardResource = flipAllCardsEvents.asSharedFlow()

    private val hideAllPrizesEvents = MutableSharedFlow<Unit>()
    val hideAllPrizesResource = hideAllPrizesEvents.asSharedFlow()

    private val cardFlippedEvents = MutableSharedFlow<Unit>()
    val firstCardFlipped = cardFlippedEvents.asSharedFlow()

    private val showResultEvents = MutableSharedFlow<Unit>()
    val showResult = showResultEvents.asSharedFlow()

    /**
     * Starts the first game on creation; the trigger keeps this value, so an observer that
     * attaches later still gets the game call through switchMap.
     */
    init {
        playTrigger.postValue(Event(Unit))
    }

    fun cardFlipped() {
        // emit suspends, so each signal is sent from a coroutine bound to the view model's
        // lifetime.
        viewModelScope.launch {
            cardFlippedEvents.emit(Unit)
        }
    }

    fun flipAllCards() {
        viewModelScope.launch {
            flipAllCardsEvents.emit(Unit)
        }
    }

    fun hideAllPrizes() {
        viewModelScope.launch {
            hideAllPrizesEvents.emit(Unit)
        }
    }

    /**
     * A fresh trigger makes switchMap drop the previous game LiveData and observe the new one
     * returned by startGame.
     */
    fun playGame() {
        playTrigger.postValue(Event(Unit))
    }

    fun showResult() {
        viewModelScope.launch {
            showResultEvents.emit(Unit)
        }
    }
}
