/*
 * Builds objects for a dependency container from a scope and its parameters, with caseIndex
 * choosing which one: index 0 yields a lenient Gson that leaves HTML characters unescaped, and
 * every other index yields a ViewModelHolder wired to the scope's Repository.
 */
package app.di15

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import java.util.Objects
import kotlin.jvm.internal.Lambda
import network.sync.Repository
import viewmodel2.ViewModelHolder

/**
 * Gson and view-model definitions, selected by [caseIndex].
 */
class GsonDefinitions(
    arity: Int,
    val caseIndex: Int
) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    /**
     * Both branches cast p1 to Scope and p2 to ParametersHolder, so a call with other argument
     * types throws ClassCastException before anything is built.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val receiver = p1 as Scope
                val params = p2 as ParametersHolder
                val builder = com.google.gson.GsonBuilder()
                val strictness = com.google.gson.Strictness.LENIENT
                Objects.requireNonNull(strictness)
                builder.setStrictness(strictness)
                builder.disableHtmlEscaping()
                builder.create()
            }
            else -> {
                val receiver = p1 as Scope
                val params = p2 as ParametersHolder
                val repository = receiver.get<Repository>(Repository::class, null, null) as Repository
                ViewModelHolder(repository)
            }
        }
    }
}
