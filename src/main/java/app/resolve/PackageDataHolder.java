/*
 * Passes the context to DatabaseFactory and also keeps the given ConfigProviderE in a final field.
 */
package app.resolve;

import app.auth.session.DatabaseFactory;
import app.referral.ReferralRepository;

public final class PackageDataHolder extends DatabaseFactory {
	public final ConfigProviderE provider;

	public PackageDataHolder(ReferralRepository context, ConfigProviderE provider) {
		super(context);
		this.provider = provider;
	}
}
