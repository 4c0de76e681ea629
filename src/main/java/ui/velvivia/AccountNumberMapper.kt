package ui.velvivia

import androidx.lifecycle.LiveData
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.velviVia.DorteDorRepository
import my.beeline.hub.utils.Event
import okhttp3.ResponseBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The switchMap body of the transport view model's accountNumberResult: asks the code fields of
 * the posted account number in the selected payment region. The region is read when the number
 * is posted, and a missing region throws, as no request can be made without it.
 */
class AccountNumberMapper(
    private val repository: DorteDorRepository
) : (Event<Long>) -> LiveData<Resource<ResponseBody>>, KoinComponent {

    private val preferences: Preferences by inject()

    override fun invoke(event: Event<Long>): LiveData<Resource<ResponseBody>> =
        repository.getCodeFields(preferences.dorteDorRegion!!.regionCode, event.peekContent())
}
