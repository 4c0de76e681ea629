/*
 * Groups several unrelated callback implementations in one class, with kind, fixed at
 * construction, choosing what apply does. For kind 5, apply rebuilds a Timeline.Period from a
 * Bundle, including its ad playback state and ad groups, and fills defaults for missing keys. Kind
 * 2 yields null, and every other kind returns the simple class name behind an Extractor.
 * onCompleted loads event filter rules from app settings, with each step guarded by
 * CrashShieldHandler. The remaining interface methods either forward to one call or, for deferred
 * deep links, log the link and accept it.
 */
package text.numeric;

import android.net.Uri;
import android.os.Bundle;

import androidx.media3.session.r_2;
import androidx.media3.session.MediaControllerImplBase;

import app.bridge2.Extractor;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import app.facebook.AppSettings;
import app.facebook.AppSettingsManager;
import app.facebook.FeatureGate;
import app.tasks.CaptureResultState;

import checks.Assertions;

import com.adjust.sdk.OnDeferredDeeplinkResponseListener;
import com.caverock.androidsvg.f_2;
import com.google.firebase.datatransport.TransportRegistrar;

import components.Container;
import components.Provider;

import eventfilter.EventFilterManager;

import functional.Mapper;

import io.appmetrica.analytics.impl.B0_2;
import io.appmetrica.analytics.impl.Vd_2;
import io.appmetrica.analytics.impl.Xk_2;
import io.appmetrica.analytics.impl.ee_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import logging.AppLogger;

import mediacore.AdPlaybackState;
import mediacore.MediaItem;
import androidx.media3.common.MediaMetadata;
import mediacore.Timeline;

import mediautil.Consumer;
import mediautil.ListenerSet;

import org.xml.sax.Attributes;

import player.analytics2.AnalyticsListener;

import reactive.callbacks.EventCallback;
import reactive.observers.CallbackObserver;
import reactive.sources.Source;

import registry.Factory;

public final class DefinitionRegistry implements Provider, Mapper, Consumer, Factory, OnDeferredDeeplinkResponseListener, ee_2, FeatureGate.Callback, ListenerSet.Event {
    /**
     * Only apply reads this. The values 2 and 5 have their own branches, and any other value,
     * including the 4 and 9 set by the typed constructors, takes the default branch.
     */
    public final int kind;

    public /* synthetic */ DefinitionRegistry(int kind) {
        this.kind = kind;
    }

    /**
     * Plain int addition, so a sum past Integer.MAX_VALUE wraps to a negative value without any
     * error.
     */
    public static int sum(int first, int second, int third, int fourth) {
        return first + second + third + fourth;
    }

    public static int attributeOrdinal(Attributes attributes, int index) {
        // Takes the local name of the attribute at index, passes it to f_2.g_2.fromString and
        // returns the ordinal of the result. SAX returns a null name for an out-of-range index.
        return f_2.g_2.fromString(attributes.getLocalName(index)).ordinal();
    }

    /**
     * The new observer is subscribed before it is returned, so the caller gets an observer already
     * attached to source.
     */
    public static CallbackObserver observe(EventCallback callback, Source source) {
        CallbackObserver observer = new CallbackObserver<>(callback, 0);
        source.subscribe(observer);
        return observer;
    }

    /**
     * Forwards the argument unchanged to Vd_2.b and returns its result.
     */
    @Override
    public final Xk_2 a(B0_2 b0_2) {
        return Vd_2.b(b0_2);
    }

    /**
     * The argument must be an r_2.a_2; anything else fails with ClassCastException before u is
     * called.
     */
    @Override
    public final void accept(Object obj) {
        ((r_2.a_2) obj).u();
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            // The input is cast to List, so a non-list throws ClassCastException, but nothing is
            // built from it and the result is always null.
            case 2: {
                List list = (List) obj;
                CaptureResultState.Companion companion = CaptureResultState.Companion;
                return null;
            }
            case 5: {
                Bundle bundle = (Bundle) obj;
                // Missing keys fall back to window index 0, position 0 and not a placeholder. A
                // missing duration falls back to the sentinel -9223372036854775807L, the same
                // value used below for a missing content duration.
                int windowIndex = bundle.getInt(Timeline.Period.FIELD_WINDOW_INDEX, 0);
                long durationUs = bundle.getLong(Timeline.Period.FIELD_DURATION_US, -9223372036854775807L);
                long positionInWindowUs = bundle.getLong(Timeline.Period.FIELD_POSITION_IN_WINDOW_US, 0L);
                boolean isPlaceholder = bundle.getBoolean(Timeline.Period.FIELD_PLACEHOLDER, false);
                Bundle bundle2 = bundle.getBundle(Timeline.Period.FIELD_AD_PLAYBACK_STATE);
                AdPlaybackState adPlaybackState;
                // Without an ad playback bundle, the period gets AdPlaybackState.NONE.
                if (bundle2 != null) {
                    ArrayList adGroupBundles = bundle2.getParcelableArrayList(AdPlaybackState.FIELD_AD_GROUPS);
                    AdPlaybackState.AdGroup[] adGroups;
                    // A missing ad group list gives zero groups rather than a failure.
                    if (adGroupBundles == null) {
                        adGroups = new AdPlaybackState.AdGroup[0];
                    } else {
                        adGroups = new AdPlaybackState.AdGroup[adGroupBundles.size()];
                        for (int groupIndex = 0; groupIndex < adGroupBundles.size(); groupIndex++) {
                            Bundle groupBundle = (Bundle) adGroupBundles.get(groupIndex);
                            // These reads pass no default, so a missing key gives Bundle's own
                            // default: 0, false or null.
                            long timeUs = groupBundle.getLong(AdPlaybackState.AdGroup.FIELD_TIME_US);
                            int count = groupBundle.getInt(AdPlaybackState.AdGroup.FIELD_COUNT);
                            int originalCount = groupBundle.getInt(AdPlaybackState.AdGroup.FIELD_ORIGINAL_COUNT);
                            ArrayList uris = groupBundle.getParcelableArrayList(AdPlaybackState.AdGroup.FIELD_URIS);
                            ArrayList mediaItemBundles = groupBundle.getParcelableArrayList(AdPlaybackState.AdGroup.FIELD_MEDIA_ITEMS);
                            int[] states = groupBundle.getIntArray(AdPlaybackState.AdGroup.FIELD_STATES);
                            long[] durationsUs = groupBundle.getLongArray(AdPlaybackState.AdGroup.FIELD_DURATIONS_US);
                            long contentResumeOffsetUs = groupBundle.getLong(AdPlaybackState.AdGroup.FIELD_CONTENT_RESUME_OFFSET_US);
                            boolean isServerSideInserted = groupBundle.getBoolean(AdPlaybackState.AdGroup.FIELD_IS_SERVER_SIDE_INSERTED);
                            ArrayList ids = groupBundle.getStringArrayList(AdPlaybackState.AdGroup.FIELD_IDS);
                            boolean groupIsPlaceholder = groupBundle.getBoolean(AdPlaybackState.AdGroup.FIELD_IS_PLACEHOLDER);
                            // A missing states array becomes empty, as durationsUs does below, so
                            // AdGroup never receives null for either.
                            if (states == null) {
                                states = new int[0];
                            }
                            MediaItem[] mediaItems;
                            // Media item bundles take precedence over plain URIs when both exist.
                            // A null entry in either list stays null at the same index, so the
                            // array length always equals the list size.
                            if (mediaItemBundles != null) {
                                mediaItems = new MediaItem[mediaItemBundles.size()];
                                for (int itemIndex = 0; itemIndex < mediaItemBundles.size(); itemIndex++) {
                                    Bundle itemBundle = (Bundle) mediaItemBundles.get(itemIndex);
                                    mediaItems[itemIndex] = itemBundle == null ? null : MediaItem.fromBundle(itemBundle);
                                }
                            } else if (uris != null) {
                                // older bundles only carry plain URIs
                                mediaItems = new MediaItem[uris.size()];
                                for (int itemIndex = 0; itemIndex < uris.size(); itemIndex++) {
                                    Uri uri = (Uri) uris.get(itemIndex);
                                    MediaItem mediaItem;
                                    if (uri == null) {
                                        mediaItem = null;
                                    } else {
                                        // Builds a MediaItem with an empty id, the URI as its
                                        // local configuration, default clipping and live settings,
                                        // and empty metadata and request metadata.
                                        MediaItem emptyItem = MediaItem.EMPTY;
                                        MediaItem.ClippingConfiguration.Builder clippingBuilder = new MediaItem.ClippingConfiguration.Builder();
                                        MediaItem.DrmConfiguration.Builder drmBuilder = new MediaItem.DrmConfiguration.Builder();
                                        List streamKeys = Collections.EMPTY_LIST;
                                        com.google.common.collect.m_2 subtitleConfigurations = com.google.common.collect.m_2.e;
                                        MediaItem.LiveConfiguration.Builder liveBuilder = new MediaItem.LiveConfiguration.Builder();
                                        MediaItem.RequestMetadata requestMetadata = MediaItem.RequestMetadata.EMPTY;
                                        Assertions.checkState(drmBuilder.licenseUri == null || drmBuilder.scheme != null);
                                        MediaItem.LocalConfiguration localConfiguration;
                                        // A DRM configuration is attached only when
                                        // drmBuilder.scheme is set. The last argument gets the
                                        // same sentinel used for the other missing times.
                                        localConfiguration = new MediaItem.LocalConfiguration(uri, null,
                                                drmBuilder.scheme != null ? new MediaItem.DrmConfiguration(drmBuilder) : null, null,
                                                streamKeys, null, subtitleConfigurations, -9223372036854775807L);
                                        MediaItem.ClippingProperties clippingProperties = new MediaItem.ClippingProperties(clippingBuilder);
                                        MediaItem.LiveConfiguration liveConfiguration = new MediaItem.LiveConfiguration(liveBuilder);
                                        MediaMetadata mediaMetadata = MediaMetadata.EMPTY;
                                        mediaItem = new MediaItem("", clippingProperties, localConfiguration, liveConfiguration,
                                                mediaMetadata, requestMetadata);
                                    }
                                    mediaItems[itemIndex] = mediaItem;
                                }
                            } else {
                                mediaItems = new MediaItem[0];
                            }
                            if (durationsUs == null) {
                                durationsUs = new long[0];
                            }
                            // The ids list is copied into a String array; a missing list gives an
                            // empty array.
                            String[] idArray = ids == null ? new String[0]
                                    : (String[]) ids.toArray(new String[0]);
                            adGroups[groupIndex] = new AdPlaybackState.AdGroup(timeUs, count, originalCount, states, mediaItems,
                                    durationsUs, contentResumeOffsetUs, isServerSideInserted, idArray, groupIsPlaceholder);
                        }
                    }
                    // Defaults for missing top-level keys are resume position 0, the sentinel for
                    // content duration and no removed ad groups.
                    long adResumePositionUs = bundle2.getLong(AdPlaybackState.FIELD_AD_RESUME_POSITION_US, 0L);
                    long contentDurationUs = bundle2.getLong(AdPlaybackState.FIELD_CONTENT_DURATION_US, -9223372036854775807L);
                    int removedAdGroupCount = bundle2.getInt(AdPlaybackState.FIELD_REMOVED_AD_GROUP_COUNT, 0);
                    adPlaybackState = new AdPlaybackState(adGroups, adResumePositionUs, contentDurationUs, removedAdGroupCount);
                } else {
                    adPlaybackState = AdPlaybackState.NONE;
                }
                Timeline.Period period = new Timeline.Period();
                // The period gets null for both id and uid. Only the window index, timing, ad
                // state and placeholder flag come from the bundle.
                period.set(null, null, windowIndex, durationUs, positionInWindowUs, adPlaybackState, isPlaceholder);
                return period;
            }
            default:
                // Any kind other than 2 and 5 lands here. The argument must be an Extractor, and
                // the result is the simple class name of its underlying implementation, which is
                // an empty string for an anonymous class.
                return ((Extractor) obj).getUnderlyingImplementation().getClass().getSimpleName();
        }
    }

    @Override
    public final void onCompleted(boolean enabled) {
        if (enabled) {
            EventFilterManager manager = EventFilterManager.INSTANCE;
            // Returns early when CrashShieldHandler.isObjectCrashing reports the class, so nothing below runs.
            if (CrashShieldHandler.isObjectCrashing(EventFilterManager.class)) {
                return;
            }
            try {
                // After an earlier call has found rules, later calls return without querying
                // settings again.
                if (EventFilterManager.enabled) {
                    return;
                }
                // Throws NullPointerException if INSTANCE is null, and the outer catch passes that
                // to CrashShieldHandler.
                manager.getClass();
                if (!CrashShieldHandler.isObjectCrashing(manager)) {
                    try {
                        // A null settings result leaves the current rules untouched and goes
                        // straight to the flag update.
                        AppSettings settings = AppSettingsManager.querySettings(com.facebook.c_2.b(), false);
                        if (settings != null) {
                            manager.loadRules(settings.ruleConfig);
                        }
                    } catch (Throwable th) {
                        // A failure while loading is reported against the manager instance and
                        // does not stop the flag update below.
                        CrashShieldHandler.handleThrowable(th, manager);
                    }
                }
                // true ^ x equals !x, so the flag becomes true when either rule collection holds
                // an entry. For example, empty primary rules and one secondary rule give true.
                EventFilterManager.enabled = (!EventFilterManager.primaryRules.isEmpty()) || (true ^ EventFilterManager.secondaryRules.isEmpty());
            } catch (Throwable th2) {
                // Failures outside the inner block, including one in the flag update, are reported
                // against the class rather than the instance.
                CrashShieldHandler.handleThrowable(th2, EventFilterManager.class);
            }
        }
    }

    /**
     * Only casts the argument to AnalyticsListener. No listener method is called, so the one
     * possible effect is a ClassCastException for a non-listener.
     */
    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).getClass();
    }

    @Override
    public final Object create(Container container) {
        return TransportRegistrar.a(container);
    }

    @Override
    public final boolean launchReceivedDeeplink(Uri uri) {
        AppLogger.Dispatcher dispatcher = AppLogger.dispatcher;
        // The first message is logged before the tag is set. The tag "Adjust" is set on each tree
        // before the message that carries the link.
        dispatcher.debug("Deferred deep link callback called!");
        for (AppLogger.Tree tree : AppLogger.trees) {
            tree.explicitTag.set("Adjust");
        }
        // A null uri throws NullPointerException. Returning true tells the Adjust SDK to go on and
        // open the link.
        dispatcher.debug("Deep link: %s", uri.toString());
        return true;
    }

    /**
     * The session argument is ignored; kind 4 sends apply to its default branch.
     */
    public DefinitionRegistry(MediaControllerImplBase session) {
        this.kind = 4;
    }

    /**
     * All three arguments are ignored; kind 9 sends apply to its default branch.
     */
    public DefinitionRegistry(AnalyticsListener.EventTime eventTime, int code, int extra) {
        this.kind = 9;
    }
}
