package com.zalderio.flynetwork

import com.zalderio.flycommons.models.CommonDTO

/**
 * The callback interface for the library to internal services.
 *
 */
interface FlyNetworkCallbackInterface {

    /**
     * The register callback response. It pass the parsed object
     * on success response.
     *
     * @param commonDTO the parsed response object from network
     */
    fun registerSuccess(commonDTO: CommonDTO)


    /**
     * The config callback response. It pass the parsed object
     * on config response.
     *
     * @param commonDTO the parsed response object from network
     */
    fun configSuccess(commonDTO: CommonDTO)

    /**
     * The contact sync callback response. It pass the parsed object
     * on success response.
     *
     * @param commonDTO the parsed response object from network
     */
    suspend fun contactSyncSuccess(commonDTO: CommonDTO)
    
    /**
     * The get call log response. It pass the parsed object
     * on success response.
     *
     * @param commonDTO the parsed response object from network
     */
    fun getCallLogSuccess(commonDTO: CommonDTO)

    /**
     * The call log sync response. It pass the parsed object
     * on success response.
     *
     * @param commonDTO the parsed response object from network
     */
    fun callLogSyncSuccess(commonDTO: CommonDTO)


    /**
     * The delete call log response. It pass the parsed object
     * on success response.
     *
     * @param commonDTO the parsed response object from network
     */
    fun deleteCallLog(commonDTO: CommonDTO)

    /**
     * The create call log response. It pass the parsed object
     * on success response.
     *
     * @param commonDTO the parsed response object from network
     */
    fun createCallLogSuccess(commonDTO: CommonDTO)

    /**
     * The delivery status response api call success callback
     *
     * @param commonDTO the parsed response object from network
     */
    fun deliveryStatusApiSuccess(commonDTO: CommonDTO)

    /**
     * The feedback media upload
     */
    fun feedBackMediaUploadSuccess(commonDTO: CommonDTO)
}
