/*
 * Asks the backup API whether a backup exists and reports the outcome to flyCallback through the
 * params map. A successful HTTP reply is judged again by the status field in its body. With 200
 * the code adds the status code, a message, the flag and a BackupInfo to params and saves them in
 * Prefs. With 204 it only sets the flag to false, and any other body status fails. HTTP errors go
 * to apiCallFailure and thrown exceptions to apiCallException, and callback results are posted
 * through executeCodeInMainThread.
 */
package com.zalderio.flynetwork

import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.FlyUtils
import com.zalderio.flycommons.LogMessage
import com.zalderio.flycommons.Prefs
import com.zalderio.flycommons.addData
import com.zalderio.flycommons.addHttpStatusCode
import com.zalderio.flycommons.addMessage
import com.zalderio.flycommons.exception.FlyException
import com.zalderio.flycommons.models.BackupInfo
import java.net.HttpURLConnection

suspend fun checkBackupCoroutine(
    flyNetworkSdk: FlyNetworkSdk,
    flyCallback: FlyCallback,
    params: HashMap<String, Any>
) {
    try {
        // The call suspends at await. Any exception thrown here, or by the !! reads below, is
        // caught at the end and passed to apiCallException.
        val response = flyNetworkSdk.backupApiCalls.checkBackupAvailable().await()
        if (response.isSuccessful) {
            LogMessage.d(
                "FLyNetwork",
                "#apicall checkBackupAvailable response success"
            )
            when (response.body()!!.status) {
                HttpURLConnection.HTTP_OK ->
                {
                    addHttpStatusCode(params, HttpURLConnection.HTTP_OK)
                    addMessage(params, "Backup Available")
                    params["is_backup_available"] = true
                    // The data object, its size and lastUpdated must be present. A null throws,
                    // and the caller then gets apiCallException instead of a result.
                    val dataObj = response.body()!!.data!!
                    val fileSize = dataObj.size!!.toString()
                    val lastUpdatedDate = response.body()!!.data!!.lastUpdated!!
                    // Both Prefs writes happen before the callback is posted, so a listener can
                    // already read should_show_restore and backup_info.
                    Prefs.save("should_show_restore", true)
                    val backupData = BackupInfo(
                        fileSize,
                        lastUpdatedDate
                        , true
                    )
                    val json= FlyUtils.getGSONInstance()
                        .toJson(backupData)
                    Prefs.save(
                        "backup_info",
                        json
                    )
                    addData(
                        params, backupData
                    )

                    flyNetworkSdk.executeCodeInMainThread {
                        flyCallback.flyResponse(true, null, params)
                    }
                }

                HttpURLConnection.HTTP_NO_CONTENT -> {
                    params["is_backup_available"] = false
                    flyNetworkSdk.executeCodeInMainThread {
                        flyCallback.flyResponse(true, null, params)
                    }
                }
                else -> flyNetworkSdk.executeCodeInMainThread {
                    val exception = FlyException(
                        "STATUS _FAILED",
                        805
                    )
                    flyCallback.flyResponse(false, exception, params)
                }

            }

        } else {
            LogMessage.d(
                "FLyNetwork",
                "#apicall checkBackupAvailable response failure"
            )
            flyNetworkSdk.apiCallFailure(params, response.code(), response.message(), flyCallback)
        }
    } catch (e: Exception) {
        LogMessage.d(
            "FLyNetwork",
            "#apicall checkBackupAvailable response Exception"
        )
        flyNetworkSdk.apiCallException(e, params, flyCallback)
    }
}
