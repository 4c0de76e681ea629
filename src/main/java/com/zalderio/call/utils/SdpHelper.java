/*
 * Rewrites SDP text and video sender settings for a WebRTC peer connection. preferCodec finds the
 * first audio or video m= line, collects the payload numbers of a=rtpmap lines naming the codec,
 * and reorders that line through movePayloadTypesToFront. setStartBitrate finds the codec's first
 * rtpmap, then either extends its a=fmtp line or inserts a new one after it. Both split on CRLF,
 * rebuild the text with joinWithSeparator, and return the input unchanged when nothing matches.
 * setVideoMaxBitrate instead caps bitrate on the live video RtpSender that findVideoSender
 * locates.
 */
package com.zalderio.call.utils;

import androidx.annotation.Nullable;

import com.zalderio.webrtc.Logger;
import com.zalderio.webrtc.PeerConnectionParameters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.webrtc.PeerConnection;
import org.webrtc.RtpParameters;
import org.webrtc.RtpSender;

public class SdpHelper {

    /**
     * Items are cast to CharSequence, so any other element type throws. For example, ["a","b"]
     * with "\r\n" and true gives "a\r\nb\r\n". An empty collection returns "" even when a trailing
     * separator is requested.
     */
    public static String joinWithSeparator(List collection, String separator, boolean isAddLastLineSeparator) {
        Iterator iterator = collection.iterator();
        if (!iterator.hasNext()) {
            return "";
        } else {
            // Append the remaining items, each preceded by the separator.
            StringBuilder buffer = new StringBuilder((CharSequence) iterator.next());
            while (iterator.hasNext()) {
                buffer.append(separator);
                buffer.append((CharSequence) iterator.next());
            }
            if (isAddLastLineSeparator) {
                buffer.append(separator);
            }
            return buffer.toString();
        }
    }

    /**
     * Senders without a track are skipped, and the first one whose track kind is "video" wins.
     */
    @Nullable
    public static RtpSender findVideoSender(PeerConnection peerConnection) {
        for (RtpSender sender : peerConnection.getSenders()) {
            if (sender.track() != null && sender.track().kind().equals("video")) {
                Logger.v("SdpHelper", "Found video sender.");
                return sender;
            }
        }

        // No video sender found.
        return null;
    }

    /**
     * Maps the configured codec name to the name used in SDP rtpmap lines. Both H264 variants
     * become "H264", and any value other than those or VP9 falls back to "VP8".
     */
    public static String getSdpVideoCodecName(PeerConnectionParameters parameters) {
        switch (parameters.getVideoCodec()) {
            case "H264 High":
            case "H264 Baseline":
                return "H264";
            case "VP9":
                return "VP9";
            default:
                return "VP8";
        }
    }

    /**
     * Only the first m= line of the requested kind is rewritten. Matching rtpmap lines are
     * gathered from the whole description, not just that media section. When a change is made, the
     * rebuilt text always ends with CRLF.
     */
    public static String preferCodec(String sdpDescription, String codec, boolean isAudio) {
        final String[] lines = sdpDescription.split("\r\n");
        final String mline = isAudio ? "m=audio " : "m=video ";
        int mLineIndex = -1;
        final List codecPayloadTypes = new ArrayList();
        for (int i = 0; i < lines.length; ++i) {
            if (lines[i].startsWith(mline)) {
                mLineIndex = i;
                break;
            }
        }
        if (mLineIndex == -1) {
            Logger.w("SdpHelper", "No mediaDescription line, so can't prefer " + codec);
            return sdpDescription;
        }
        // For codec "VP8", the line "a=rtpmap:96 VP8/90000" matches and group 1 captures "96".
        final String regex = "^a=rtpmap:(\\d+) " + codec + "(/\\d+)+[\r]?$";
        final Pattern codecPattern = Pattern.compile(regex);
        for (String line : lines) {
            Matcher codecMatcher = codecPattern.matcher(line);
            if (codecMatcher.matches()) {
                codecPayloadTypes.add(codecMatcher.group(1));
            }
        }
        if (codecPayloadTypes.isEmpty()) {
            Logger.w("SdpHelper", "No payload types with name " + codec);
            return sdpDescription;
        }

        // With preferred types ["98"], "m=video 9 UDP/TLS/RTP/SAVPF 96 97 98" becomes "m=video 9
        // UDP/TLS/RTP/SAVPF 98 96 97".
        final String newMLine = movePayloadTypesToFront(codecPayloadTypes, lines[mLineIndex]);
        if (newMLine == null) {
            return sdpDescription;
        }
        Logger.v("SdpHelper", "Change media description from: " + lines[mLineIndex] + " to " + newMLine);
        lines[mLineIndex] = newMLine;
        return joinWithSeparator(Arrays.asList(lines), "\r\n", true);
    }

    private static String movePayloadTypesToFront(List preferredPayloadTypes, String mline) {
        final List origLineParts = Arrays.asList(mline.split(" "));
        // A usable m= line has media, port and protocol plus at least one payload type. With three
        // tokens or fewer, null is returned and the caller keeps the original SDP.
        if (origLineParts.size() <= 3) {
            Logger.e("SdpHelper", "Wrong SDP media description format: " + mline);
            return null;
        }
        final List header = origLineParts.subList(0, 3);
        final ArrayList unpreferredPayloadTypes = new ArrayList(origLineParts.subList(3, origLineParts.size()));
        // Removing every occurrence of the preferred types keeps them from appearing twice in the
        // new line.
        unpreferredPayloadTypes.removeAll(preferredPayloadTypes);
        final ArrayList newLineParts = new ArrayList();
        newLineParts.addAll(header);
        newLineParts.addAll(preferredPayloadTypes);
        newLineParts.addAll(unpreferredPayloadTypes);
        return joinWithSeparator(newLineParts, " ", false/* addLastLineSeparator */);
    }

    /**
     * Only the first rtpmap for the codec is used. For video, maxBitrate is written unchanged as
     * x-google-start-bitrate. For audio it is multiplied by 1000, so 32 becomes
     * maxaveragebitrate=32000. The result is rebuilt line by line with a trailing CRLF.
     */
    public static String setStartBitrate(String codec, boolean isVideoCodec, String serviceSdpMessage, int maxBitrate) {
        String[] lines = serviceSdpMessage.split("\r\n");
        String rtpMap = null;
        final Pattern rtpMapPattern = Pattern.compile("^a=rtpmap:(\\d+) " + codec + "(/\\d+)+[\r]?$");
        int codecRtpMapPosition = 0;
        // Finding the RTP map for the codec to insert bit rate.
        for (; codecRtpMapPosition < lines.length; ++codecRtpMapPosition) {
            Matcher codecRtpMap = rtpMapPattern.matcher(lines[codecRtpMapPosition]);
            if (codecRtpMap.matches()) {
                rtpMap = codecRtpMap.group(1);
                break;
            }
        }
        if (rtpMap == null) {
            Logger.w("SdpHelper", "No rtpmap for " + codec + " codec");
            return serviceSdpMessage;
        }
        Logger.v("SdpHelper",
                "Found " + codec + " rtpmap " + rtpMap + " at " + lines[codecRtpMapPosition]);
        // Check if a=fmtp string already exist in remote SDP for this codec and
        // update it with new bitrate parameter.
        boolean codecFound = false;
        // The pattern needs a name=digits parameter right after the payload type. For example,
        // "a=fmtp:111 minptime=10;useinbandfec=1" matches and, for audio at 32, gains ";
        // maxaveragebitrate=32000". Only the first matching line is extended.
        final String codecFmtpLinePattern = "^a=fmtp:" + rtpMap + " \\w+=\\d+.*[\r]?$";
        final Pattern fmtp = Pattern.compile(codecFmtpLinePattern);
        for (int i = 0; i < lines.length; ++i) {
            Matcher codecFmtpMatcher = fmtp.matcher(lines[i]);
            if (codecFmtpMatcher.matches()) {
                Logger.v("SdpHelper", "Found " + codec + " " + lines[i]);
                codecFound = true;
                if (isVideoCodec) {
                    lines[i] += "; x-google-start-bitrate=" + maxBitrate;
                } else {
                    lines[i] += "; maxaveragebitrate=" + maxBitrate * 1000;
                }
                Logger.v("SdpHelper", "Update remote SDP line: " + lines[i]);
                break;
            }
        }
        //  If current codec parameters not found then create new SDP line with needed parameters.
        final StringBuilder newSdpDescription = new StringBuilder();
        for (int i = 0; i < lines.length; ++i) {
            newSdpDescription.append(lines[i]).append("\r\n");
            if (!codecFound) {
                // codecRtpMapPosition still holds the index where the rtpmap search stopped, so
                // the new fmtp line lands directly after that rtpmap line.
                if (i == codecRtpMapPosition) {
                    String lineToAdd;
                    if (isVideoCodec) {
                        lineToAdd = "a=fmtp:" + rtpMap + " x-google-start-bitrate=" + maxBitrate;
                    } else {
                        lineToAdd = "a=fmtp:" + rtpMap + " maxaveragebitrate=" + (maxBitrate * 1000);
                    }
                    Logger.v("SdpHelper", "Add remote SDP line: " + lineToAdd);
                    newSdpDescription.append(lineToAdd).append("\r\n");
                }
            }
        }
        return newSdpDescription.toString();
    }


    /**
     * To configure the maximum video bitrate.
     *
     * @param maxBitrateKbps - The bit rate where maximum video bitrate is configured.
     */
    public void setVideoMaxBitrate(@Nullable Integer maxBitrateKbps, PeerConnection peerConnection) {
        // Unlike the other methods, this one acts on the live sender rather than on SDP text. It
        // needs a video sender with at least one encoding; otherwise it logs and returns without
        // changing anything.
        final RtpSender sender = findVideoSender(peerConnection);
        if (sender == null) {
            // No video sender.
            Logger.w("SdpHelper", "#avcall Sender is not ready.");
            return;
        }
        Logger.d("SdpHelper", "#avcall Requested max video bitrate: " + maxBitrateKbps);
        final RtpParameters parameters = sender.getParameters();
        if (parameters.encodings.isEmpty()) {
            Logger.w("SdpHelper", "#avcall RtpParameters are not ready.");
            return;
        }
        // Every encoding gets the same cap, converted from kbps to bps, so 500 becomes 500000.
        for (RtpParameters.Encoding encoding : parameters.encodings) {
            // Null value means no limit.
            encoding.maxBitrateBps = maxBitrateKbps == null ? null : maxBitrateKbps * 1000;
        }
        // A rejected update is only logged, and the method returns normally either way.
        if (!sender.setParameters(parameters)) {
            Logger.e("SdpHelper", "#avcall RtpSender.setParameters failed.");
        }
        Logger.d("SdpHelper", "#avcall Configured max video bitrate to: " + maxBitrateKbps);
    }
}
