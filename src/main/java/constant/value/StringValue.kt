/*
 * String constant typed as the built-in String.
 */
package constant.value

import types.KotlinType
import descriptors.ModuleDescriptor

class StringValue(value: String) : ConstantValue<String>(value) {
    override fun resolveType(module: ModuleDescriptor): KotlinType = module.builtIns.stringType

    /**
     * Wraps the text in double quotes as is, so hi renders as "hi".
     */
    override fun toString() = "\"$value\""
}
