/*
 * Builds NetworkComponent from a required application Context and a new NetworkModule, wiring each
 * accessor straight to the static NetworkModule factory methods. Nothing is cached: every accessor
 * call rebuilds its chain, e.g. provideAuthApiCalls asks the module for a client builder,
 * interceptors, a token authenticator, an OkHttpClient, Gson and a Retrofit each time. The
 * authenticated client backs the main and backup Retrofits, and the unauthenticated one backs the
 * open API calls. getNetworkSdk assembles all three API sets into FlyNetworkSdk.
 */
package com.zalderio.flynetwork.di;

import android.content.Context;

import com.zalderio.flynetwork.ApiCalls;
import com.zalderio.flynetwork.AuthApi;
import com.zalderio.flynetwork.BackupApiCalls;
import com.zalderio.flynetwork.FlyNetworkSdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

@DaggerGenerated
public final class DaggerNetworkComponent {

  public static NetworkComponent.Builder builder() {
    return new NetworkComponentBuilder();
  }

  private static final class NetworkComponentBuilder implements NetworkComponent.Builder {
    
    private Context applicationContext;

    @Override
    public final NetworkComponentBuilder applicationContext(Context applicationContext) {
      // A null context is rejected here with NullPointerException, and build throws
      // IllegalStateException if this was never called.
      this.applicationContext = Preconditions.checkNotNull(applicationContext);
      return this;
    }

    @Override
    public final NetworkComponent build() {
      Preconditions.checkBuilderRequirement(applicationContext, Context.class);
      // The module is created here rather than supplied, so every provider method below runs
      // against this one NetworkModule.
      return new NetworkComponentImpl(new NetworkModule(), applicationContext);
    }
  }

  private static final class NetworkComponentImpl implements NetworkComponent {
    
    private final NetworkModule networkModule;

    /**
     * Only passed on to the backup base URL and to FlyNetworkSdk.
     */
    private final Context applicationContext;

    private NetworkComponentImpl(NetworkModule networkModuleParam,
        Context applicationContextParam) {
      networkModule = networkModuleParam;
      applicationContext = applicationContextParam;
    }


    @Override
    public final FlyNetworkSdk getNetworkSdk() {
      return providesNetworkOperations();
    }

    @Override
    public final ApiCalls provideAuthApiCalls() {
      return providesRApiCallsWithAuthentication();
    }

    @Override
    public final BackupApiCalls provideBackupApiCalls() {
      return providesApiCallsWithAuthenticationForBackup();
    }

    @Override
    public final AuthApi provideBeelineApiAuth() {
      // Uses the same authenticated Retrofit shape as provideAuthApiCalls, but built again for
      // this call.
      return NetworkModule_ProvideBeelineApiAuthFactory.provideBeelineApiAuth(networkModule, retrofitWithAuthenticationProvider());
    }

    @Override
    public final ApiCalls provideOpenApiCalls() {
      return providesApiCallsWithoutAuthentication();
    }

    /**
     * The main base URL, shared by the authenticated and unauthenticated Retrofits.
     */
    private String baseUrlProvider() {
      return NetworkModule_ProvidesBaseUrlFactory.providesBaseUrl(this.networkModule);
    }

    private Retrofit retrofitWithAuthenticationProvider() {
      // Each call assembles a new authenticated client and Retrofit, so callers that keep the
      // result hold their own instances.
      return NetworkModule_ProvidesRetrofitWithAuthenticationFactory.providesRetrofitWithAuthentication(networkModule, baseUrlProvider(), okhttpClientWithAuthenticationProvider(), NetworkModule_ProvidesGsonFactory.providesGson(networkModule),
          NetworkModule_ProvidesRetrofitBuilderFactory.providesRetrofitBuilder(networkModule));
    }

    private ApiCalls providesRApiCallsWithAuthentication() {
      return NetworkModule_ProvidesRApiCallsWithAuthenticationFactory.providesRApiCallsWithAuthentication(networkModule, retrofitWithAuthenticationProvider());
    }

    private OkHttpClient.Builder okhttpClientBuilderProvider() {
      return NetworkModule_ProvidesOkHttpClientBuilderFactory.providesOkHttpClientBuilder(networkModule);
    }

    private HttpLoggingInterceptor httpLoggingInterceptorProvider() {
      return NetworkModule_ProvidesHttpLoggingInterceptorFactory.providesHttpLoggingInterceptor(networkModule);
    }

    private OkHttpClient okhttpClientWithoutAuthenticationProvider() {
      // Same builder, network interceptor and logging interceptor as the authenticated client, but
      // no request-token interceptor or token authenticator is passed.
      return NetworkModule_ProvidesOkhttpClientWithoutAuthenticationFactory.providesOkhttpClientWithoutAuthentication(networkModule, okhttpClientBuilderProvider(), NetworkModule_ProvidesNetworkInterceptorFactory.providesNetworkInterceptor(networkModule), httpLoggingInterceptorProvider());
    }

    private Retrofit retrofitWithoutAuthenticationProvider() {
      return NetworkModule_ProvidesRetrofitWithoutAuthenticationFactory.providesRetrofitWithoutAuthentication(networkModule, baseUrlProvider(), okhttpClientWithoutAuthenticationProvider(), NetworkModule_ProvidesGsonFactory.providesGson(networkModule),
          NetworkModule_ProvidesRetrofitBuilderFactory.providesRetrofitBuilder(networkModule));
    }

    private ApiCalls providesApiCallsWithoutAuthentication() {
      return NetworkModule_ProvidesApiCallsWithoutAuthenticationFactory.providesApiCallsWithoutAuthentication(networkModule, retrofitWithoutAuthenticationProvider());
    }

    private Retrofit retrofitWithAuthenticationForBackupProvider() {
      // Differs from the main authenticated Retrofit only in its base URL, which comes from the
      // Context-aware backup factory.
      return NetworkModule_ProvidesRetrofitWithAuthenticationForBackupFactory.providesRetrofitWithAuthenticationForBackup(networkModule, baseUrlForBackupProvider(), okhttpClientWithAuthenticationProvider(), NetworkModule_ProvidesGsonFactory.providesGson(networkModule),
          NetworkModule_ProvidesRetrofitBuilderFactory.providesRetrofitBuilder(networkModule));
    }

    private String baseUrlForBackupProvider() {
      return NetworkModule_ProvidesBaseUrlForBackupFactory.providesBaseUrlForBackup(networkModule, applicationContext);
    }

    private BackupApiCalls providesApiCallsWithAuthenticationForBackup() {
      return NetworkModule_ProvidesApiCallsWithAuthenticationForBackupFactory.providesApiCallsWithAuthenticationForBackup(networkModule, retrofitWithAuthenticationForBackupProvider());
    }

    private OkHttpClient okhttpClientWithAuthenticationProvider() {
      // The interceptors and token authenticator are requested from the module afresh on every
      // call.
      return NetworkModule_ProvidesOkhttpClientWithAuthenticationFactory.providesOkhttpClientWithAuthentication(networkModule, okhttpClientBuilderProvider(), NetworkModule_ProvidesNetworkInterceptorFactory.providesNetworkInterceptor(networkModule), httpLoggingInterceptorProvider(),
          NetworkModule_ProvidesRequestTokenInterceptorFactory.providesRequestTokenInterceptor(networkModule), NetworkModule_ProvidesTokenAuthenticatorFactory.providesTokenAuthenticator(networkModule));
    }

    private FlyNetworkSdk providesNetworkOperations() {
      // Calls the three public accessors, so one getNetworkSdk call asks the module for three
      // Retrofits and three OkHttpClients.
      return NetworkModule_ProvidesNetworkOperationsFactory.providesNetworkOperations(networkModule, applicationContext, provideOpenApiCalls(), provideAuthApiCalls(), provideBackupApiCalls());
    }
  }
}
