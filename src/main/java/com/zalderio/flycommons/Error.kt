package com.zalderio.flycommons

/**
 * Error enum which has predefined code and error description
 * @param code integer
 * @param description String
 */
enum class Error(val code: Int, val description: String) {
    /**
     * Error codes for call
     */
    INVALID_CALL_LINK(100601, "Call link is not valid"),
    CALL_ENDED_ALREADY(100602, "Api returned ended status for call"),
    MAX_USERS_REACHED(100603, "Maximum participants already in call"),
    INTERNAL_SERVER_ERROR(100605, "Server didn't give success response code");
    override fun toString(): String {
        return "$code: $description"
    }
}
