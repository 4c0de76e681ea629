/*
 * Exposes InitiumShapes through composition, falling back to a fresh default instance when none is
 * provided.
 */
@file:JvmName("InitiumShapesKt")

package my.beeline.hub.designsystem.foundation

import androidx.compose.runtime.staticCompositionLocalOf

val LocalInitiumShapes = staticCompositionLocalOf { InitiumShapes() }
