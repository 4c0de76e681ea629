/*
 * Time-period events form a closed set: a nullable error message, a progress flag, or a result
 * holding an ArrayList of Dictionary entries.
 */
package my.beeline.selfservice.entity.verification

import androidx.annotation.Keep

import my.beeline.selfservice.entity.Dictionary

@Keep
sealed class TimePeriodsEvent : VerificationEvent(){
    data class Error(val message: String?) : TimePeriodsEvent()
    data class Progress(val inProgress: Boolean) : TimePeriodsEvent()
    data class Result(val list: ArrayList<Dictionary>) : TimePeriodsEvent()
}
