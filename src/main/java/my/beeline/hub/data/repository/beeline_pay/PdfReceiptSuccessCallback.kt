package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.custom.Resource
import sr.D_2

/**
 * Success step for the PDF receipt; wraps the D_2 value unchanged.
 */
class PdfReceiptSuccessCallback(
    private val tempLiveData: MutableLiveData<Resource<D_2>>,
) : (D_2) -> Unit {

    override fun invoke(it: D_2) {
        // Posted, so it reaches observers asynchronously on the main thread.
        tempLiveData.postValue(Resource.success(it))
    }

}
