/*
 * Passes the context and mapper to LazyProvider and also holds the given ConfigProviderE in the
 * final provider field.
 */
package app.resolve;

import app.auth.session.LazyProvider;
import app.domain.i.ReferralMapper;
import app.referral.ReferralRepository;

public final class MemberScopeHolder extends LazyProvider {
	public final ConfigProviderE provider;

	public MemberScopeHolder(ReferralRepository context, ReferralMapper local, ConfigProviderE provider) {
		super(context, local);
		this.provider = provider;
	}
}
