package app.di32

import alnoren.mapping.WeldeTecOrderMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ScreenStateFactory : Function2<Scope, ParametersHolder, WeldeTecOrderMapper> {

    /**
     * A new mapper per lookup; the shared repository keeps only the first one it gets.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): WeldeTecOrderMapper {
        return WeldeTecOrderMapper()
    }

}
