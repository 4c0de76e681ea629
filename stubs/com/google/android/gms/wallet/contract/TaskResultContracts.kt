// Stand-in for Google Pay's activity-result contracts (play-services-wallet is not served): a
// finished task is answered at once with its result or failure status; as no payment task ever
// succeeds here, no payment sheet is started.
package com.google.android.gms.wallet.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData

class ApiTaskResult<T>(val result: T?, val status: Status)

object TaskResultContracts {

    class GetPaymentDataResult : ActivityResultContract<Task<PaymentData>, ApiTaskResult<PaymentData>>() {

        override fun createIntent(context: Context, input: Task<PaymentData>): Intent = Intent()

        override fun getSynchronousResult(context: Context, input: Task<PaymentData>): SynchronousResult<ApiTaskResult<PaymentData>> =
            SynchronousResult(
                if (input.isSuccessful) ApiTaskResult(input.result, Status.RESULT_SUCCESS)
                else ApiTaskResult(null, (input.exception as? ApiException)?.status ?: Status(CommonStatusCodes.ERROR))
            )

        override fun parseResult(resultCode: Int, intent: Intent?) =
            ApiTaskResult<PaymentData>(null, Status(CommonStatusCodes.CANCELED))
    }
}
