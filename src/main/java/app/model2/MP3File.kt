/*
 * Result of an MP3 request, carrying the stream and an optional ad.
 */
package app.model2

data class MP3File(val demo: Boolean, val message: String, val skips: Int, val mp3: String, val trackAd: Ad?)
