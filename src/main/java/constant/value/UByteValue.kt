/*
 * Unsigned byte constant kept in a signed Byte, with its type found as the UByte class.
 */
package constant.value

import types.KotlinType
import errortypes.ErrorTypeKind
import errortypes.ErrorTypes
import builtins.StandardNames
import descriptors.ModuleDescriptor
import descriptors.findClassAcrossModuleDependencies

class UByteValue(value: Byte) : UnsignedConstantValue<Byte>(value) {
    override fun resolveType(module: ModuleDescriptor): KotlinType {
        // If UByte is not found in the module or its dependencies, an error type of kind
        // NOT_FOUND_UNSIGNED_TYPE is returned rather than throwing.
        return findClassAcrossModuleDependencies(module, StandardNames.FqNames.uByte)?.defaultType
                ?: ErrorTypes.createErrorType(ErrorTypeKind.NOT_FOUND_UNSIGNED_TYPE, "UByte")
    }

    /**
     * Prints the signed stored byte, so a stored -1 renders as -1.toUByte().
     */
    override fun toString() = "${value}.toUByte()"
}
