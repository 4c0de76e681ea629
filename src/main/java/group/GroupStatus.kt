package group

/**
 * The two membership states a group member can be in: joined, or waiting for confirmation.
 */
enum class GroupStatus {
    IN_GROUP,
    WAIT_CONFIRM
}
