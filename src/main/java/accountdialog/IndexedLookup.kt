/*
 * Runs one of four lookups on the argument, chosen by type, with captured holding the data that
 * lookup needs. The predicate constructor fixes type 2, so the instance simply returns the
 * predicate's result. Every type above 2 falls through to the linear search.
 */
package accountdialog

class IndexedLookup : (Any?) -> Any? {
    val type: Int
    val captured: Any?

    constructor(type: Int, captured: Any?) {
        this.type = type
        this.captured = captured
    }

    constructor(predicate: (Any?) -> Boolean) {
        this.type = 2
        this.captured = predicate
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        return when (type) {
            0 -> {
                (captured as List<*>)[(o as Number).toInt()]
                null
            }
            1 -> {
                // Resolves a type parameter to its descriptor, if the resolver knows its index
                val typeParameter = o as ag.x_2
                val resolver = captured as Wf.g_2
                // When the key is absent the whole lookup returns null and builds nothing.
                val index = resolver.d[typeParameter] as Int?
                if (index != null) {
                    val context = resolver.a
                    val childContext = Wf.f_2(context.a, resolver, context.c as gf.h_2)
                    val declaration = resolver.b
                    Xf.B_2(
                        Wf.a_2.b(childContext, declaration.annotations),
                        typeParameter,
                        resolver.c + index,
                        declaration,
                    )
                } else {
                    null
                }
            }
            // The cast is unchecked, so a captured value that is not a function fails only here,
            // when it is invoked.
            2 -> (captured as (Any?) -> Boolean)(o)
            else -> {
                // Returns the first element equal to captured by ==, or null when nothing matches
                // or the iterable is empty. A match on a null element therefore looks the same as
                // no match.
                val elements = o as Iterable<Any?>
                var found: Any? = null
                for (e in elements) {
                    if (e == captured) { found = e; break }
                }
                found
            }
        }
    }

}
