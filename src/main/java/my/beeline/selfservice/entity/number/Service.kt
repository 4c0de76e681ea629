package my.beeline.selfservice.entity.number

import app.annotations2.b_2
import java.io.Serializable

/**
 * The selected flag is the only mutable field and defaults to false, so it is not required in the
 * payload; mutating it also changes equality and hash.
 */
data class Service(
    @field:b_2("details")
    val details: String,
    @field:b_2("id")
    val id: String,
    @field:b_2("title")
    val title: String,
    @field:b_2("selected")
    var selected: Boolean = false,
) : Serializable
