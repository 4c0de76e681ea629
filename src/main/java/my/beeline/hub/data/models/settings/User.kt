package my.beeline.hub.data.models.settings

import my.beeline.hub.coredata.models.TelcoAction

data class User(

    val id: Int = 0,

    val firstName: String?,

    val secondName: String?,

    val account: String?,

    val address: String?,

    val email: String?,

    val emailVerified: Boolean?,

    val emailEditable: Boolean?,

    val region: String?,

    val language: String?,

    val timeZone: String?,

    val actions: List<TelcoAction>?,

    val dialogType: String?,

    val identified: Boolean?,

    val info: Map<String, InfoItem>?,

) {

    /**
     * Null parts become empty, so a missing first and second name gives " ", not an empty string.
     */
    val fullName: String
        get() = firstName.orEmpty() + " " + secondName.orEmpty()
}
