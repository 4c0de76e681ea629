/*
 * Holds the settings screen state as a MutableStateFlow of SettingsComponent2.State, exposes it
 * read-only as uiState, and builds the body used to post settings back. The constructor assembles
 * the first state from translations, stored preferences, biometric feature checks and the app
 * version. onSettingsLoaded later takes a SettingsResponse and stores its user profile. It then
 * marks the user's language as selected, swaps it into the state and rebuilds postBody. The push
 * toggle is re-read from saved preferences through resolvePushPermissionToggle, both at
 * construction and on each state update. SettingsViewModelDependencies bundles the same six
 * services for the provider.
 */
package settings3;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import app.viewmodel2.ScopedViewModel;
import app.biometric.BiometricAvailability;
import feature.components.SettingsComponent2;
import localization.Translator;
import my.beeline.data.settings.SettingsResponse;
import my.beeline.hub.data.models.settings.SettingsPostBody;
import my.beeline.hub.data.models.settings.User;
import my.beeline.hub.data.notifications.NotificationSystemService;
import my.beeline.hub.data.preferences.Preferences;
import settings2.SettingsModule;
import app.config3.AppVersionProvider;

public final class SettingsViewModel extends ScopedViewModel {

    public final Translator stringProvider;
    public final Preferences preferences;
    public final SettingsModule settingsRepository;
    public final NotificationSystemService notificationService;
    public final BiometricAvailability featureFlags;
    public final AppVersionProvider versionProvider;

    /**
     * Within this class, state is changed only by the compareAndSet loop in onSettingsLoaded.
     */
    public final MutableStateFlow state;
    /**
     * Read-only view over state for observers; it reflects every value state takes.
     */
    public final StateFlow uiState;
    public final Flow events;

    /**
     * Set to whatever profile the latest response carried, which may be null.
     */
    public User user;
    /**
     * Starts as an empty SettingsPostBody and is replaced only when a loaded response has a user;
     * otherwise it keeps its previous value.
     */
    public SettingsPostBody postBody;

    public SettingsViewModel(
            Translator stringProvider,
            Preferences preferences,
            SettingsModule settingsRepository,
            NotificationSystemService notificationService,
            BiometricAvailability featureFlags,
            AppVersionProvider versionProvider
    ) {
        // The fields are assigned before the state is built, because resolvePushPermissionToggle,
        // called while building it, reads the preferences field.
        this.stringProvider = stringProvider;
        this.preferences = preferences;
        this.settingsRepository = settingsRepository;
        this.notificationService = notificationService;
        this.featureFlags = featureFlags;
        this.versionProvider = versionProvider;

        // The ten translation keys fill Localization in a fixed positional order; swapping two of
        // them here would swap the labels on screen without any error.
        SettingsComponent2.State.Localization localization = new SettingsComponent2.State.Localization(
                stringProvider.translate("change_pin"),
                stringProvider.translate("lang_header"),
                stringProvider.translate("push_notif_header"),
                stringProvider.translate("fingerprint_title"),
                stringProvider.translate("settings_documents_section"),
                stringProvider.translate("settings_account_section"),
                stringProvider.translate("face_unlock_title"),
                stringProvider.translate("settings.toast.error"),
                stringProvider.translate("settings.on"),
                stringProvider.translate("settings.off")
        );

        // The arguments map by position to the fields later read by copy. In order they are:
        // biometric sign-in from the stored fingerprint preference, the push toggle, fingerprint
        // availability, scanner presence, the selected language (null until a response matches
        // one), preferences, the version label, and isError and the final flag, both false. The
        // version label is the translated "version_number" text, one space, then the version name;
        // for example, "Version" and "X" give "Version X".
        SettingsComponent2.State initialState = new SettingsComponent2.State(
                localization,
                preferences.isFingerprint(),
                resolvePushPermissionToggle(),
                featureFlags.isBiometricAvailable(),
                featureFlags.hasFingerprintHardware(),
                null,
                preferences,
                stringProvider.translate("version_number") + " " + versionProvider.getVersionName(),
                false,
                false
        );

        state = StateFlowKt.MutableStateFlow(initialState);
        uiState = FlowKt.asStateFlow(state);
        // The shared flow has no replay and no extra buffer, so an event emitted while nobody
        // collects is not kept for later collectors.
        events = FlowKt.asSharedFlow(SharedFlowKt.MutableSharedFlow(0, 0, null));
        postBody = new SettingsPostBody();
    }

    public final void onSettingsLoaded(SettingsResponse response) {
        // Overwritten on every call, with null when the response carries no profile.
        user = response.getUserProfile();
        
        // Language selection needs both a user and a language; without them the state is left
        // untouched.
        if (user != null && user.getLanguage() != null) {
            String language = user.getLanguage();
            // Each available language whose code equals the user's language, ignoring case, is
            // marked selected and pushed into the state; for example, a user language "RU" matches
            // code "ru". If two entries match, both are marked, and the later one ends up in the
            // state. Entries that do not match are not changed.
            response.getAvailableLanguages().forEach(lang -> {
                if (language.equalsIgnoreCase(lang.getCode())) {
                    // setSelected changes the language object from the response, and that same
                    // object is then stored in the state.
                    lang.setSelected(true);
                    Object current;
                    Object next;
                    boolean pushPermission;
                    // Повтор, пока состояние не обновится без гонки (compare-and-set)
                    do {
                        current = state.getValue();
                        // The push flag is re-read inside the loop, so a retry picks up the latest
                        // saved push flag together with the latest state.
                        pushPermission = resolvePushPermissionToggle();
                        // Only the push flag, the language and the loader change (copy's default mask 475).
                        SettingsComponent2.State old = (SettingsComponent2.State) current;
                        next = old.copy(old.getLocalization(), old.isSignInWithBiometryEnabled(), pushPermission,
                                old.isFingerprintAvailable(), old.getHasFingerprintScanner(), lang, old.getPreferences(),
                                old.getVersion(), old.isError(), false);
                    } while (!state.compareAndSet(current, next));
                }
            });
        }

        // The post body is rebuilt whenever a user exists, whether or not any language matched.
        if (user != null) {
            // Combines the profile, the stored FCM token, this response's push-allowed flag and
            // whether system notifications are enabled.
            postBody = new SettingsPostBody(
                    user,
                    preferences.getFcmToken(),
                    response.isClientPushAllowed(),
                    notificationService.isEnabled()
            );
        }
    }

    /**
     * Флаг разрешения пушей из сохранённых настроек сервера; false, если настроек или флага нет.
     */
    private boolean resolvePushPermissionToggle() {
        SettingsResponse settings = preferences.getSettings();
        // Both checks are needed: a missing settings object and a null flag each give false,
        // instead of a NullPointerException when the Boolean is unboxed.
        boolean server = settings != null && settings.isClientPushAllowed() != null
                ? settings.isClientPushAllowed()
                : false;
        return server;
    }

    /**
     * Carries the view model's six services, so a factory can hold them in one object and build
     * components later.
     */
    public static final class SettingsViewModelDependencies {
        public final Translator stringProvider;
        public final Preferences preferences;
        public final SettingsModule settingsRepository;
        public final NotificationSystemService notificationService;
        public final BiometricAvailability featureFlags;
        public final AppVersionProvider versionProvider;

        public SettingsViewModelDependencies(
                Translator stringProvider,
                Preferences preferences,
                SettingsModule settingsRepository,
                NotificationSystemService notificationService,
                BiometricAvailability featureFlags,
                AppVersionProvider versionProvider
        ) {
            this.stringProvider = stringProvider;
            this.preferences = preferences;
            this.settingsRepository = settingsRepository;
            this.notificationService = notificationService;
            this.featureFlags = featureFlags;
            this.versionProvider = versionProvider;
        }
    }
}
