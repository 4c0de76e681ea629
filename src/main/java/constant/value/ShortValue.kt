/*
 * Short integer constant that resolves to the module's built-in Short type.
 */
package constant.value

import types.KotlinType
import builtins.PrimitiveType
import descriptors.ModuleDescriptor

class ShortValue(value: Short) : IntegerConstantValue<Short>(value) {
    override fun resolveType(module: ModuleDescriptor): KotlinType = module.builtIns.getPrimitiveKotlinType(PrimitiveType.SHORT)

    /**
     * The template prints the value and then the literal text, so 5 renders as 5.toShort().
     */
    override fun toString() = "$value.toShort()"
}
