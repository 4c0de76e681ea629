/*
 * Builds Android Bundles of analytics parameters, adding each key only when its argument is
 * non-null, so callers pass just the fields they have.
 */
package my.beeline.hub.utils

import android.os.Bundle

/**
 * Called with no arguments, it returns an empty Bundle.
 */
fun sim2simMetrics(operator: String? = null,
                   value: String? = null): Bundle {

    val params = Bundle()

    if (operator != null) params.putString("operator", operator)
    if (value != null) params.putString("value", value)

    return params
}

fun transportMetrics(city: String? = null,
                     text: String? = null,
                     code: String? = null,
                     type: String? = null,
                     value: String? = null,
                     route: String?= null): Bundle {

    val params = Bundle()

    if (city != null) {
        // The code KAZ is reported as city other: transportMetrics(city = "KAZ") gives city=other,
        // and any other string is stored unchanged.
        if(city == "KAZ"){
            params.putString("city", "other")
        }else {
            params.putString("city", city)
        }
    }

    if (text != null) params.putString("text", text)
    if (code != null) params.putString("code", code)
    if (type != null) params.putString("type", type)
    if (value != null) params.putString("value", value)
    if (route != null) params.putString("route", route)

    return params
}
