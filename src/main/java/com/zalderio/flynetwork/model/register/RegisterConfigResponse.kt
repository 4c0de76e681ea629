package com.zalderio.flynetwork.model.register

/**
 * Datamodel for response of register config
 */

data class RegisterConfigResponse(
        val data: String?,
        val message: String?,
        val status: Int?
)
