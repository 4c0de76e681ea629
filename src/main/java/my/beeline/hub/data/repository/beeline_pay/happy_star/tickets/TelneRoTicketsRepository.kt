/*
 * Declares ticket operations that return LiveData of Resource: a paged ticket list, a PDF body and
 * a receipt by ticket id, and a win request by bet id. Callers observe the stream instead of
 * suspending.
 */
package my.beeline.hub.data.repository.beeline_pay.happy_star.tickets

import androidx.lifecycle.LiveData

import my.beeline.hub.data.models.velviVia.telneRo.TelneRoRequestWinResponse
import my.beeline.hub.data.models.velviVia.telneRo.TelneRoTicketReceipt
import my.beeline.hub.data.models.velviVia.telneRo.TelneRoTicketsModel
import my.beeline.hub.data.models.custom.Resource

import okhttp3.ResponseBody

interface TelneRoTicketsRepository {

    fun getTickets(page: Int): LiveData<Resource<List<TelneRoTicketsModel>>>

    fun downloadPdf(id: Long): LiveData<Resource<ResponseBody>>

    fun getReceipt(id: Long): LiveData<Resource<TelneRoTicketReceipt>>

    fun requestWin(betId: Long): LiveData<Resource<TelneRoRequestWinResponse>>
}
