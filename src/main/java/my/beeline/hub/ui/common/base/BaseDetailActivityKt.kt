/*
 * True only when the activity is finishing and not being recreated for a configuration change.
 */
@file:JvmName("BaseDetailActivityKt")

package my.beeline.hub.ui.common.base

import android.app.Activity

fun Activity.isRealDestroy(): Boolean {
    return !this.isChangingConfigurations && isFinishing
}
