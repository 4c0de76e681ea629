package app.di10

import accordion.ConfigFactory
import app.data.DataSourceImpl
import app.data.TorlaNixApi
import app.di.modules.ModuleInitializer
import kotlin.jvm.internal.Lambda

/**
 * Holds the common module and the factory blocks it uses.
 * */
object CommonModules {

    val module: YI.a_2

    init {
        // The module is built and filled by ModuleInitializer(2) before it is published, so
        // readers of module never see it half filled.
        val module = YI.a_2(0)
        ModuleInitializer(2).invoke(module)
        this.module = module
    }

    class EmptyFactoryBlock(arity: Int) : Lambda<Any>(arity), (dJ.b_2, aJ.a_2) -> Any {
        override fun invoke(`$this$factory`: dJ.b_2, `it`: aJ.a_2): Any {
            return ConfigFactory()
        }
    }

    class ServiceFactoryBlock(arity: Int) : Lambda<Any>(arity), (dJ.b_2, aJ.a_2) -> Any {
        override fun invoke(`$this$factory`: dJ.b_2, `it`: aJ.a_2): Any {
            // Each call resolves TorlaNixApi from the scope with no qualifier and no
            // parameters, then casts the result; the lookup is done again for every instance
            // built.
            return DataSourceImpl(
                `$this$factory`.a(
                    TorlaNixApi::class,
                    null,
                    null,
                ) as TorlaNixApi,
            )
        }
    }
}
