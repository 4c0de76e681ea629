/*
 * A mutable holder for a result's status, texts, amount, lists and identifiers. Every field is a
 * var that defaults to ProblemType.UNKNOWN or null.
 */
package status2

import syritro.ProblemType

class ResultState (
    var status: ProblemType = ProblemType.UNKNOWN,
    var title: String? = null,
    var subtitle: String? = null,
    var amount: Double? = null,
    var items: ArrayList<Any?>? = null,
    var code: String? = null,
    var reference: String? = null,
    var entries: ArrayList<Any?>? = null
)
