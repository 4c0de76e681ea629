/*
 * Array constant whose type is fixed when it is built.
 */
package constant.value

import types.KotlinType

/**
 * The parent receives the stored type through a function that simply returns it.
 */
class ArrayValue(
    value: List<ConstantValue<*>>,
    val type: KotlinType
) : ArrayConstantValue(value,
                       computedType = { type })
