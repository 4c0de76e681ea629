package my.beeline.selfservice.entity.number

import ze.b_2

/**
 * Each field is mapped to the key given in its b_2 annotation, e.g. id to "Id".
 */
data class Area(
    @b_2("area") val area: String,
    @b_2("Id") val id: Long,
    @b_2("price") val price: Int
)
