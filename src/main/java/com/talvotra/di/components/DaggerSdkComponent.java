/*
 * Builds the SDK component from an application Context and hands out network API clients, database
 * managers and the offline action handler. The builder accepts the context, and build creates
 * fresh DatabaseModule, NetworkModule and SdkModule instances for SdkComponentImpl. Each expose
 * method calls module provider methods directly and nests their results, and the component caches
 * nothing itself. The authenticated chain feeds the OkHttp builder, network interceptor, logging
 * interceptor, request token interceptor and token authenticator into a client, then combines that
 * client with a base URL, Gson and a Retrofit builder to make the API.
 */
package com.talvotra.di.components;

import android.content.Context;

import com.zalderio.flynetwork.ApiCalls;
import com.zalderio.flynetwork.AuthApi;
import com.zalderio.flynetwork.BackupApiCalls;
import com.zalderio.flynetwork.di.NetworkModule;
import com.zalderio.flynetwork.di.NetworkModule_ProvideBeelineApiAuthFactory;
import com.zalderio.flynetwork.di.NetworkModule_ProvidesApiCallsWithAuthenticationForBackupFactory;
import com.zalderio.flynetwork.di.NetworkModule_ProvidesApiCallsWithoutAuthenticationFactory;
import com.zalderio.flynetwork.di.NetworkModule_ProvidesBaseUrlFactory;
import com.zalderio.flynetwork.di.NetworkModule_ProvidesBaseUrlForBackupFactory;
import com.zalderio.flynetwork.di.NetworkModule_ProvidesGsonFactory;
import com.zalderio.flynetwork.di.NetworkModule_ProvidesHttpLoggingInterceptorFactory;
import com.zalderio.flynetwork.di.NetworkModule_ProvidesNetworkInterceptorFactory;
import com.zalderio.flynetwork.di.NetworkModule_ProvidesOkHttpClientBuilderFactory;
import com.zalderio.flynetwork.di.NetworkModule_ProvidesOkhttpClientWithAuthenticationFactory;
import com.zalderio.flynetwork.di.NetworkModule_ProvidesOkhttpClientWithoutAuthenticationFactory;
import com.zalderio.flynetwork.di.NetworkModule_ProvidesRApiCallsWithAuthenticationFactory;
import com.zalderio.flynetwork.di.NetworkModule_ProvidesRequestTokenInterceptorFactory;
import com.zalderio.flynetwork.di.NetworkModule_ProvidesRetrofitBuilderFactory;
import com.zalderio.flynetwork.di.NetworkModule_ProvidesRetrofitWithAuthenticationFactory;
import com.zalderio.flynetwork.di.NetworkModule_ProvidesRetrofitWithAuthenticationForBackupFactory;
import com.zalderio.flynetwork.di.NetworkModule_ProvidesRetrofitWithoutAuthenticationFactory;
import com.zalderio.flynetwork.di.NetworkModule_ProvidesTokenAuthenticatorFactory;
import com.talvotra.controllers.CallLogDatabaseManager;
import com.talvotra.controllers.GroupUserDatabaseManager;
import com.talvotra.controllers.MessageDatabaseManager;
import com.talvotra.controllers.MessageDetailDatabaseManager;
import com.talvotra.controllers.MessageStatusDatabaseManager;
import com.talvotra.controllers.OfflineActionDatabaseManager;
import com.talvotra.controllers.OfflineReceiptDatabaseManager;
import com.talvotra.controllers.RecentChatDatabaseManager;
import com.talvotra.controllers.RosterDatabaseManager;
import com.talvotra.controllers.VcardDatabaseManager;
import com.talvotra.di.modules.DatabaseModule;
import com.talvotra.di.modules.DatabaseModule_ProvideCallLogDatabaseManagerFactory;
import com.talvotra.di.modules.DatabaseModule_ProvideGroupBroadcastDatabaseManagerFactory;
import com.talvotra.di.modules.DatabaseModule_ProvideMessageDatabaseManagerFactory;
import com.talvotra.di.modules.DatabaseModule_ProvideMessageDetailDatabaseManagerFactory;
import com.talvotra.di.modules.DatabaseModule_ProvideMessageStatusDatabaseManagerFactory;
import com.talvotra.di.modules.DatabaseModule_ProvideOfflineActionDatabaseManagerFactory;
import com.talvotra.di.modules.DatabaseModule_ProvideOfflineReceiptDatabaseManagerFactory;
import com.talvotra.di.modules.DatabaseModule_ProvideRecentChatDatabaseManagerFactory;
import com.talvotra.di.modules.DatabaseModule_ProvideRosterDatabaseManagerFactory;
import com.talvotra.di.modules.DatabaseModule_ProvideVcardDatabaseManagerFactory;
import com.talvotra.di.modules.SdkModule;
import com.talvotra.di.modules.SdkModule_ProvideDeleteApiUtilsFactory;
import com.talvotra.di.modules.SdkModule_ProvideOfflineActionServiceHandlerFactory;
import com.talvotra.service.OfflineActionServiceHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerSdkComponent {
  /**
   * The constructor is private, so instances are obtained only through builder().
   */
  private DaggerSdkComponent() {
  }

  public static SdkComponent.Builder builder() {
    return new SdkComponentBuilder();
  }

  public static final class SdkComponentBuilder implements SdkComponent.Builder {
    /**
     * Stays null until applicationContext is called, and build checks it.
     */
    public Context appContext;

    @Override
    public final SdkComponent.Builder applicationContext(Context context) {
      // A null context throws at once, so the error is not deferred until build.
      this.appContext = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public final SdkComponent build() {
      // Throws IllegalStateException when applicationContext was never called.
      Preconditions.checkBuilderRequirement(appContext, Context.class);
      // Each build call makes new module instances, so separate components share no module state.
      return new SdkComponentImpl(new DatabaseModule(), new NetworkModule(), new SdkModule(), appContext);
    }
  }

  /**
   * Holds the three modules and the context that every provider call below reads.
   */
  public static final class SdkComponentImpl implements SdkComponent {
    public final Context context;

    public final SdkModule sdkModule;

    public final DatabaseModule databaseModule;

    public final NetworkModule networkModule;

    public SdkComponentImpl(DatabaseModule databaseModuleParam, NetworkModule networkModuleParam,
        SdkModule sdkModuleParam, Context contextParam) {
      this.databaseModule = databaseModuleParam;
      this.networkModule = networkModuleParam;
      this.context = contextParam;
      this.sdkModule = sdkModuleParam;
    }

    @Override
    public final ApiCalls exposeApiCalls() {
      // Returns the authenticated API. The client carries the request token interceptor and token
      // authenticator, and each call rebuilds the whole chain.
      return NetworkModule_ProvidesRApiCallsWithAuthenticationFactory.providesRApiCallsWithAuthentication(networkModule, NetworkModule_ProvidesRetrofitWithAuthenticationFactory.providesRetrofitWithAuthentication(networkModule, NetworkModule_ProvidesBaseUrlFactory.providesBaseUrl(networkModule), NetworkModule_ProvidesOkhttpClientWithAuthenticationFactory.providesOkhttpClientWithAuthentication(networkModule, NetworkModule_ProvidesOkHttpClientBuilderFactory.providesOkHttpClientBuilder(networkModule), NetworkModule_ProvidesNetworkInterceptorFactory.providesNetworkInterceptor(networkModule), NetworkModule_ProvidesHttpLoggingInterceptorFactory.providesHttpLoggingInterceptor(networkModule), NetworkModule_ProvidesRequestTokenInterceptorFactory.providesRequestTokenInterceptor(networkModule), NetworkModule_ProvidesTokenAuthenticatorFactory.providesTokenAuthenticator(networkModule)), NetworkModule_ProvidesGsonFactory.providesGson(networkModule), NetworkModule_ProvidesRetrofitBuilderFactory.providesRetrofitBuilder(networkModule)));
    }

    @Override
    public final ApiCalls exposeOpenApiCalls() {
      // Returns the unauthenticated API. The client is built without the token interceptor and
      // authenticator, but it uses the same base URL, Gson and Retrofit builder as the
      // authenticated API.
      return NetworkModule_ProvidesApiCallsWithoutAuthenticationFactory.providesApiCallsWithoutAuthentication(networkModule, NetworkModule_ProvidesRetrofitWithoutAuthenticationFactory.providesRetrofitWithoutAuthentication(networkModule, NetworkModule_ProvidesBaseUrlFactory.providesBaseUrl(networkModule), NetworkModule_ProvidesOkhttpClientWithoutAuthenticationFactory.providesOkhttpClientWithoutAuthentication(networkModule, NetworkModule_ProvidesOkHttpClientBuilderFactory.providesOkHttpClientBuilder(networkModule), NetworkModule_ProvidesNetworkInterceptorFactory.providesNetworkInterceptor(networkModule), NetworkModule_ProvidesHttpLoggingInterceptorFactory.providesHttpLoggingInterceptor(networkModule)), NetworkModule_ProvidesGsonFactory.providesGson(networkModule), NetworkModule_ProvidesRetrofitBuilderFactory.providesRetrofitBuilder(networkModule)));
    }

    @Override
    public final BackupApiCalls exposeBackupApiCalls() {
      // Differs from exposeApiCalls only in its base URL, which comes from the backup provider and
      // is given the context. The authenticated client chain is the same.
      return NetworkModule_ProvidesApiCallsWithAuthenticationForBackupFactory.providesApiCallsWithAuthenticationForBackup(networkModule, NetworkModule_ProvidesRetrofitWithAuthenticationForBackupFactory.providesRetrofitWithAuthenticationForBackup(networkModule, NetworkModule_ProvidesBaseUrlForBackupFactory.providesBaseUrlForBackup(networkModule, context), NetworkModule_ProvidesOkhttpClientWithAuthenticationFactory.providesOkhttpClientWithAuthentication(networkModule, NetworkModule_ProvidesOkHttpClientBuilderFactory.providesOkHttpClientBuilder(networkModule), NetworkModule_ProvidesNetworkInterceptorFactory.providesNetworkInterceptor(networkModule), NetworkModule_ProvidesHttpLoggingInterceptorFactory.providesHttpLoggingInterceptor(networkModule), NetworkModule_ProvidesRequestTokenInterceptorFactory.providesRequestTokenInterceptor(networkModule), NetworkModule_ProvidesTokenAuthenticatorFactory.providesTokenAuthenticator(networkModule)), NetworkModule_ProvidesGsonFactory.providesGson(networkModule), NetworkModule_ProvidesRetrofitBuilderFactory.providesRetrofitBuilder(networkModule)));
    }

    @Override
    public final AuthApi exportBeelineAuthApu() {
      // Uses the same authenticated Retrofit chain and base URL as exposeApiCalls, but the final
      // API comes from a different provider method.
      return NetworkModule_ProvideBeelineApiAuthFactory.provideBeelineApiAuth(networkModule, NetworkModule_ProvidesRetrofitWithAuthenticationFactory.providesRetrofitWithAuthentication(networkModule, NetworkModule_ProvidesBaseUrlFactory.providesBaseUrl(networkModule), NetworkModule_ProvidesOkhttpClientWithAuthenticationFactory.providesOkhttpClientWithAuthentication(networkModule, NetworkModule_ProvidesOkHttpClientBuilderFactory.providesOkHttpClientBuilder(networkModule), NetworkModule_ProvidesNetworkInterceptorFactory.providesNetworkInterceptor(networkModule), NetworkModule_ProvidesHttpLoggingInterceptorFactory.providesHttpLoggingInterceptor(networkModule), NetworkModule_ProvidesRequestTokenInterceptorFactory.providesRequestTokenInterceptor(networkModule), NetworkModule_ProvidesTokenAuthenticatorFactory.providesTokenAuthenticator(networkModule)), NetworkModule_ProvidesGsonFactory.providesGson(networkModule), NetworkModule_ProvidesRetrofitBuilderFactory.providesRetrofitBuilder(networkModule)));
    }

    @Override
    public final MessageDatabaseManager exposeMessageDatabaseManager() {
      // Database managers come from databaseModule alone and need neither the context nor any
      // network object.
      return DatabaseModule_ProvideMessageDatabaseManagerFactory.provideMessageDatabaseManager(databaseModule);
    }

    @Override
    public final RosterDatabaseManager exposeRosterDatabaseManager() {
      return DatabaseModule_ProvideRosterDatabaseManagerFactory.provideRosterDatabaseManager(databaseModule);
    }

    @Override
    public final OfflineActionDatabaseManager exposeOfflineActionDatabaseManager(
        ) {
      return DatabaseModule_ProvideOfflineActionDatabaseManagerFactory.provideOfflineActionDatabaseManager(databaseModule);
    }

    @Override
    public final OfflineReceiptDatabaseManager exposeOfflineReceiptDatabaseManager(
        ) {
      return DatabaseModule_ProvideOfflineReceiptDatabaseManagerFactory.provideOfflineReceiptDatabaseManager(databaseModule);
    }

    @Override
    public final GroupUserDatabaseManager exposeGroupUserDatabaseManager() {
      // The group user manager comes from the provider method named for group broadcast.
      return DatabaseModule_ProvideGroupBroadcastDatabaseManagerFactory.provideGroupBroadcastDatabaseManager(databaseModule);
    }

    @Override
    public final MessageStatusDatabaseManager exposeMessageStatusDatabaseManager(
        ) {
      return DatabaseModule_ProvideMessageStatusDatabaseManagerFactory.provideMessageStatusDatabaseManager(databaseModule);
    }

    @Override
    public final MessageDetailDatabaseManager exposeMessageDetailDatabaseManager(
        ) {
      return DatabaseModule_ProvideMessageDetailDatabaseManagerFactory.provideMessageDetailDatabaseManager(databaseModule);
    }

    @Override
    public final VcardDatabaseManager exposeVcardDatabaseManager() {
      return DatabaseModule_ProvideVcardDatabaseManagerFactory.provideVcardDatabaseManager(databaseModule);
    }

    @Override
    public final CallLogDatabaseManager exposeCallLogDatabaseManager() {
      return DatabaseModule_ProvideCallLogDatabaseManagerFactory.provideCallLogDatabaseManager(databaseModule);
    }

    @Override
    public final RecentChatDatabaseManager exposeRecentChatDatabaseManager(
        ) {
      return DatabaseModule_ProvideRecentChatDatabaseManagerFactory.provideRecentChatDatabaseManager(databaseModule);
    }

    @Override
    public final OfflineActionServiceHandler getOfflineActionServiceHandler() {
      // Calls exposeApiCalls, so the handler gets the authenticated API, built fresh for each call
      // along with the delete utilities.
      return SdkModule_ProvideOfflineActionServiceHandlerFactory.provideOfflineActionServiceHandler(sdkModule, exposeApiCalls(), SdkModule_ProvideDeleteApiUtilsFactory.provideDeleteApiUtils(sdkModule));
    }
  }
}
