/*
 * Passes the context, name resolver, type table and class proto to RequestHandler. It also keeps
 * its own references to context, nameResolver and classProto, plus a ConfigProviderE; the type
 * table is held only by the superclass.
 */
package app.resolve;

import app.auth.session.RequestHandler;

import app.domain.settings.ProfileManager;
import app.domain.repository.EventDefinitionO;
import app.domain.repository.Refresher;
import app.referral.ReferralRepository;

public final class ClassDataContext extends RequestHandler {
	public final ReferralRepository context;
	public final Refresher nameResolver;
	public final EventDefinitionO classProto;
	public final ConfigProviderE scopeHolder;

	public ClassDataContext(
			ReferralRepository context,
			Refresher nameResolver,
			ProfileManager typeTable,
			EventDefinitionO classProto,
			ConfigProviderE scopeHolder
	) {
		super(context, nameResolver, typeTable, classProto);
		this.context = context;
		this.nameResolver = nameResolver;
		this.classProto = classProto;
		this.scopeHolder = scopeHolder;
	}
}
