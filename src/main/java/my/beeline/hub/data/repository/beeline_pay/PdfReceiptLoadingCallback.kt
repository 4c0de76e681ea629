package my.beeline.hub.data.repository.beeline_pay

import S9.b_2
import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.custom.Resource
import sr.D_2

/**
 * Loading step for the PDF receipt; the b_2 argument is not used.
 */
class PdfReceiptLoadingCallback(
    private val tempLiveData: MutableLiveData<Resource<D_2>>,
) : (b_2) -> Unit {

    override fun invoke(it: b_2) {
        // Loading carries null data, so observers must handle a missing value.
        tempLiveData.postValue(Resource.loading(null))
    }

}
