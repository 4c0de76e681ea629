package app.di32

import alnoren.mapping.WeldeTecOrderMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ScreenStateFactory : Function2<Scope, ParametersHolder, WeldeTecOrderMapper> {

    /**
     * The mapper is a stateless object, so every lookup gets the same one.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): WeldeTecOrderMapper {
        return WeldeTecOrderMapper
    }

}
