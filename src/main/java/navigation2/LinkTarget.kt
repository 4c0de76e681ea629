/*
 * Closed set of link outcomes: none, external or internal, each with a short toString label,
 * NoLink printing "None".
 */
package navigation2

sealed interface LinkTarget {
    data object NoLink : LinkTarget {
        override fun toString() = "None"
    }
    data class ExternalLink(val url: String) : LinkTarget {
        override fun toString() = "External(url=$url)"
    }
    data class InternalLink(val url: String) : LinkTarget {
        override fun toString() = "Internal(url=$url)"
    }
}
