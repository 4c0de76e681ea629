package options

import my.beeline.hub.data.repository.core.auth.BackgroundDurationLimitProvider
import org.koin.core.definition.BeanDefinition

/**
 * Definition options selected by [id]. Case 5 lets the fixed background-duration limit also be
 * resolved as [BackgroundDurationLimitProvider], the type the expiration checker asks for.
 */
class OptionLambdas(@JvmField val id: Int) : (BeanDefinition<*>) -> Unit {
    override fun invoke(definition: BeanDefinition<*>) {
        when (id) {
            5 -> definition.secondaryTypes = definition.secondaryTypes + BackgroundDurationLimitProvider::class
        }
    }
}
