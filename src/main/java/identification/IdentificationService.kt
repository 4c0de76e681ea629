/*
 * Declares suspending identification calls that exchange multipart parts and IdData and answer
 * with screen or server-driven design models.
 */
package identification

import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.selfservice.ScreensDto
import my.beeline.selfservice.data.IdData
import okhttp3.MultipartBody

/**
 * Suspending identification calls; each gives the result of the identification API call.
 */
interface IdentificationService {
    /**
     * Of the three parts, only the second may be null.
     */
    suspend fun submitIdentity(
        first: MultipartBody.Part,
        second: MultipartBody.Part?,
        third: MultipartBody.Part,
        idData: IdData,
    ): ScreensDto

    suspend fun loadDocument(id: String): IdData

    /**
     * Unlike the other calls, this answers with a server-driven design model rather than screens.
     */
    suspend fun saveSelection(
        first: String,
        second: String,
        request: MultipartBody.Part,
        idData: IdData,
    ): ServerDrivenDesignDto

    suspend fun verifyIdentity(request: MultipartBody.Part, idData: IdData, value: String): ScreensDto
}
