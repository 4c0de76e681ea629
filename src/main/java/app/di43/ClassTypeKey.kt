/*
 * Wraps a ClassDescriptor so it can serve as both a Typed and a Scoped key. Its type is the
 * descriptor's default type, and its scope is the descriptor itself.
 */
package app.di43

import descriptors.ClassDescriptor
import types.KotlinType

class ClassTypeKey(val classDescriptor: ClassDescriptor) : Typed, Scoped {
    val descriptor: ClassDescriptor = classDescriptor

    override val type: KotlinType
        get() = classDescriptor.defaultType
    override val scope: ClassDescriptor
        get() = classDescriptor

    override fun equals(other: Any?): Boolean {
        // Anything that is not a ClassTypeKey casts to null and compares unequal. Equality and
        // hashCode depend only on the descriptor.
        return classDescriptor == (other as? ClassTypeKey)?.classDescriptor
    }

    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }

    override fun toString(): String {
        return "Class{$type}"
    }
}
