/*
 * Wraps a bound receiver's equalTypes function as a two-argument function object: invoke casts
 * both arguments to KotlinType and calls equalTypes on the receiver cast to ChatViewModel. The
 * name, owner and JVM signature describe that target for reflection.
 */
package kotlin.types.checker

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import types.KotlinType

class EqualTypesReference(arity: Int, boundReceiver: Any?) :
    FunctionReference(arity, boundReceiver), Function2<Any?, Any?, Any?> {
    override val name: String
        get() = "equalTypes"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ChatViewModel::class.java)
    }

    override fun getSignature(): String {
        return "equalTypes(Lorg/jetbrains/kotlin/types/KotlinType;Lorg/jetbrains/kotlin/types/KotlinType;)Z"
    }

    override fun invoke(p0: Any?, p1: Any?): Any? {
        val first: KotlinType = p0 as KotlinType
        val second: KotlinType = p1 as KotlinType
        return (receiver as ChatViewModel).equalTypes(first, second)
    }
}
