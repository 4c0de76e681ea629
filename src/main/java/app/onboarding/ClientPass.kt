package app.onboarding

/**
 * The app's view of a client-pass workflow step: which workflow, which stage it is at, its status
 * and the server's message.
 */
data class ClientPass(
    val customerWorkflowId: String?,
    val workflowStageCode: String?,
    val workflowStatus: WorkflowStatus,
    val workflowMessage: String?
)
