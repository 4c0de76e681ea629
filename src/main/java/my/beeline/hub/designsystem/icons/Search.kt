/*
 * Exposes the search and settings vector drawables as composable extension properties on
 * InitiumIcons.
 */
package my.beeline.hub.designsystem.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import my.beeline.hub.designsystem.R

val InitiumIcons.Search: ImageVector
    @Composable
    get() = ImageVector.vectorResource(id = R.drawable.ic_initium_search)

/**
 * Settings sits beside Search and resolves ic_initium_settings the same way.
 */
val InitiumIcons.Settings: ImageVector
    @Composable
    get() = ImageVector.vectorResource(id = R.drawable.ic_initium_settings)
