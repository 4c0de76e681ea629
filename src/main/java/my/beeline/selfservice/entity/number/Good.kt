package my.beeline.selfservice.entity.number

import app.annotations2.b_2

/**
 * price is kept as a String.
 */
data class Good(
	@b_2("price") val price: String
)
