package app.hitter.compose

import androidx.lifecycle.viewModelScope
import app.hitter.ui.HitterViewModel
import app.hitter.ui.OnMelodyClickAction
import kotlinx.coroutines.launch

/**
 * Forwards the clicked id to the view model and handles it in the view model's scope.
 */
class HitterQueryAdapter(private val receiver: HitterViewModel) : (String) -> Unit {
    /**
     * Returns at once; the action runs later inside the view model's scope and is cancelled if
     * that scope ends first.
     */
    override fun invoke(p1: String) {
        receiver.viewModelScope.launch {
            OnMelodyClickAction(receiver, p1).invoke()
        }
    }
}
