/*
 * Serves as the switchMap mapper for the history-details trigger. It ignores the event and
 * requests the details for model.id, reading that value fresh on every call, so it uses whatever
 * id init set last.
 */
package my.beeline.hub.ui.beeline_pay_services.history.details

import androidx.lifecycle.LiveData

import my.beeline.hub.data.models.beeline_pay.history.details.BaseDetailsResponseModel
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.repository.beeline_pay.DorteDorRepository
import my.beeline.hub.utils.Event

class HistoryDetailsLoader(
    private val repository: DorteDorRepository,
    private val model: DorteDorHistoryDetailsViewModel
) : (Event<Unit>?) -> LiveData<Resource<BaseDetailsResponseModel>> {

    override fun invoke(e: Event<Unit>?): LiveData<Resource<BaseDetailsResponseModel>> =
        repository.getServiceHistoryDetails(
            model.id
        )
}
