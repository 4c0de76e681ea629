/*
 * Serves as the switchMap mapper for the ticket trigger and passes the posted operation id to the
 * repository. Only getTicketReceipt posts to that trigger, and only with non-null ids.
 */
package my.beeline.hub.ui.beeline_pay_services.history.details

import androidx.lifecycle.LiveData

import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository

import okhttp3.ResponseBody

class TicketPdfLoader(
    private val repository: DorteDorRepository
) : (Long?) -> LiveData<Resource<ResponseBody>> {

    override fun invoke(operationId: Long?): LiveData<Resource<ResponseBody>> =
            repository.getTransportTicketPdf(
                    operationId!!
            )
}
