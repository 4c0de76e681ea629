package viewmodel3

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

/**
 * Pairs a view model class with the lambda that creates it from [CreationExtras].
 *
 * @param T view model type
 * @param clazz   view model class
 * @param initializer  lambda that creates an instance of the view model
 */
public class ViewModelInitializer<T : ViewModel>(
    internal val clazz: KClass<T>,
    internal val initializer: (extras: CreationExtras) -> T
)
