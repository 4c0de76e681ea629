package com.arkivanov.essenty.parcelable

import android.os.Parcelable
import kotlin.reflect.KClass

/**
 * Returns the store object by the given type and removes its reference.
 *
 * @return the value of type [T] or `null` if there is no such value
 */
public inline fun <reified T : Parcelable> ParcelableContainer.consume(): T? =
    consume(T::class)

/**
 * Returns the store object by the given type and removes its reference.
 * Throws an exception if there is no such object.
 *
 * @return the value of type [T]
 */
public inline fun <reified T : Parcelable> ParcelableContainer.consumeRequired(): T =
    consumeRequired(T::class)

/**
 * Returns the store object by the given class and removes its reference.
 * Throws an exception if there is no such object.
 *
 * @return the value of type [T]
 */
public fun <T : Parcelable> ParcelableContainer.consumeRequired(clazz: KClass<out T>): T =
    requireNotNull(consume(clazz))
