package com.zalderio.flynetwork.model.register

/**
 * Datamodel for request to register config
 */

data class RegisterRequest(
        val registerData: String
)
