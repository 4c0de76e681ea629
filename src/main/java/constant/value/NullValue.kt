/*
 * The null literal as a constant, typed as Nothing? from the module's built-ins.
 */
package constant.value

import types.KotlinType
import descriptors.ModuleDescriptor

class NullValue(value: Nothing?) : ConstantValue<Nothing?>(value) {
    override fun resolveType(module: ModuleDescriptor): KotlinType {
        return module.builtIns.nothingType.makeNullableAsSpecified(true)
    }
}
