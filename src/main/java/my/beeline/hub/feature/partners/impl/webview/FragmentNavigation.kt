/*
 * Offers four ways to reach the NavController of a fragment's navigation host, all delegating to
 * NavHostFragment.findNavController. The JvmName annotations give the extension overloads distinct
 * JVM names, so their signatures do not clash with the plain functions.
 */
package my.beeline.hub.feature.partners.impl.webview

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The NavController of the navigation host that holds [fragment]. */
fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

@JvmName("findNavControllerOf")
fun Fragment.findNavController(): NavController = findNavController(this)

@JvmName("navControllerOf")
fun navController(fragment: Fragment): NavController = findNavController(fragment)

fun Fragment.navController(): NavController = findNavController(this)
