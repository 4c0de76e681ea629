/*
 * Declares an executor with an optional URL and optional parameter pairs, plus connect and
 * loadData operations.
 */
package my.beeline.hub.feature.torlanix.api

import kotlin.Pair

interface TorlaNixOrderExecutor {
    var params: Array<Pair<String, String>>?
    var url: String?
    fun connect()
    fun loadData(url: String, params: Array<Pair<String, String>>)

}
