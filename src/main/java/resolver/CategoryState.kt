package resolver

import gh.f_2
import app.annotations2.b_2

/**
 * Wire model: both fields are nullable because the payload may omit them.
 */
@f_2
data class CategoryState(
    @b_2("state") val state: String?,
    @b_2("reason") val reason: String?,
)
