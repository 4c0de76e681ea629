/*
 * Turns a failed game init request into a Resource through the repository's getError and posts it,
 * so observers get errors in the same live data as results.
 */
package my.beeline.hub.data.repository.beeline_pay.happy_star.category

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.telneRo.TelneRoGameSessionModel
import my.beeline.hub.data.models.custom.Resource

internal class TelneRoCategoryRepositoryImplInitGame3(
    private val tempLiveData: MutableLiveData<Resource<TelneRoGameSessionModel>>,
    private val impl: TelneRoCategoryRepositoryImpl
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        tempLiveData.postValue(impl.getError(p1))
    }
}
