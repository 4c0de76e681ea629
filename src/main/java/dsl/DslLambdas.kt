package dsl

import my.beeline.hub.data.auth.AuthManager
import org.koin.core.definition.BeanDefinition

/**
 * Definition options selected by [id]. Case 12 lets the auth manager single also be resolved as
 * [AuthManager], the type the expiration checker asks for. The other ids its callers pass (3 for
 * the agreement link handler, 9 for the feature scope) are not known here and change nothing.
 */
class DslLambdas(@JvmField val id: Int) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        when (id) {
            12 -> {
                val definition = argument as BeanDefinition<*>
                definition.secondaryTypes = definition.secondaryTypes + AuthManager::class
            }
        }
    }
}
