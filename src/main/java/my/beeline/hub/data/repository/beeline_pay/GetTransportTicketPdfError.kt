/*
 * Acts as a (Throwable) -> Unit callback that hands the error, the repository instance and the
 * ticket PDF LiveData to RepositoryErrors.postError, with the error passed in two argument
 * positions.
 */
package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import helpers.RepositoryErrors
import my.beeline.hub.data.models.custom.Resource
import remote.TicketPdfResponse

internal class GetTransportTicketPdfError(
    private val tempLiveData: MutableLiveData<Resource<TicketPdfResponse>>,
    private val impl: DorteDorRepositoryImpl
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        RepositoryErrors.postError(error, impl, error, tempLiveData)
    }
}
