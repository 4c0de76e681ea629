package com.zalderio.flynetwork.model

/**
 * Contains POJO's for Delete Request
 */
class DeleteRequest {
    /**
     * status
     */
    var status: String? = null

    /**
     * Whether the message is starred
     */
    var isStarredMessage = false

    /**
     * Contains the toUsers of the message
     */
    var toUsers: Map<String, String>? = null

    /**
     * List of fileTokens
     */
    var fileTokens: List<String>? = null
}
