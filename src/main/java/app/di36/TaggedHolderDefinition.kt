/*
 * Koin definition constructing a TaggedHolder from two scope lookups, an EventRepository and a
 * ProfileStorageHolder, passed in that order.
 */
package app.di36

import app.auth.session.TaggedHolder
import app.domain.i.ProfileStorageHolder
import app.domain.repository.EventRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

class TaggedHolderDefinition(arity: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val eventRepository: EventRepository = scope.get()
        // The two lookups are independent, and either failing binding stops creation before the
        // constructor runs.
        val profileStore: ProfileStorageHolder = scope.get()
        return TaggedHolder(eventRepository, profileStore)
    }
}
