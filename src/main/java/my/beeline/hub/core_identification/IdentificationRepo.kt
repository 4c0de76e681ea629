/*
 * Suspend calls to the identification backend. They upload face and document photos as multipart
 * parts together with IdData. They also cover a simplified face upload that returns a
 * server-driven design, a lookup of IdData by iin, and a login call.
 */
package my.beeline.hub.core_identification

import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.selfservice.ScreensDto
import my.beeline.selfservice.data.IdData
import my.beeline.selfservice.entity.AuthResponseV2
import my.beeline.selfservice.entity.LoginToBuyNumber
import okhttp3.MultipartBody

interface IdentificationRepo {
    suspend fun sendFacePhoto(
        personPhoto: MultipartBody.Part,
        idData: IdData,
        action: String?,
    ): ScreensDto

    suspend fun sendDocFile(
        docPhoto: MultipartBody.Part,
        docPhotoBack: MultipartBody.Part?,
        cropPhoto: MultipartBody.Part?,
        idData: IdData,
    ): ScreensDto
    suspend fun simplifySendFacePhoto(country: String, action: String, personPhoto: MultipartBody.Part, idData: IdData): ServerDrivenDesignDto
    suspend fun getDataByIinAndNumber(iin: String): IdData
    suspend fun loginProcess(body: LoginToBuyNumber): AuthResponseV2
}
