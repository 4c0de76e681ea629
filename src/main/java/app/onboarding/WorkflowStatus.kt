package app.onboarding

/**
 * Status of a client-pass workflow as the server reports it; any value the app does not know maps
 * to UNDEFINED_STATUS_CODE.
 */
enum class WorkflowStatus {
    FAILURE,
    IN_PROCESS,
    COMPLETE,
    UNDEFINED_STATUS_CODE
}
