/*
 * Surface colors; its only field is the nested SurfaceOn group.
 */
package app.colors2

data class Surface(
    val on: SurfaceOn
)
