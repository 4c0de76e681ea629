package app.di36

import org.koin.core.parameter.ParametersHolder
import app.domain.repository.OfflineSource
import dJ.b_2
import kz.brivarix.hitter_domain.use_case.for_you.GetForYouBlockUseCase
import kotlin.jvm.internal.Lambda
import app.di.function.p_2

/**
 * Builds the for-you block use case from the offline source alone; the second parameter is
 * ignored.
 */
class ForYouBlockFactory(arity: Int) : Lambda<GetForYouBlockUseCase>(arity), p_2<b_2, ParametersHolder, GetForYouBlockUseCase> {
    override fun invoke(p1: b_2, p2: ParametersHolder): GetForYouBlockUseCase {
        return GetForYouBlockUseCase(
            p1.get<OfflineSource>(null, null)
        )
    }
}
