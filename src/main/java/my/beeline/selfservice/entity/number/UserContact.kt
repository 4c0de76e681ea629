package my.beeline.selfservice.entity.number

import app.annotations2.b_2

/**
 * Both values come from the payload keys named in b_2; neither is nullable and neither has a
 * default.
 */
data class UserContact(
    @field:b_2("ctn")
    val ctn: String,
    @field:b_2("name")
    val name: String
)
