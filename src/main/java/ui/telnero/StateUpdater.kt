/*
 * A click callback that saves the title on the view model and posts the id and image URL wrapped
 * in an Event.
 */
package ui.telnero

import my.beeline.hub.utils.Event

class StateUpdater(private val viewModel: AddAccountClickListener) :
    Function3<String, Long, String, Unit> {
    override fun invoke(title: String, id: Long, imgUrl: String) {
        viewModel.title = title
        viewModel.resultLiveData.postValue(Event(Pair(id, imgUrl)))
    }
}
