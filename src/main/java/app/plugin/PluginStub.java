/*
 * Implements ReferralRepository and declares no members of its own.
 */
package app.plugin;

import app.referral.ReferralRepository;

public final class PluginStub implements ReferralRepository {
}
