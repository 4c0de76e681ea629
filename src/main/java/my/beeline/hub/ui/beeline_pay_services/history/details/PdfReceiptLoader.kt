/*
 * Serves as the switchMap mapper for the PDF receipt trigger. It ignores the event and asks the
 * repository for the receipt of model.id, which it reads at call time.
 */
package my.beeline.hub.ui.beeline_pay_services.history.details

import androidx.lifecycle.LiveData

import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.utils.Event

import okhttp3.ResponseBody

class PdfReceiptLoader(
    private val repository: DorteDorRepository,
    private val model: DorteDorHistoryDetailsViewModel
) : (Event<Unit>?) -> LiveData<Resource<ResponseBody>> {

    override fun invoke(e: Event<Unit>?): LiveData<Resource<ResponseBody>> =
            repository.getHistoryDetailsPdfReceipt(
                    model.id
            )
}
