/*
 * Koin definition lambda that constructs GetForYouBlockUseCase with the OfflineSource resolved
 * from the calling scope, ignoring injection parameters, so each build depends only on how
 * OfflineSource is bound there.
 */
package app.di36

import org.koin.core.parameter.ParametersHolder
import app.domain.repository.OfflineSource
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope
import kz.brivarix.hitter_domain.use_case.for_you.GetForYouBlockUseCase
import kotlin.jvm.internal.Lambda

class ForYouBlockFactory(arity: Int) : Lambda<GetForYouBlockUseCase>(arity), Function2<Scope, ParametersHolder, GetForYouBlockUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): GetForYouBlockUseCase {
        return GetForYouBlockUseCase(
            p1.get<OfflineSource>(null, null)
        )
    }
}
