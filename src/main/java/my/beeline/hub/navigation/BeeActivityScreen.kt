/*
 * Screen whose activity intent comes from a supplied lambda each time; a non-null key replaces the
 * inherited screenKey.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent

import kotlin.jvm.JvmOverloads

open class BeeActivityScreen @JvmOverloads constructor(
    private val key: String? = null,
    private val intentCreator: (Context) -> Intent
) : BeeScreen() {
    override val screenKey: String get() = key ?: super.screenKey
    override fun getActivityIntent(context: Context): Intent? = intentCreator(context)
}
