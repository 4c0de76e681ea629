// Stand-in for Fotoapparat's lens selectors (io.fotoapparat, not served here): which camera,
// back or front, the preview asks for.
package io.fotoapparat.selector

enum class LensPosition { Back, Front }

fun back() = LensPosition.Back

fun front() = LensPosition.Front
