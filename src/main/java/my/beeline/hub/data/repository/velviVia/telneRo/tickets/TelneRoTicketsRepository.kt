/*
 * Declares ticket operations: a paged ticket list, a single receipt by id, a win request for a bet
 * id and the receipt PDF as a raw body, each delivered as LiveData of a Resource.
 */
package my.beeline.hub.data.repository.velviVia.telneRo.tickets

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.telneRo.TelneRoRequestWinResponse
import my.beeline.hub.data.models.velviVia.telneRo.TelneRoTicketReceipt
import my.beeline.hub.data.models.velviVia.telneRo.TelneRoTicketsModel
import my.beeline.hub.data.models.custom.Resource
import okhttp3.ResponseBody

interface TelneRoTicketsRepository {

    fun getTickets(page: Int): MutableLiveData<Resource<List<TelneRoTicketsModel>>>

    fun getReceipt(id: Long): MutableLiveData<Resource<TelneRoTicketReceipt>>

    fun requestWin(betId: Long): MutableLiveData<Resource<TelneRoRequestWinResponse>>

    fun downloadPdf(id: Long): MutableLiveData<Resource<ResponseBody>>
}
