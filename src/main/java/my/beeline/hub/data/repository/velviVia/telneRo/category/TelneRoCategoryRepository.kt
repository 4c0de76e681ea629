/*
 * Declares two category calls: one fetches the list of category models and one starts a game
 * session from a GameInitModel, each returning LiveData that carries a Resource state.
 */
package my.beeline.hub.data.repository.velviVia.telneRo.category

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.telneRo.GameInitModel
import my.beeline.hub.data.models.velviVia.telneRo.TelneRoCategoryModel
import my.beeline.hub.data.models.velviVia.telneRo.TelneRoGameSessionModel
import my.beeline.hub.data.models.custom.Resource

interface TelneRoCategoryRepository {

    fun getGames(): MutableLiveData<Resource<List<TelneRoCategoryModel>>>

    fun initGame(game: GameInitModel): MutableLiveData<Resource<TelneRoGameSessionModel>>
}
