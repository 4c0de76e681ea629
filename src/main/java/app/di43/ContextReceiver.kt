/*
 * A receiver value built for a class descriptor that also acts as a ProvidedBinding, handing out
 * the Label it was given. It passes null as the second ReceiverValue argument.
 */
package app.di43

import descriptors.ClassDescriptor
import names.Label
import receivervalues.ReceiverValue
import types.KotlinType

class ContextReceiver(val descriptor: ClassDescriptor, receiverType: KotlinType, val value: Label) : ReceiverValue(receiverType, null),
    ProvidedBinding {

    override fun provider(): Label {
        return value
    }

    override fun toString(): String {
        return "$type: Ctx { $descriptor }"
    }
}
