/*
 * Holds the radio station list, current selection and playing flag.
 */
package app.radio

import app.model2.RadioStation

class RadioState (
    val radioStations: List<RadioStation> = emptyList(),
    val selectedStation: RadioStation? = null,
    val playing: Boolean = false
)
