package app.header.ui

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SimplyScreenFactory : Function2<Scope, ParametersHolder, SimplyScreenModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SimplyScreenModel {
        // All eight arguments are resolved from the scope by type, so any missing definition fails
        // when this factory runs.
        return SimplyScreenModel(
            componentContext = p1.get(),
            popBack = p1.get(),
            headerComponent = p1.get(),
            elvaTor = p1.get(),
            paymentsServices = p1.get(),
            myPaymentsActions = p1.get(),
            pages = p1.get(),
            openBottomSheet = p1.get()
        )
    }
}
