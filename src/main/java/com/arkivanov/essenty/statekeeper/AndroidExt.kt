package com.arkivanov.essenty.statekeeper

import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner
import com.arkivanov.essenty.parcelable.ParcelableContainer

/**
 * Creates a new instance of [StateKeeper] for the [SavedStateRegistry].
 * The state is restored from and provided to the registry under the `STATE_KEEPER_STATE` key.
 *
 * @param savedStateRegistry a [SavedStateRegistry] instance.
 * @param isSavingAllowed invoked to ask whenever the state may be saved or not.
 */
public fun StateKeeper(
    savedStateRegistry: SavedStateRegistry,
    isSavingAllowed: () -> Boolean = { true },
): StateKeeper {
    // A null bundle or missing entry means there is nothing to restore, so the dispatcher starts
    // empty; consuming the key also means a second keeper on the same registry restores nothing.
    val keeper = StateKeeperDispatcher(
        savedStateRegistry
            .consumeRestoredStateForKey("STATE_KEEPER_STATE")
            ?.getParcelable<ParcelableContainer>("STATE_KEEPER_STATE")
    )

    // Registering the same key twice on a registry throws, so this may run only once per registry.
    savedStateRegistry
        .registerSavedStateProvider("STATE_KEEPER_STATE", a_2(isSavingAllowed, keeper))

    return keeper
}

/**
 * Creates a new instance of [StateKeeper] for the owner's [SavedStateRegistry].
 *
 * @param isSavingAllowed invoked to ask whenever the state may be saved or not.
 */
public fun SavedStateRegistryOwner.stateKeeper(
    isSavingAllowed: () -> Boolean = { true },
): StateKeeper =
    StateKeeper(savedStateRegistry, isSavingAllowed)
