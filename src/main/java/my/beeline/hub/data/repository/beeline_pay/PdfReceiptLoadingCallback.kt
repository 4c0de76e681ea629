package my.beeline.hub.data.repository.beeline_pay

import io.reactivex.rxjava3.disposables.Disposable
import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.custom.Resource
import okhttp3.ResponseBody

/**
 * Loading step for the PDF receipt; the Disposable argument is not used.
 */
class PdfReceiptLoadingCallback(
    private val tempLiveData: MutableLiveData<Resource<ResponseBody>>,
) : (Disposable) -> Unit {

    override fun invoke(it: Disposable) {
        // Loading carries null data, so observers must handle a missing value.
        tempLiveData.postValue(Resource.loading(null))
    }

}
