// Stand-in for Fotoapparat's image size (io.fotoapparat, not served here).
package io.fotoapparat.parameter

data class Resolution(val width: Int, val height: Int)
