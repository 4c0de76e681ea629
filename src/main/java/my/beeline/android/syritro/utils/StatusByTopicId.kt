/*
 * Classifies topic ids by exact string match into a status text and two yes/no flags.
 */
package my.beeline.android.syritro.utils

import my.beeline.hub.localization.LocalizationManager

/**
 * Ids "30", "1", "39" and "43" give the router setup text; any other id gives the cable text.
 */
fun getStatusTextFromTopicId(topicId: String, lm: LocalizationManager): String {
    return when (topicId) {
        "30" -> lm.getString("syritro.order.status.routersetup")

        "1", "39", "43" -> lm.getString("syritro.order.status.routersetup")
        else -> lm.getString("syritro.order.status.cable")
    }
}

fun isGeneralProblemTkd(topicId: String?) =
    when (topicId) {
        "30" -> true

        "1", "39", "43" -> true

        else -> false
    }

/**
 * A null or unlisted id falls to the else branch and returns false.
 */
fun isVisitRequired(topicId: String?) : Boolean {
    return when (topicId) {
        "6" -> true
        "8", "34", "38", "46" -> true
        else -> false
    }
}
