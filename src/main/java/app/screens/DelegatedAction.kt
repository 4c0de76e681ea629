/*
 * Wraps a no-argument method of a bound receiver as a callable reference, and actionType picks
 * both the method that runs and its reflective metadata. The short constructor derives the owner
 * class, the name and the JVM signature from that same number, so invoke and the metadata agree.
 */
package app.screens

import consumption.ConsumptionContract
import kotlin.jvm.internal.FunctionReferenceImpl
import newchat.NewChatViewModel
import velveria.detail.PricePlanDetailsComponent
import zenrito.ZenriToComponent

/**
 * Вызывает метод без аргументов у [target]; какой именно метод — определяет [actionType].
 * Bound method references sharing one class (its callers cast it to KFunction).
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class DelegatedAction : FunctionReferenceImpl, () -> Unit {
    private val actionType: Int

    constructor(arity: Int, target: Any?, owner: Class<*>, name: String, signature: String, flags: Int, actionType: Int) :
        super(arity, target, owner, name, signature, flags) {
        this.actionType = actionType
    }

    /**
     * For example, actionType 3 gives owner PricePlanDetailsComponent, name onBackClick and
     * signature onBackClick()V, with arity 0 and flags 0.
     */
    constructor(actionType: Int, target: Any?) :
        super(0, target, ownerOf(actionType), nameOf(actionType), nameOf(actionType) + "()V", 0) {
        this.actionType = actionType
    }

    override fun invoke() {
        when (actionType) {
            0 -> (receiver as GoldenNumbersComponent).onBackClicked()
            2 -> (receiver as ConsumptionContract).navigateBack()
            3 -> (receiver as PricePlanDetailsComponent).onBackClick()
            4 -> (receiver as ZenriToComponent).onOpenDetails()
            else -> (receiver as NewChatViewModel).onBackClicked()
        }
    }

    private companion object {
        fun ownerOf(actionType: Int): Class<*> = when (actionType) {
            0 -> GoldenNumbersComponent::class.java
            2 -> ConsumptionContract::class.java
            3 -> PricePlanDetailsComponent::class.java
            4 -> ZenriToComponent::class.java
            else -> NewChatViewModel::class.java
        }

        fun nameOf(actionType: Int): String = when (actionType) {
            2 -> "navigateBack"
            3 -> "onBackClick"
            4 -> "onOpenDetails"
            else -> "onBackClicked"
        }
    }
}
