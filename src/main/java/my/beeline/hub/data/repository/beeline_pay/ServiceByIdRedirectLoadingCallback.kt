package my.beeline.hub.data.repository.beeline_pay

import io.reactivex.rxjava3.disposables.Disposable
import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.custom.Resource
import okhttp3.ResponseBody

/**
 * Loading step for the service-by-id redirect; the Disposable argument is ignored.
 */
class ServiceByIdRedirectLoadingCallback(
    private val tempLiveData: MutableLiveData<Resource<ResponseBody>>,
) : (Disposable) -> Unit {

    override fun invoke(it: Disposable) {
        // Loading carries null data, so observers must handle a missing value.
        tempLiveData.postValue(Resource.loading(null))
    }

}
