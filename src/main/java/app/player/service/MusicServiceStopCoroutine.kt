/*
 * Stops playback by stopping the ExoPlayer, then stopping the media player controls, then clearing
 * the upload queue, in that order.
 */
package app.player.service

internal class MusicServiceStopCoroutine(private val service: MusicService) {
    fun invokeSuspend() {
        service.exoPlayer.value.stop()
        service.mediaPlayerControls.value.stopPlayback()
        service.uploadQueue.value.clear()
    }
}
