/*
 * Encodes frames that reach the codec through inputSurface into an MPEG-4 file. The constructor
 * picks an encoder type, configures and starts a MediaCodec for surface input, and opens a
 * MediaMuxer on the file without starting it. drainEncoder moves encoded output into the muxer and
 * starts the muxer when the codec first reports its output format. encoder, muxer, bufferInfo,
 * trackIndex and muxerStarted are the state shared between these two steps.
 */
package app.recording;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;
import android.view.Surface;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

import app.platform.bridge.ComposeUpdater;

public final class VideoEncoder {
    public final File outputFile;
    public final MediaCodec.BufferInfo bufferInfo;
    public MediaCodec encoder;
    public final Surface inputSurface;
    public MediaMuxer muxer;
    public boolean muxerStarted;
    public int trackIndex;

    /**
     * Loops until no buffer is ready (only while endOfStream is false) or until a buffer flagged
     * end-of-stream arrives. Sample data needs the muxer to be started first by the format-change
     * result; otherwise a RuntimeException is thrown.
     */
    public final void drainEncoder(boolean endOfStream) {
        if (endOfStream) {
            // With surface input, end of input is signalled here rather than by queueing an empty
            // buffer, and the codec later emits the end-of-stream buffer that ends the loop.
            this.encoder.signalEndOfInputStream();
        }
        // Indexes returned by dequeueOutputBuffer point into this array, so it is fetched again on
        // the buffers-changed result (-3); otherwise it would be stale.
        ByteBuffer[] outputBuffers = this.encoder.getOutputBuffers();
        while (true) {
            MediaCodec mediaCodec = this.encoder;
            MediaCodec.BufferInfo bufferInfo = this.bufferInfo;
            // Waits up to 20000 microseconds, which is 20 ms. Negative results are MediaCodec info
            // codes: -1 try again later, -2 output format changed, -3 output buffers changed. Zero
            // or more is a buffer index.
            int dequeueOutputBuffer = mediaCodec.dequeueOutputBuffer(bufferInfo, 20000);
            if (dequeueOutputBuffer == -1) {
                // No output yet: keep waiting only while draining to the end of the stream.
                if (!endOfStream) {
                    return;
                }
            } else if (dequeueOutputBuffer == -3) {
                outputBuffers = this.encoder.getOutputBuffers();
            } else if (dequeueOutputBuffer == -2) {
                // The track can be added only once the real output format is known, so trackIndex
                // stays -1 and the muxer stays unstarted until this branch runs.
                if (!this.muxerStarted) {
                    MediaFormat outputFormat = this.encoder.getOutputFormat();
                    Log.d("<-- VideoEncoder", "encoder output format changed: " + outputFormat);
                    this.trackIndex = this.muxer.addTrack(outputFormat);
                    this.muxer.start();
                    this.muxerStarted = true;
                } else {
                    throw new RuntimeException("format changed twice");
                }
            } else if (dequeueOutputBuffer < 0) {
                Log.w("<-- VideoEncoder", "unexpected result from encoder.dequeueOutputBuffer: " + dequeueOutputBuffer);
            } else {
                ByteBuffer byteBuffer = outputBuffers[dequeueOutputBuffer];
                if (byteBuffer != null) {
                    // Flag 2 marks codec config data, which the format handed to addTrack already
                    // carries; zeroing the size releases the buffer without writing it.
                    if ((bufferInfo.flags & 2) != 0) {
                        bufferInfo.size = 0;
                    }
                    if (bufferInfo.size != 0) {
                        if (this.muxerStarted) {
                            // Limits the buffer to the valid bytes: offset 0 and size 1200 give
                            // position 0 and limit 1200, so the muxer reads exactly that sample.
                            byteBuffer.position(bufferInfo.offset);
                            byteBuffer.limit(bufferInfo.offset + bufferInfo.size);
                            this.muxer.writeSampleData(this.trackIndex, byteBuffer, bufferInfo);
                        } else {
                            throw new RuntimeException("muxer hasn't started");
                        }
                    }
                    this.encoder.releaseOutputBuffer(dequeueOutputBuffer, false);
                    // Flag 4 marks end of stream, and it ends the drain in either mode.
                    if ((bufferInfo.flags & 4) != 0) {
                        if (!endOfStream) {
                            Log.w("<-- VideoEncoder", "reached end of stream unexpectedly");
                        }
                        return;
                    }
                } else {
                    throw new RuntimeException(ComposeUpdater.concatWithInt(dequeueOutputBuffer, "encoderOutputBuffer ", " was null"));
                }
            }
        }
    }

    /**
     * Keeps the order MediaCodec requires: configure, then createInputSurface, then start. Frame
     * rate 30 and a key-frame interval of 5 seconds are fixed.
     */
    public VideoEncoder(int width, int height, int bitRate, File file) throws IOException {
        this.bufferInfo = new MediaCodec.BufferInfo();
        this.outputFile = file;
        MediaFormat createVideoFormat = MediaFormat.createVideoFormat(findVideoEncoderType(), width, height);
        createVideoFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        createVideoFormat.setInteger("bitrate", bitRate);
        createVideoFormat.setInteger("frame-rate", 30);
        createVideoFormat.setInteger("i-frame-interval", 5);
        MediaCodec createEncoderByType = MediaCodec.createEncoderByType(findVideoEncoderType());
        this.encoder = createEncoderByType;
        createEncoderByType.configure(createVideoFormat, null, null, 1);
        this.inputSurface = this.encoder.createInputSurface();
        this.encoder.start();
        // Output format 0 is MPEG-4, and the muxer is started later by drainEncoder.
        this.muxer = new MediaMuxer(file.toString(), 0);
        this.trackIndex = -1;
        this.muxerStarted = false;
    }

    /**
     * Scans every codec in two passes: first for an encoder that lists the AVC type, then for any
     * encoder with a type starting with video. The string is returned exactly as the codec lists
     * it, and the result is null when no video encoder exists.
     */
    public static String findVideoEncoderType() {
        MediaCodecList mediaCodecList = new MediaCodecList(1);
        MediaCodecInfo[] codecInfos = mediaCodecList.getCodecInfos();
        for (int i = 0; i < codecInfos.length; i++) {
            MediaCodecInfo mediaCodecInfo = codecInfos[i];
            if (mediaCodecInfo.isEncoder()) {
                String[] supportedTypes = mediaCodecInfo.getSupportedTypes();
                for (int j = 0; j < supportedTypes.length; j++) {
                    if (supportedTypes[j].equalsIgnoreCase(MediaFormat.MIMETYPE_VIDEO_AVC)) {
                        return supportedTypes[j];
                    }
                }
            }
        }
        for (int i = 0; i < codecInfos.length; i++) {
            MediaCodecInfo mediaCodecInfo = codecInfos[i];
            if (mediaCodecInfo.isEncoder()) {
                String[] supportedTypes = mediaCodecInfo.getSupportedTypes();
                for (int j = 0; j < supportedTypes.length; j++) {
                    if (supportedTypes[j].startsWith("video")) {
                        return supportedTypes[j];
                    }
                }
            }
        }
        return null;
    }
}
