/*
 * Publishes a received OperatorModel as Resource.success on the live data given at construction;
 * the model is not checked here.
 */
package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.service.OperatorModel
import my.beeline.hub.data.models.custom.Resource

class OperatorByPhoneSuccessCallback(
    private val tempLiveData: MutableLiveData<Resource<OperatorModel>>,
) : (OperatorModel) -> Unit {

    override fun invoke(it: OperatorModel) {
        tempLiveData.postValue(Resource.success(it))
    }

}
