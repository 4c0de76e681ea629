/*
 * Function object named isStrictSupertype whose invoke ignores the bound receiver and checks two
 * KotlinType values against a shared default checker taken from BaseInvoiceBinding.
 */
package kotlin.types.checker

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import types.KotlinType

class StrictSupertypeReference(arity: Int, boundReceiver: Any?) :
    FunctionReference(arity, boundReceiver), Function2<Any?, Any?, Any?> {
    override val name: String
        get() = "isStrictSupertype"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(MiddleNameLambda::class.java)
    }

    override fun getSignature(): String {
        return "isStrictSupertype(Lorg/jetbrains/kotlin/types/KotlinType;Lorg/jetbrains/kotlin/types/KotlinType;)Z"
    }

    override fun invoke(p0: Any?, p1: Any?): Any? {
        val first: KotlinType = p0 as KotlinType
        val second: KotlinType = p1 as KotlinType
        val checker: ChatViewModel = BaseInvoiceBinding.Companion.default
        // True only when first is a subtype of second and not the reverse, so second sits strictly
        // above first; two types that are each a subtype of the other give false.
        return checker.isSubtypeOf(first, second) && !checker.isSubtypeOf(second, first)
    }
}
