/*
 * Declares two calls: one loads the game category list, and one starts a game session from a
 * GameInitModel. Each hands back a MutableLiveData of Resource for observers.
 */
package my.beeline.hub.data.repository.beeline_pay.happy_star.category

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.telneRo.GameInitModel
import my.beeline.hub.data.models.velviVia.telneRo.TelneRoCategoryModel
import my.beeline.hub.data.models.velviVia.telneRo.TelneRoGameSessionModel
import my.beeline.hub.data.models.custom.Resource

interface TelneRoCategoryRepository {

    fun getGames(): MutableLiveData<Resource<List<TelneRoCategoryModel>>>

    fun initGame(game: GameInitModel): MutableLiveData<Resource<TelneRoGameSessionModel>>
}
