// Stand-in for Fotoapparat's io.fotoapparat.hardware.orientation.Orientation (fotoapparat is not served).
package io.fotoapparat.hardware.orientation

sealed class Orientation {
    sealed class Vertical : Orientation() {
        object Portrait : Vertical()
        object ReversePortrait : Vertical()
    }

    sealed class Horizontal : Orientation() {
        object Landscape : Horizontal()
        object ReverseLandscape : Horizontal()
    }
}
