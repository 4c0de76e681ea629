/*
 * Json settings that skip unknown keys, coerce bad values to defaults and parse leniently.
 */
package kz.galritro.jalvirix.sdk.data.verification.source

import kotlinx.serialization.json.JsonBuilder

internal val JsonConfigurer: JsonBuilder.() -> Unit = {
    coerceInputValues = true
    ignoreUnknownKeys = true
    isLenient = true
}
