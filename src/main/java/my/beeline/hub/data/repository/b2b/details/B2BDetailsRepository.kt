/*
 * Declares loads, returned as LiveData, of postpaid details for an account, subaccount and period,
 * and of the periods available for that pair.
 */
package my.beeline.hub.data.repository.b2b.details

import androidx.lifecycle.LiveData
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.details.PostpaidDetailsResponse
import my.beeline.hub.data.models.details.PostpaidPeriodResponse

interface B2BDetailsRepository {

    fun getPostpaidDetails(force: Boolean, account: String, subaccount: String, period: Long): LiveData<Resource<PostpaidDetailsResponse?>>

    fun getPostpaidDetailsPeriod(account: String, subaccount: String): LiveData<Resource<PostpaidPeriodResponse?>>
}
