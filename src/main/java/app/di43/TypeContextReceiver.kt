/*
 * A receiver value tied to a type parameter that also acts as a ProvidedBinding, returning its
 * valueType label. It forwards its Typed to ReceiverValue.
 */
package app.di43

import app.packagescope.TypeParameter
import descriptors.Descriptor
import names.Label
import receivervalues.ReceiverValue
import types.KotlinType

class TypeContextReceiver(typeParameterDescriptor: Descriptor, receiverType: KotlinType, val valueType: Label, typed: Typed) : ReceiverValue(receiverType, typed), ProvidedBinding {

    /**
     * The unchecked cast throws ClassCastException when the descriptor is not a TypeParameter, so
     * construction fails.
     */
    val typeParameter : TypeParameter = typeParameterDescriptor as TypeParameter

    override fun provider(): Label {
        return valueType
    }

    override fun toString(): String {
        return "Cxt { $typeParameter }"
    }
}
