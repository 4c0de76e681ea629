/*
 * Pairs a data map with a FlyCallback.
 */
package com.zalderio.flycommons.models

import com.zalderio.flycommons.FlyCallback

data class CommonDTO(
    @get:JvmName("getDataMap")
    val data: HashMap<String, Any>,
    val flyCallback: FlyCallback,
) {
    /**
     * The property getter is JVM-named getDataMap so this getData doesn't clash with it.
     */
    fun getData(): HashMap<String, Any> = data
}
