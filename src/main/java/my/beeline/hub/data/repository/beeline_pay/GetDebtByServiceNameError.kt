package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.service.debt.DebtResponse
import my.beeline.hub.data.models.custom.Resource

/**
 * Routes debt-lookup failures to handleError, giving it the repository and this
 * DebtResponse LiveData to post into.
 */
class GetDebtByServiceNameError(
    private val tempLiveData: MutableLiveData<Resource<DebtResponse>>,
    private val repository: DorteDorRepositoryImpl
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        repository.handleError(error, tempLiveData)
    }
}
