package app.di10

import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import accordion.ConfigFactory
import app.data.DataSourceImpl
import app.data.TorlaNixApi
import app.di.modules.ModuleInitializer
import kotlin.jvm.internal.Lambda

/**
 * Holds the common module and the factory blocks it uses.
 * */
object CommonModules {

    val module: Module

    init {
        // The module is built and filled by ModuleInitializer(2) before it is published, so
        // readers of module never see it half filled.
        val module = Module()
        ModuleInitializer(2).invoke(module)
        this.module = module
    }

    class EmptyFactoryBlock(arity: Int) : Lambda<Any>(arity), (Scope, ParametersHolder) -> Any {
        override fun invoke(`$this$factory`: Scope, `it`: ParametersHolder): Any {
            return ConfigFactory()
        }
    }

    class ServiceFactoryBlock(arity: Int) : Lambda<Any>(arity), (Scope, ParametersHolder) -> Any {
        override fun invoke(`$this$factory`: Scope, `it`: ParametersHolder): Any {
            // Each call resolves TorlaNixApi from the scope with no qualifier and no
            // parameters, then casts the result; the lookup is done again for every instance
            // built.
            return DataSourceImpl(
                `$this$factory`.get<TorlaNixApi>(
                    TorlaNixApi::class,
                    null,
                    null,
                ) as TorlaNixApi,
            )
        }
    }
}
