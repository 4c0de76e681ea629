package group

/**
 * Holds one group member's display data: a nickname, a phone number alongside its unmasked form,
 * and a group status.
 */
data class SebUserModel(
    val nickname: String,
    val phoneNumber: String,
    val unmaskedPhoneNumber: String,
    val status: GroupStatus,
)
