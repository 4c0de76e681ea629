/*
 * Keeps the config provider, remote profile source and local profile repository it is given. The
 * profile manager, referral holder and push API passed to the constructor are not stored.
 */
package app.domain.i;

import app.domain.repository.ConfigProvider;

import app.domain.settings.ProfileManager;

import subscriber.source.ProfileProvider;

import local.ProfileRepository;

import kz.brivarix.referral.api.ReferralInfoHolder;

import kz.brivarix.push.api.HitterPushApi;

public final class ProfileDependencies {
    public final ProfileProvider dataSource;
    public final ProfileRepository cache;
    public final ConfigProvider storage;

    public ProfileDependencies(ConfigProvider configProvider, ProfileManager prefs, ProfileProvider remoteSource, ProfileRepository local,
                               ReferralInfoHolder referralInfoHolder, HitterPushApi pushApi) {

        storage = configProvider;
        dataSource = remoteSource;
        cache = local;
    }
}
