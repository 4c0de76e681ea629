/*
 * Contract for loading an account's FAQ entries as a LiveData stream whose values are wrapped in
 * Resource states.
 */
package my.beeline.hub.data.repository.core.faq

import androidx.lifecycle.LiveData

import java.util.ArrayList

import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.info.FaqResponse

interface FaqRepository {

    fun getFaq(account: String): LiveData<Resource<ArrayList<FaqResponse>>>
}
