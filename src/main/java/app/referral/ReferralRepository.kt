package app.referral

/**
 * The referral repository the DI graph binds (app.di27.AppModule registers it, built by
 * app.di.modules.FactoryFunction1 kind 5 as app.plugin.PluginStub). Its callers only pass it on
 * (app.auth.session.RequestHandler, app.resolve.MemberScopeHolder, app.resolve.ClassDataContext);
 * none calls a member of it, so it declares none.
 */
interface ReferralRepository
