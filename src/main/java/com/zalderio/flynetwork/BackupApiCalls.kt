package com.zalderio.flynetwork

import com.zalderio.flynetwork.EndPoints.Companion.BACKUP_CHECK
import com.zalderio.flynetwork.EndPoints.Companion.BACKUP_DOWNLOAD
import com.zalderio.flynetwork.EndPoints.Companion.BACKUP_UPLOAD
import com.zalderio.flynetwork.model.backup.BackupRestoreResponse
import com.zalderio.flynetwork.model.backup.CheckBackupResponse
import kotlinx.coroutines.Deferred
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Streaming

/**
 * Interface for the backup api call using retrofit 2.0.
 * This api service calls responsible for check, upload, download the backup
 *
 */
interface BackupApiCalls {

    /**
     * Interface for the service call to check backup available in the service.
     * Responsible for getting the data of backup
     *
     */
    @GET(BACKUP_CHECK)
    fun checkBackupAvailable(): Deferred<Response<CheckBackupResponse>>

    /**
     * Interface for the service call to upload the backup data to the service.
     *
     * @param file the file to be uploaded
     */
    @Multipart
    @POST(BACKUP_UPLOAD)
    fun uploadBackedUpData(@Part file: MultipartBody.Part): Call<BackupRestoreResponse>

    /**
     * Interface for the service call to download the backup data from service.
     */
    @Streaming
    @GET(BACKUP_DOWNLOAD)
    fun downloadBackedUpData(): Call<ResponseBody>
}
