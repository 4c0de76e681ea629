package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.service.debt.DebtResponse
import my.beeline.hub.data.models.custom.Resource
import util.HashUtils

/**
 * Routes debt-lookup failures to HashUtils.handleError, giving it the repository and this
 * DebtResponse LiveData to post into.
 */
class GetDebtByServiceNameError(
    private val tempLiveData: MutableLiveData<Resource<DebtResponse>>,
    private val repository: DorteDorRepositoryImpl
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        HashUtils.handleError(error, repository, error, tempLiveData)
    }
}
