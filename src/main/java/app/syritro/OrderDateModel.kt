/*
 * Wraps one date string and compares it by value. hashCode is date.hashCode() times 31, so equal
 * dates hash equally, and toString prints weekday=null as fixed text.
 */
package app.syritro

class OrderDateModel(
    val date: String,
) {
    override fun hashCode(): Int {
        return date.hashCode() * 31
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderDateModel) return false

        if (date != other.date) return false

        return true
    }

    override fun toString(): String {
        return "SyriTroOrderDateModel(" +
                "date=$date, " +
                "weekday=null" +
                ")"
    }
}
