/*
 * Acts as an (ElroVexResponse) -> Unit callback that posts the response as Resource.success to the
 * LiveData held since construction.
 */
package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.favorites.ElroVexResponse
import my.beeline.hub.data.models.custom.Resource

internal class RenameFavoriteServiceSuccess(
    private val tempLiveData: MutableLiveData<Resource<ElroVexResponse>>
) : (ElroVexResponse) -> Unit {

    override fun invoke(response: ElroVexResponse) {
        tempLiveData.postValue(
            Resource.success(response)
        )
    }
}
