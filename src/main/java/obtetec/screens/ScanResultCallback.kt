/*
 * Handles an activity result. On RESULT_OK it copies the returned extras into a PersonInfo and
 * passes it to onResult. A result code of 1337 increments the shared retry counter, and any other
 * code finishes the hosting activity.
 */
package obtetec.screens

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import my.beeline.hub.sdd.PersonInfo

internal class ScanResultCallback(
    private val context: Context,
    private val onResult: (PersonInfo) -> Unit,
    private val retryCounter: MutableState<Int>,
) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                // An OK result without data or extras returns silently, with no callback and no
                // finish.
                val extras: Bundle = result.data?.extras ?: return
                // Missing strings become empty, and a date that formatDate rejects by throwing
                // also becomes empty instead of failing the whole result. The keys are read as
                // they stand, so gender fills sex and issuer fills birthPlace.
                onResult(
                    PersonInfo(
                        iin = extras.getString("iin").orEmpty(),
                        docNumber = extras.getString("docNumber").orEmpty(),
                        docType = extras.getString("docType").orEmpty(),
                        sex = extras.getString("gender").orEmpty(),
                        issueDate = runCatching { formatDate(extras.getString("issueDate").orEmpty()) }.getOrNull().orEmpty(),
                        expirationDate = runCatching { formatDate(extras.getString("expirationDate").orEmpty()) }.getOrNull().orEmpty(),
                        birthPlace = extras.getString("issuer").orEmpty(),
                        bd = runCatching { formatDate(extras.getString("birthDate").orEmpty()) }.getOrNull().orEmpty(),
                        fName = extras.getString("firstName").orEmpty(),
                        lName = extras.getString("lastName").orEmpty(),
                        mName = extras.getString("middleName").orEmpty(),
                    )
                )
            }

            // The context must be an Activity, or this cast throws ClassCastException.
            Activity.RESULT_CANCELED -> (context as Activity).finish()
            1337 -> retryCounter.value = retryCounter.value + 1
            else -> (context as Activity).finish()
        }
    }
}
