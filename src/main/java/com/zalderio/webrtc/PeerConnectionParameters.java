package com.zalderio.webrtc;

import com.zalderio.call.utils.GroupCallUtils;
import com.zalderio.webrtc.api.CallManager;

/**
 * Peer connection parameters.
 *
 */
public class PeerConnectionParameters {

    /**
     * The Video call.
     */
    public boolean videoCall;

    /**
     * The Loopback.
     */
    public boolean loopback;

    /**
     * The Tracing.
     */
    public boolean tracing;

    /**
     * The Video width.
     */
    public  int videoWidth;

    /**
     * The Video height.
     */
    public  int videoHeight;

    /**
     * The Video fps.
     */
    public  int videoFps;

    /**
     * The Video max bitrate.
     */
    public  int videoMaxBitrate;

    /**
     * The Video codec.
     */
    public String videoCodec;

    /**
     * The Video codec hw acceleration.
     */
    public boolean videoCodecHwAcceleration;

    /**
     * The Audio start bitrate.
     */
    public int audioStartBitrate;

    /**
     * The Audio codec.
     */
    public String audioCodec;

    /**
     * The No audio processing.
     */
    public boolean noAudioProcessing;

    /**
     * The Use open sles.
     */
    public boolean useOpenSLES;

    /**
     * The Disable built in aec.
     */
    public boolean disableBuiltInAEC;

    /**
     * The Disable built in agc.
     */
    public boolean disableBuiltInAGC;

    /**
     * The Disable built in ns.
     */
    public boolean disableBuiltInNS;

    /**
     * Gets default parameters.
     *
     * @return the default parameters
     */
    public static PeerConnectionParameters getDefaultParameters() {
        PeerConnectionParameters parameters = new PeerConnectionParameters();
        // Video mode is chosen only when the call type equals "video" exactly; any other value,
        // case included, gives an audio call, and a null call type throws.
        parameters.setVideoCall(GroupCallUtils.getCallType().equals("video"));
        parameters.setLoopback(false);
        // Width and height both come from the adjuster with the argument 1, so they follow its
        // rules for that input.
        parameters.setVideoWidth(CallManager.getVideoWidthHeightAdjuster().getVideoWidthConstraint(1));
        parameters.setVideoHeight(CallManager.getVideoWidthHeightAdjuster().getVideoHeightConstraint(1));
        // Fixed defaults of 24 fps, VP8 with hardware acceleration and opus audio.
        parameters.setVideoFps(24);
        parameters.setVideoCodec("VP8");
        parameters.setVideoCodecHwAcceleration(true);
        // The audio start bitrate is 10 and the video max bitrate 100; the units depend on
        // whatever reads these fields.
        parameters.setAudioStartBitrate(10);
        parameters.setAudioCodec("opus");
        // Built-in echo cancelling and noise suppression stay on; AGC, tracing and
        // noAudioProcessing are not set and keep false.
        parameters.setUseOpenSLES(true);
        parameters.setDisableBuiltInAEC(false);
        parameters.setDisableBuiltInNS(false);
        parameters.setVideoMaxBitrate(100);
        return parameters;
    }

    /**
     * Is video call boolean.
     *
     * @return the boolean
     */
    public boolean isVideoCall() {
        return videoCall;
    }

    /**
     * Is loopback boolean.
     *
     * @return the boolean
     */
    public boolean isLoopback() {
        return loopback;
    }

    /**
     * Is tracing boolean.
     *
     * @return the boolean
     */
    public boolean isTracing() {
        return tracing;
    }

    /**
     * Gets video width.
     *
     * @return the video width
     */
    public int getVideoWidth() {
        return videoWidth;
    }

    /**
     * Gets video height.
     *
     * @return the video height
     */
    public int getVideoHeight() {
        return videoHeight;
    }

    /**
     * Gets video fps.
     *
     * @return the video fps
     */
    public int getVideoFps() {
        return videoFps;
    }

    /**
     * Gets video max bitrate.
     *
     * @return the video max bitrate
     */
    public int getVideoMaxBitrate() {
        return videoMaxBitrate;
    }

    /**
     * Gets video codec.
     *
     * @return the video codec
     */
    public String getVideoCodec() {
        return videoCodec;
    }

    /**
     * Is video codec hw acceleration boolean.
     *
     * @return the boolean
     */
    public boolean isVideoCodecHwAcceleration() {
        return videoCodecHwAcceleration;
    }

    /**
     * Gets audio start bitrate.
     *
     * @return the audio start bitrate
     */
    public int getAudioStartBitrate() {
        return audioStartBitrate;
    }

    /**
     * Gets audio codec.
     *
     * @return the audio codec
     */
    public String getAudioCodec() {
        return audioCodec;
    }

    /**
     * Is no audio processing boolean.
     *
     * @return the boolean
     */
    public boolean isNoAudioProcessing() {
        return noAudioProcessing;
    }

    /**
     * Is use open sles boolean.
     *
     * @return the boolean
     */
    public boolean isUseOpenSLES() {
        return useOpenSLES;
    }

    /**
     * Is disable built in aec boolean.
     *
     * @return the boolean
     */
    public boolean isDisableBuiltInAEC() {
        return disableBuiltInAEC;
    }

    /**
     * Is disable built in agc boolean.
     *
     * @return the boolean
     */
    public boolean isDisableBuiltInAGC() {
        return disableBuiltInAGC;
    }

    /**
     * Is disable built in ns boolean.
     *
     * @return the boolean
     */
    public boolean isDisableBuiltInNS() {
        return disableBuiltInNS;
    }

    /**
     * Sets video call.
     *
     * @param videoCall the video call
     */
    public void setVideoCall(boolean videoCall) {
        this.videoCall = videoCall;
    }

    /**
     * Sets loopback.
     *
     * @param loopback the loopback
     */
    public void setLoopback(boolean loopback) {
        this.loopback = loopback;
    }

    /**
     * Sets tracing.
     *
     * @param tracing the tracing
     */
    public void setTracing(boolean tracing) {
        this.tracing = tracing;
    }

    /**
     * Sets video width.
     *
     * @param videoWidth the video width
     */
    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    /**
     * Sets video height.
     *
     * @param videoHeight the video height
     */
    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    /**
     * Sets video fps.
     *
     * @param videoFps the video fps
     */
    public void setVideoFps(int videoFps) {
        this.videoFps = videoFps;
    }

    /**
     * Sets video max bitrate.
     *
     * @param videoMaxBitrate the video max bitrate
     */
    public void setVideoMaxBitrate(int videoMaxBitrate) {
        this.videoMaxBitrate = videoMaxBitrate;
    }

    /**
     * Sets video codec.
     *
     * @param videoCodec the video codec
     */
    public void setVideoCodec(String videoCodec) {
        this.videoCodec = videoCodec;
    }

    /**
     * Sets video codec hw acceleration.
     *
     * @param videoCodecHwAcceleration the video codec hw acceleration
     */
    public void setVideoCodecHwAcceleration(boolean videoCodecHwAcceleration) {
        this.videoCodecHwAcceleration = videoCodecHwAcceleration;
    }

    /**
     * Sets audio start bitrate.
     *
     * @param audioStartBitrate the audio start bitrate
     */
    public void setAudioStartBitrate(int audioStartBitrate) {
        this.audioStartBitrate = audioStartBitrate;
    }

    /**
     * Sets audio codec.
     *
     * @param audioCodec the audio codec
     */
    public void setAudioCodec(String audioCodec) {
        this.audioCodec = audioCodec;
    }

    /**
     * Sets no audio processing.
     *
     * @param noAudioProcessing the no audio processing
     */
    public void setNoAudioProcessing(boolean noAudioProcessing) {
        this.noAudioProcessing = noAudioProcessing;
    }

    /**
     * Sets use open sles.
     *
     * @param useOpenSLES the use open sles
     */
    public void setUseOpenSLES(boolean useOpenSLES) {
        this.useOpenSLES = useOpenSLES;
    }

    /**
     * Sets disable built in aec.
     *
     * @param disableBuiltInAEC the disable built in aec
     */
    public void setDisableBuiltInAEC(boolean disableBuiltInAEC) {
        this.disableBuiltInAEC = disableBuiltInAEC;
    }

    /**
     * Sets disable built in agc.
     *
     * @param disableBuiltInAGC the disable built in agc
     */
    public void setDisableBuiltInAGC(boolean disableBuiltInAGC) {
        this.disableBuiltInAGC = disableBuiltInAGC;
    }

    /**
     * Sets disable built in ns.
     *
     * @param disableBuiltInNS the disable built in ns
     */
    public void setDisableBuiltInNS(boolean disableBuiltInNS) {
        this.disableBuiltInNS = disableBuiltInNS;
    }
}
