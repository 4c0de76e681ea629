package options

import navigation.destinations.RootComponentFactory
import org.koin.core.definition.BeanDefinition

/**
 * Definition options selected by [id], applied to a bean definition as it is declared.
 * Case 5 lets the check-pin component factory also be resolved as a [RootComponentFactory].
 */
class BindingOptions(@JvmField val id: Int) : (BeanDefinition<*>) -> Unit {
    override fun invoke(definition: BeanDefinition<*>) {
        when (id) {
            5 -> definition.secondaryTypes = definition.secondaryTypes + RootComponentFactory::class
        }
    }
}
