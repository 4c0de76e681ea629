/*
 * Routes call audio between earpiece, speakerphone, wired headset and Bluetooth, and plays call
 * tones and ringtones. One shared instance comes from getInstance. start saves the prior audio
 * mode and speakerphone state, starts the Bluetooth manager, registers a wired-headset receiver
 * and requests voice-call focus; stop restores and releases these, so start must run first. User
 * choices, headset plug events, default changes and reStart all go through updateAudioDeviceState.
 * That method rebuilds the available device set, picks an active device, sets the speakerphone
 * flag and notifies the listener. Tone methods share one ToneGenerator; the caller tone and the
 * fallback ring share one MediaPlayer.
 */
package com.zalderio.webrtc;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zalderio.call.utils.GroupCallUtils;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.webrtc.ThreadUtils;

/**
 * Manager for managing audio over WebRTC
 */
public class CallAudioManager {

    /** AudioFocusListener object to create and manage audio focus */
    public AudioFocusListener audioFocusListener;
    /**
     * Log tag passed to every Logger call in this class.
     */
    private static final String AUDIO_MANAGER = "CallAudioManager";
    /** AudioManagerEvents interface to obtain audio events */
    @Nullable public AudioManagerEvents audioEventsListener;

    /** HashSet contains all available audio devices */
    public HashSet availableAudioDevices = new HashSet<>();

    /** Context of app */
    public final Context appContext;
    /** Audio Manager to handle Audio setup */
    public final AudioManager audioManager;

    /** Currently selected audio device */
    public String selectedAudioDevice;
    /**
     * The device picked during updateAudioDeviceState before it is applied; it is compared with
     * selectedAudioDevice to decide whether routing and the listener must be updated.
     */
    public String activeAudioDevice;

    /** Contains default audio device */
    public String defaultAudioDevice;

    /** Whether a wired headset is plugged in */
    public boolean wiredHeadsetConnected = false;

    /**
     * Shared by startCallerTone and the fallback path of startRingTone; each start releases the
     * previous player, and both stop methods release it and set it to null.
     */
    public MediaPlayer mediaPlayer;

    /** Ringtone played for incoming calls */
    public Ringtone ringtone;

    /** Tone generator for call tones on the voice call stream */
    public final ToneGenerator toneGenerator;

    /**
     * Created anew in each start(); updateAudioDeviceState, enableCallMode and stop dereference
     * it, so they need start() to have run first.
     */
    public WebRTCBluetoothManager bluetoothManager;

    /**
     * Registered in start() and unregistered and nulled in stop().
     */
    public WiredHeadsetReceiver wiredHeadsetReceiver;

    /** Audio mode before the call started */
    public int previousAudioMode;
    /** Speakerphone state before the call started */
    public boolean wasSpeakerphoneOn;
    /** Whether the user explicitly selected an audio device */
    public boolean selectionRequested;

    /**
     * The device the user or a headset plug event asked for; NONE means no preference, so
     * defaultAudioDevice is used. updateAudioDeviceState rewrites it when the asked-for device
     * goes away.
     */
    protected String userSelectedAudioDevice;

    /**
     * Lazily created by getInstance and never cleared, so it lasts for the life of the process.
     */
    public static CallAudioManager instance;
    /**
     * Synchronized so concurrent first calls build only one manager; once it exists, the context
     * argument of later calls is ignored.
     */
    public static synchronized CallAudioManager getInstance(Context context) {
        if (instance == null) {
            instance = new CallAudioManager(context);
        }
        return instance;
    }

    /**
     * Mode and speakerphone state are read before anything changes them, so stop() can restore the
     * state from before the call.
     */
    public void start() {
        bluetoothManager = new WebRTCBluetoothManager(appContext,this);
        previousAudioMode = audioManager.getMode();
        wasSpeakerphoneOn = audioManager.isSpeakerphoneOn();
        // Clears selection state left from an earlier session; emptying the set makes the first
        // updateAudioDeviceState see a changed set and notify the listener.
        userSelectedAudioDevice = AudioDevice.NONE;
        selectedAudioDevice = AudioDevice.NONE;
        availableAudioDevices.clear();
        // Communication mode is set before the Bluetooth manager starts; it is reverted just below
        // if no headset is connected.
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        Logger.i(AUDIO_MANAGER, "#avcall#audio Audio mode to changed to " + "AudioManager.MODE_IN_COMMUNICATION");
        defaultAudioDevice = AudioDevice.EARPIECE;
        // Request audio devices and enable BluetoothManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From Android 12 (API 31) connecting to Bluetooth needs the runtime BLUETOOTH_CONNECT
            // permission; without it the Bluetooth manager is not started, and start() only logs
            // the error.
            if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                bluetoothManager.start(); // Permission granted, start Bluetooth manager
            } else {
                Logger.e(AUDIO_MANAGER, "BLUETOOTH_CONNECT permission not available");
            }
        } else {
            bluetoothManager.start();
        }
        // With no Bluetooth headset connected, the previous mode is restored; enableCallMode sets
        // communication mode later in that case.
        if (!bluetoothManager.isBTConnected()) {
            Logger.i(AUDIO_MANAGER, "#avcall#audio reset AudioManager.MODE_IN_COMMUNICATION");
            audioManager.setMode(previousAudioMode);
        }
        // Makes the first device choice now; registering the receiver below also delivers the
        // sticky headset-plug broadcast, which runs this update again with the real wired state.
        updateAudioDeviceState();
        // Register receiver for broadcast intents related to adding/removing a
        // wired headset.
        wiredHeadsetReceiver = new WiredHeadsetReceiver();
        appContext.registerReceiver(wiredHeadsetReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
        // Request audio focus for the voice call stream.
        audioFocusListener = new AudioFocusListener(this);
        // Focus is requested as a transient gain on the voice-call stream with the same listener
        // object that stop() later abandons; a refused request is only logged and start() carries
        // on.
        int result = audioManager.requestAudioFocus(
                audioFocusListener, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Logger.d(AUDIO_MANAGER, "#avcall#audioAudio focus request granted for VOICE_CALL streams");
        } else {
            Logger.e(AUDIO_MANAGER, "#avcall#audioAudio focus request failed");
        }
    }

    /**
     * Must run on the main thread after start(). It restores the speakerphone flag and mode saved
     * by start() and drops the listener, so later updates notify no one.
     */
    public void stop() {
        ThreadUtils.checkIsOnMainThread();
        bluetoothManager.stop();
        setSpeakerphone(wasSpeakerphoneOn);
        audioManager.setMode(previousAudioMode);
        activeAudioDevice = AudioDevice.NONE;
        userSelectedAudioDevice = AudioDevice.NONE;
        Logger.i(AUDIO_MANAGER, "#avcall#audioAudio mode to changed to Previous Mode");
        audioManager.abandonAudioFocus(audioFocusListener);
        audioFocusListener = null;
        Logger.d(AUDIO_MANAGER, "#avcall#audioAbandoned audio focus for VOICE_CALL streams");
        if (wiredHeadsetReceiver != null) {
            appContext.unregisterReceiver(wiredHeadsetReceiver);
            wiredHeadsetReceiver = null;
        }
        audioEventsListener = null;
        Logger.d(AUDIO_MANAGER, "#avcall#audioCallAudioManager stopped");
    }

    // Sets the speaker phone mode.

    public final void setSpeakerphone(boolean on) {
       // Skips the system call when the speakerphone is already in the requested state.
       if (audioManager.isSpeakerphoneOn() == on) {
            return;
        }
        audioManager.setSpeakerphoneOn(on);
    }

    /**
     * If Bluetooth is connected, start() already left the mode at MODE_IN_COMMUNICATION, so only
     * the non-Bluetooth case sets it here.
     */
    public void enableCallMode() {
        if(bluetoothManager.isBTConnected())
            Logger.i(AUDIO_MANAGER, "#avcall#audio" + "Bluetooth Headset connected so skip settingAudioManager" +
                    ".MODE_IN_COMMUNICATION");
        else {
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            Logger.i(AUDIO_MANAGER, "#avcall#audio Audio mode to changed to " + "AudioManager" +
                    ".MODE_IN_COMMUNICATION");
        }
    }

    /**
     * Sets the speakerphone directly on every call, without the same-state check or any update to
     * selectedAudioDevice or the listener.
     */
    public void enableLoudSpeaker(boolean on)
    {
        Logger.i(AUDIO_MANAGER,"#avcall#audio" + "enable LoudSpeaker: "+on);
        audioManager.setSpeakerphoneOn(on);
    }

    /**
     * Stores the application context, so the static instance keeps no Activity alive. It sets the
     * voice-call volume to its current value with flags 0, which shows no volume UI. The
     * ToneGenerator uses volume 70 on its 0 to 100 scale.
     */
    public CallAudioManager(Context context) {
        audioManager = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        appContext = context.getApplicationContext();
        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL), 0);
        toneGenerator = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, 70);
    }

    /**
     * Returns the set of currently available audio devices.
     */
    public Set<String> getAudioDevices() {
        // Returns an unmodifiable copy, so callers can neither change the manager's set nor see
        // later changes to it.
        ThreadUtils.checkIsOnMainThread();
        return Collections.unmodifiableSet(new HashSet<>(availableAudioDevices));
    }
    /**
     * Returns the currently selected audio device.
     */
    public String getSelectedAudioDevice() {
        ThreadUtils.checkIsOnMainThread();
        Logger.i(AUDIO_MANAGER, "#avcall#audio" + "getSelectedAudioDevice(): " + selectedAudioDevice);
        return selectedAudioDevice;
    }

    /**
     * Selects the audio device requested by the user.
     */
    public void selectAudioDevice(String device) {
        // A device that is not available is logged but still recorded. selectionRequested stays
        // true after this, so every later update applies this choice through
        // switchAccordingToSelection, unless checkConnectedDevice clears the flag.
        ThreadUtils.checkIsOnMainThread();
        if (!availableAudioDevices.contains(device)) {
            Logger.e(AUDIO_MANAGER,
                    "#avcall#audio" + "Can not select " + device + " from available " + availableAudioDevices);
        }
        userSelectedAudioDevice = device;
        selectionRequested = true;
        updateAudioDeviceState();
    }

    /**
     * Changes default audio device.
     */
    public void setDefaultAudioDevice(String defaultDevice) {
        // Only SPEAKER_PHONE and EARPIECE are accepted; on a device without the telephony feature,
        // EARPIECE becomes SPEAKER_PHONE. Any other value is logged, leaves the default unchanged,
        // and the update still runs.
        ThreadUtils.checkIsOnMainThread();
        switch (defaultDevice) {
            case AudioDevice.SPEAKER_PHONE:
                defaultAudioDevice = defaultDevice;
                break;
            case AudioDevice.EARPIECE:
                if (appContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                    defaultAudioDevice = defaultDevice;
                } else {
                    defaultAudioDevice = AudioDevice.SPEAKER_PHONE;
                }
                break;
            default:
                Logger.e(AUDIO_MANAGER, "#avcall#audio" + "Invalid default audio device selection");
                break;
        }
        Logger.d(AUDIO_MANAGER, "#avcall#audio" + "setDefaultAudioDevice(device=" + defaultAudioDevice + ")");
        updateAudioDeviceState();
    }

    /**
     * Changes selection of the currently active audio device.
     */
    private void setAudioDeviceInternal(String device) {
        Logger.d(AUDIO_MANAGER, "#avcall#audio" + "setAudioDeviceInternal(device=" + device + ")");
        // The only routing step here is the speakerphone flag: speaker turns it on, and earpiece,
        // Bluetooth and wired headset turn it off. An unknown value is logged but still stored as
        // selectedAudioDevice.
        switch (device) {
            case AudioDevice.SPEAKER_PHONE:
                setSpeakerphone(true);
                break;
            case AudioDevice.EARPIECE:
                setSpeakerphone(false);
                break;
            case AudioDevice.BLUETOOTH:
                setSpeakerphone(false);
                break;
            case AudioDevice.WIRED_HEADSET:
                setSpeakerphone(false);
                break;
            default:
                Logger.e(AUDIO_MANAGER, "#avcall#audio" + "Invalid audio device selection");
                break;
        }
        selectedAudioDevice = device;
    }

    /**
     * Updates list of possible audio devices and make new device selection.
     */
    public void updateAudioDeviceState() {
        // Must run on the main thread and needs bluetoothManager from start(). Every later
        // getState() call reads the state again, after cleanupBluetooth may have run.
        ThreadUtils.checkIsOnMainThread();
        Logger.v(AUDIO_MANAGER,"#avcall#audio" + "--- updateAudioDeviceState: "
                            + "wired headset="
                            + wiredHeadsetConnected
                            + ", "
                            + "BT state="
                            + bluetoothManager.getState());
        Logger.v(AUDIO_MANAGER,"#avcall#audio" + "Device status: "
                            + "available="
                            + availableAudioDevices
                            + ", "
                            + "selected="
                            + selectedAudioDevice
                            + ", "
                            + "user selected="
                            + userSelectedAudioDevice);
        // Update the set of available audio devices.
        if (bluetoothManager.getState() == BluetoothState.HEADSET_AVAILABLE
                || bluetoothManager.getState() == BluetoothState.HEADSET_UNAVAILABLE
                || bluetoothManager.getState() == BluetoothState.SCO_DISCONNECTING) {
            // Bluetooth cleanup runs first whenever no SCO link is connected or connecting, that
            // is in HEADSET_AVAILABLE, HEADSET_UNAVAILABLE or SCO_DISCONNECTING.
            bluetoothManager.cleanupBluetooth();
        }

        // Speaker is always in the set, and earpiece only when neither wired nor Bluetooth is
        // present and the device has telephony. Examples: wired headset plus HEADSET_AVAILABLE
        // gives {BLUETOOTH, WIRED_HEADSET, SPEAKER_PHONE}; nothing attached on a phone gives
        // {SPEAKER_PHONE, EARPIECE}; nothing attached on a tablet without telephony gives
        // {SPEAKER_PHONE}.
        HashSet newAudioDevices = new HashSet<>();
        if (bluetoothManager.getState() == BluetoothState.SCO_CONNECTED
                || bluetoothManager.getState() == BluetoothState.SCO_CONNECTING
                || bluetoothManager.getState() == BluetoothState.HEADSET_AVAILABLE) {
            newAudioDevices.add(AudioDevice.BLUETOOTH);
        }
        if (wiredHeadsetConnected) {
            newAudioDevices.add(AudioDevice.WIRED_HEADSET);
            newAudioDevices.add(AudioDevice.SPEAKER_PHONE);
        } else if (!newAudioDevices.isEmpty()) {
            newAudioDevices.add(AudioDevice.SPEAKER_PHONE);
        } else {
            newAudioDevices.add(AudioDevice.SPEAKER_PHONE);
            if (appContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                newAudioDevices.add(AudioDevice.EARPIECE);
            }
        }
        // Store state which is set to true if the device list has changed.
        boolean audioDeviceSetUpdated = !availableAudioDevices.equals(newAudioDevices);
        // Update the existing audio device set.
        availableAudioDevices = newAudioDevices;
        // Correct the user selected audio devices if needed.
        if (userSelectedAudioDevice.equals(AudioDevice.BLUETOOTH)
                && (bluetoothManager.getState() == BluetoothState.HEADSET_UNAVAILABLE)) {
            // A Bluetooth choice is dropped once the headset is gone, so the default device takes
            // over below.
            userSelectedAudioDevice = AudioDevice.NONE;
        }

        // A wired-headset choice made while no headset is plugged in moves to Bluetooth if a
        // headset or SCO link exists, and otherwise to the default device.
        if ((!wiredHeadsetConnected)
                && userSelectedAudioDevice.equals(AudioDevice.WIRED_HEADSET)) {
            // If user selected to use wired headset, change the user
            // selection to AudioDevice.BLUETOOTH if the BT headset is available.
            if (bluetoothManager.getState() == BluetoothState.HEADSET_AVAILABLE
                    || bluetoothManager.getState() == BluetoothState.SCO_CONNECTING
                    || bluetoothManager.getState() == BluetoothState.SCO_CONNECTED) {
                userSelectedAudioDevice = AudioDevice.BLUETOOTH;
            } else {
                userSelectedAudioDevice = defaultAudioDevice;
            }
        }
        // SCO is started only from HEADSET_AVAILABLE, and only when the user asked for Bluetooth
        // or has no preference.
        boolean needBluetoothAudioStart = bluetoothManager.getState() == BluetoothState.HEADSET_AVAILABLE
                        && (userSelectedAudioDevice.equals(AudioDevice.NONE)
                                || userSelectedAudioDevice.equals(AudioDevice.BLUETOOTH));

        // Need to stop Bluetooth audio if user selected different device or if that audio is not necessary.
        boolean needBluetoothAudioStop =
                (bluetoothManager.getState() == BluetoothState.SCO_CONNECTED || bluetoothManager.getState() == BluetoothState.SCO_CONNECTING)
                        && (!userSelectedAudioDevice.equals(AudioDevice.NONE)
                                && !userSelectedAudioDevice.equals(AudioDevice.BLUETOOTH));

        if (bluetoothManager.getState() == BluetoothState.HEADSET_AVAILABLE
                || bluetoothManager.getState() == BluetoothState.SCO_CONNECTING
                || bluetoothManager.getState() == BluetoothState.SCO_CONNECTED) {
            Logger.d(AUDIO_MANAGER,"#avcall#audio" + "Need BT audio: start="
                                + needBluetoothAudioStart
                                + ", "
                                + "stop="
                                + needBluetoothAudioStop
                                + ", "
                                + "BT state="
                                + bluetoothManager.getState());
        }
        // Start or stop Bluetooth SCO connection given states set earlier.
        if (needBluetoothAudioStop) {
            // Runs when SCO is connected or connecting but the user chose a device other than
            // Bluetooth.
            bluetoothManager.stopScoAudio();
            bluetoothManager.cleanupBluetooth();
        }

        // If SCO fails to start, Bluetooth leaves the set and the set counts as changed, so the
        // listener gets the smaller set even when the active device stays the same.
        if (needBluetoothAudioStart && !needBluetoothAudioStop) {
            // Attempt to start Bluetooth SCO audio.
            if (!bluetoothManager.startScoAudio()) {
                // Remove BLUETOOTH from list of available devices since SCO failed.
                availableAudioDevices.remove(AudioDevice.BLUETOOTH);
                audioDeviceSetUpdated = true;
            }
        }
        // Priority: a connected SCO link wins; next a plugged wired headset, resolved by
        // checkConnectedDevice; otherwise the user's choice, or the default when that is NONE.
        // Example: no accessories and user NONE with the EARPIECE default gives EARPIECE.
        if(bluetoothManager.getState() == BluetoothState.SCO_CONNECTED)
        {
            activeAudioDevice = AudioDevice.BLUETOOTH;
        }else if (wiredHeadsetConnected) {
                checkConnectedDevice(activeAudioDevice);
        } else {
            if (userSelectedAudioDevice.equals(AudioDevice.NONE))
                activeAudioDevice = defaultAudioDevice;
            else
                activeAudioDevice = userSelectedAudioDevice;
        }

        // An explicit selection overrides the pick above. For example, choosing SPEAKER_PHONE
        // while SCO_CONNECTED first sets BLUETOOTH at the SCO check, then SPEAKER_PHONE here; NONE
        // leaves the pick unchanged.
        if (selectionRequested) {
            switchAccordingToSelection(userSelectedAudioDevice);
        }

        // Routing and the callback happen only when the device or the set changed, so repeated
        // updates with no change stay silent.
        if (!activeAudioDevice.equals(selectedAudioDevice) || audioDeviceSetUpdated) {
            setAudioDeviceInternal(activeAudioDevice);
            selectedAudioDevice = activeAudioDevice;
            Logger.d(AUDIO_MANAGER,"#avcall#audio" + "New device status: "
                                + "available="
                                + availableAudioDevices
                                + ", "
                                + "selected="
                                + activeAudioDevice + " userSelectedAudioDevice =" +
                    userSelectedAudioDevice);
            // The listener is null after stop() or before setAudioEventsListener, and then no
            // callback is sent.
            if (audioEventsListener != null) {
                audioEventsListener.onAudioDeviceChanged(selectedAudioDevice, availableAudioDevices);
            }
        }
        Logger.d(AUDIO_MANAGER,"#avcall#audio" + "--- updateAudioDeviceState done");
    }

    /**
     * Switches the active audio device according to the user's selection.
     */
    private void switchAccordingToSelection(String userSelectedAudioDevice) {
        // Maps each known device string to activeAudioDevice; NONE or any other value leaves the
        // earlier pick in place. The parameter hides the field of the same name.
        Logger.d(AUDIO_MANAGER,"#avcall#audio" + "switchAccordingToSelection(device=" + userSelectedAudioDevice + ")");
        switch (userSelectedAudioDevice) {
            case AudioDevice.SPEAKER_PHONE:
                activeAudioDevice = AudioDevice.SPEAKER_PHONE;
                break;
            case AudioDevice.EARPIECE:
                activeAudioDevice = AudioDevice.EARPIECE;
                break;
            case AudioDevice.BLUETOOTH:
                activeAudioDevice = AudioDevice.BLUETOOTH;
                break;
            case AudioDevice.WIRED_HEADSET:
                activeAudioDevice = AudioDevice.WIRED_HEADSET;
                break;
            default:
                break;
        }
    }

    /**
     * Check Connected Device.
     */
    private void checkConnectedDevice(String connectedAudioDevice) {
        // With a wired headset plugged in, only an explicit speaker choice keeps the speaker; any
        // other choice routes to the headset. The speaker case also clears selectionRequested, so
        // the override step will not run again until selectAudioDevice sets it.
        switch (userSelectedAudioDevice) {
            case AudioDevice.SPEAKER_PHONE:
                Logger.v(AUDIO_MANAGER,"#avcall#audio" + "checkConnectedDevice: SPEAKER_PHONE");
                activeAudioDevice = AudioDevice.SPEAKER_PHONE;
                selectionRequested = false;
                break;
            default:
                Logger.v(AUDIO_MANAGER,"#avcall#audio" + "checkConnectedDevice: WIRED_HEADSET");
                activeAudioDevice = AudioDevice.WIRED_HEADSET;
                break;
        }
    }
    /**
     * Sets audio events listener.
     */
    public void setAudioEventsListener(AudioManagerEvents callback) {
        // stop() clears this listener, so it has to be set again for each call session.
        audioEventsListener = callback;
    }

    /**
     * Receiver which handles changes in wired headset availability.
     */
    public final class WiredHeadsetReceiver extends BroadcastReceiver {
        /**
         * A "state" extra of 1 means plugged, and a missing extra counts as unplugged. Plugging in
         * forces the user choice to WIRED_HEADSET. Unplugging leaves that choice, and
         * updateAudioDeviceState then moves it to Bluetooth or the default.
         */
        @Override
        public final void onReceive(Context context, Intent intent) {
            int state = intent.getIntExtra("state", 0);
            int microphone = intent.getIntExtra("microphone", 0);
            String name = intent.getStringExtra("name");
            Logger.d(AUDIO_MANAGER,"#avcall#audio" + "WiredHeadsetReceiver.onReceive" + "a"
            + "="
                                + intent.getAction()
                                + ", "
                                + "s="
                                + (state == 0 ? "unplugged" : "plugged")
                                + ", "
                                + "m="
                                + (microphone == 1 ? "mic" : "no mic")
                                + ", "
                                + "n="
                                + name
                                + ", "
                                + "sb="
                                + isInitialStickyBroadcast());
            wiredHeadsetConnected = state == 1;
            Logger.d(AUDIO_MANAGER,"#avcall#audio" + "isHeadsetPluggedIn -> " + wiredHeadsetConnected);
            if(wiredHeadsetConnected)
                userSelectedAudioDevice = AudioDevice.WIRED_HEADSET;
            updateAudioDeviceState();
        }
    }

    /**
     * Puts the call on hold and plays the call waiting tone.
     */
    public void onHoldCall() {
        Logger.d(AUDIO_MANAGER,"#avcall#audio" + "onHoldCall()");
        // The hold flag stops repeated calls from restarting the tone; with no duration given, the
        // waiting tone plays until stopTone.
        if(!GroupCallUtils.isCallOnHold()) {
            GroupCallUtils.setCallOnHold(true);
            toneGenerator.startTone(ToneGenerator.TONE_SUP_CALL_WAITING);
        }
    }

    /**
     * Resumes the held call and stops the hold tone.
     */
    public void onResumeCall() {
        Logger.d(AUDIO_MANAGER,"#avcall#audio" + "onResumeCall()");
        // Clears the hold flag without checking it; stopTone ends whatever tone the shared
        // generator is playing, not only the hold tone.
        GroupCallUtils.setCallOnHold(false);
        if (toneGenerator != null) {
            toneGenerator.stopTone();
        }
    }

    /**
     * Plays the busy tone for one second.
     *
     */
    public void playBusyTone(){
        Logger.d(AUDIO_MANAGER,"#avcall#audio" + "playBusyTone()");
        // The second argument is the duration in milliseconds, so the tone stops by itself after
        // 1000 ms.
        toneGenerator.startTone(ToneGenerator.TONE_SUP_BUSY, 1000);
    }
    /**
     * Plays the disconnected tone for one second.
     *
     */
    public void playDisconnectedTone(){
        Logger.d(AUDIO_MANAGER,"#avcall#audio" + "playDisconnectedTone()");
        toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 1000);
    }

    /**
     * Play the Incoming request sound for call.
     *
     */
    public void playIncomingRequestTone(){
        Logger.d(AUDIO_MANAGER,"#avcall#audio" + "playIncomingRequestTone()");
        // No duration is given, so it plays until stopIncomingRequestTone or another stopTone
        // call.
        toneGenerator.startTone(ToneGenerator.TONE_SUP_INTERCEPT);
    }

    /**
     * Play Reconnecting tone.
     *
     */
    public void playReconnectingTone(){
        Logger.d(AUDIO_MANAGER,"#avcall#audio" + "playReconnectingTone()");
        // Same tone as playBusyTone but with no duration, so it continues until
        // stopReconnectingTone.
        toneGenerator.startTone(ToneGenerator.TONE_SUP_BUSY);
    }

    /**
     * Stop Play reconnecting tone.
     *
     */
    public void stopReconnectingTone(){
        Logger.d(AUDIO_MANAGER,"#avcall#audio" + "stopReconnectingTone()");
        // Every stop method calls stopTone on the one shared generator, so any of them ends
        // whichever tone is playing.
        if (toneGenerator != null) {
            toneGenerator.stopTone();
        }
    }

    /**
     * Stops the incoming request tone.
     *
     */
    public void stopIncomingRequestTone(){
        Logger.d(AUDIO_MANAGER,"#avcall#audio" + "stopIncomingRequestTone()");
        if (toneGenerator != null) {
            toneGenerator.stopTone();
        }
    }

    /**
     * Plays the looping caller tone on the voice call stream.
     */
    public void startCallerTone() {
        // Builds an android.resource URI from the package name and the raw resource id. The
        // previous player is released first. The player is prepared synchronously and loops on the
        // voice-call stream; if any step throws, the error is logged and no tone plays.
        int idx = R.raw.default_ring;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
        mediaPlayer.setLooping(true);
        Uri fd =
                Uri.parse(
                        ContentResolver.SCHEME_ANDROID_RESOURCE
                                + "://"
                                + appContext.getPackageName()
                                + "/"
                                + idx);

        try {
            mediaPlayer.setDataSource(appContext, fd);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException ex) {
            Logger.e(AUDIO_MANAGER,ex);
        }
    }

    /**
     * Plays the default ringtone, or the bundled ring sound if none is available.
     */
    public void startRingTone()
    {
        // Uses the system default ringtone on the ring stream. If none can be loaded, it plays the
        // bundled ring sound with a MediaPlayer instead. Ringtone looping exists only from Android
        // 9 (API 28); below that the ringtone plays once.
        Uri defaultRingtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        ringtone = RingtoneManager.getRingtone(appContext, defaultRingtoneUri);
        if(ringtone == null)
        {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = MediaPlayer.create(appContext, R.raw.default_ring);
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        }else
        {
            ringtone.setAudioAttributes(new AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_RING).build());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ringtone.setLooping(true);
            }
            ringtone.play();

        }
    }

    /**
     * Stops the ringtone, or the fallback ring player.
     *
     */
    public void stopRingTone() {
        // ringtone holds the result of the last startRingTone, so this branch matches the player
        // that call used; only the listed runtime exceptions are caught and logged.
        try {
            if(ringtone != null){
                ringtone.stop();
            }else {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
        }catch (IllegalArgumentException | SecurityException | IllegalStateException ex)  {
            Logger.e(AUDIO_MANAGER,ex);
        }
    }

    /**
     * Stops and releases the caller tone player.
     *
     */
    public void stopCallerTone() {
        // The inner finally releases and nulls the player even if stop() throws; the outer catch
        // logs any exception from either step.
        try {
            if (mediaPlayer != null) {
                Logger.v(AUDIO_MANAGER,"#avcall#audio" + "stopCallerTone");
                try {
                    mediaPlayer.stop();
                } finally {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }
        } catch (Exception e) {
            Logger.e(AUDIO_MANAGER,"#avcall#audio" + "Exception: " + e);
        }
    }

    /**
     * Reset Audio Device
     *
     */
    public void reStart()
    {
        // Resets selection, the set and the default to earpiece without restarting Bluetooth, the
        // receiver or focus. The new set always has SPEAKER_PHONE, so it never equals the empty
        // set; the update therefore reapplies the device and notifies the listener.
        userSelectedAudioDevice = AudioDevice.NONE;
        selectedAudioDevice = AudioDevice.NONE;
        availableAudioDevices.clear();
        defaultAudioDevice = AudioDevice.EARPIECE;
        updateAudioDeviceState();
    }

    /**
     * AudioManager state change events.
     */
    public interface AudioManagerEvents {
        /**
         * Callback fired once audio device is changed or list of audio devices changed.
         */
        void onAudioDeviceChanged(String selectedAudioDevice, Set<String> availableAudioDevices);

        /**
         * @param canPlay is able to send audio data for audio route
         */
        void onAudioFocusChanged(boolean canPlay);
    }
}
