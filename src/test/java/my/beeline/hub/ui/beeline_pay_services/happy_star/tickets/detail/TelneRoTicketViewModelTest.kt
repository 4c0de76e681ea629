/*
 * Checks the TelneRo ticket view model's order of repository calls through a fake that logs each
 * call. A win claim made before any receipt has loaded is expected to call nothing. After
 * `getReceipt(9)` the win claim must use the loaded receipt's first value, 77. The PDF download
 * must keep the id that was asked for, 9.
 */
package my.beeline.hub.ui.beeline_pay_services.happy_star.tickets.detail

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.velviVia.telneRo.TelneRoRequestWinResponse
import my.beeline.hub.data.models.velviVia.telneRo.TelneRoTicketReceipt
import my.beeline.hub.data.models.velviVia.telneRo.TelneRoTicketReceiptItem
import my.beeline.hub.data.models.velviVia.telneRo.TelneRoTicketsModel
import my.beeline.hub.data.repository.beeline_pay.happy_star.tickets.TelneRoTicketsRepository
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TelneRoTicketViewModelTest {
    /**
     * In call order, "receipt id", "win id" and "pdf id" as each fake method is entered.
     */
    private val requests = mutableListOf<String>()
    private val repository = object : TelneRoTicketsRepository {
        // Never emits, so the tickets list plays no part here.
        override fun getTickets(page: Int): LiveData<Resource<List<TelneRoTicketsModel>>> = MutableLiveData()
        override fun downloadPdf(id: Long): LiveData<Resource<ResponseBody>> = MutableLiveData<Resource<ResponseBody>>().also { requests += "pdf $id" }
        // Answers at once with a receipt whose first value, 77, is what the win claim is expected
        // to carry, and with one item that has a null value.
        override fun getReceipt(id: Long): LiveData<Resource<TelneRoTicketReceipt>> = MutableLiveData(
            Resource.success(TelneRoTicketReceipt(77, 5, "WIN", listOf(TelneRoTicketReceiptItem(1, "Prize", null))))).also { requests += "receipt $id" }
        override fun requestWin(betId: Long): LiveData<Resource<TelneRoRequestWinResponse>> = MutableLiveData<Resource<TelneRoRequestWinResponse>>().also { requests += "win $betId" }
    }
    private val viewModel = TelneRoTicketViewModel(repository)

    @Test
    fun aWinIsClaimedOnlyForTheBetOfTheLoadedReceiptAndItsPdfIsTheSameReceipt() {
        // Each output is observed forever, so LiveData that is derived lazily is computed and its
        // values can be read.
        listOf(viewModel.ticketItems, viewModel.requestWin, viewModel.receipt).forEach { it.observeForever {} }
        // No receipt is loaded yet; the expected log has no "win" entry before "receipt 9", so
        // this call must not reach the repository.
        viewModel.requestWin()
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.getReceipt(9)
        shadowOf(Looper.getMainLooper()).idle()
        // The item's null value is shown as an empty string beside its title.
        assertEquals(listOf(ReceiptViewHolder.ReceiptItemDisplayModel("Prize", "")), viewModel.ticketItems.value)
        viewModel.requestWin()
        // Both calls run before the idle, so their order in the log shows the win claim is made
        // before the PDF request.
        viewModel.downloadReceiptPdf()
        shadowOf(Looper.getMainLooper()).idle()
        // The claim uses 77 from the receipt and the PDF uses 9 from the request.
        assertEquals(listOf("receipt 9", "win 77", "pdf 9"), requests)
    }
}
