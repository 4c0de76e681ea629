/*
 * Declares Retrofit suspend calls to an API gateway for client-pass onboarding, OAuth tokens,
 * account and service-region lookup. Each relative path is resolved against the Retrofit base URL,
 * and each call suspends until the response has been converted.
 */
package network2

import app.onboarding.AccessTokenResponse
import app.onboarding.AuthorizationCodeRequest
import app.onboarding.CheckClientRequest
import app.onboarding.OnboardingPassRequest
import app.onboarding.OnboardingPassResponse
import app.onboarding.RefreshTokenRequest
import app.onboarding.StartClientPassResponse
import app.onboarding.TokenExchangeRequest
import app.onboarding.WorkflowIdRequest
import regions.GetServiceRegionResponse
import regions.WorkflowRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ApiGatewayService {
    @POST("clientpass.ClientpassService/StartClientPass")
    suspend fun startClientPass(): StartClientPassResponse

    /**
     * Three methods post to this same OnboardingPass endpoint and differ only in the request body
     * type.
     */
    @POST("clientpass.ClientpassService/OnboardingPass")
    suspend fun onboardingPassV1(@Body onboardingPassRequest: OnboardingPassRequest): OnboardingPassResponse

    @POST("clientpass.ClientpassService/OnboardingPass")
    suspend fun onboardingPassV2(@Body onboardingPassRequest: WorkflowRequest): OnboardingPassResponse

    /**
     * The three oauth/token methods share one endpoint, and the body type decides which request is
     * sent.
     */
    @POST("authn.AuthnService/v1/oauth/token")
    suspend fun oauthToken(@Body body: AuthorizationCodeRequest): AccessTokenResponse

    /**
     * Returns Unit, so any response body is discarded.
     */
    @POST("authn.AuthnService/v1/account")
    suspend fun account(@Body body: WorkflowIdRequest)

    @POST("clientpass.ClientpassService/OnboardingPass")
    suspend fun onboardingPassV3(@Body onboardingPassRequest: CheckClientRequest): OnboardingPassResponse

    @POST("authn.AuthnService/v1/oauth/token")
    suspend fun oauthTokenRefresh(@Body body: RefreshTokenRequest): AccessTokenResponse

    @GET("catalog.CatalogService/v1/getserviceregion")
    suspend fun getServiceRegion(): GetServiceRegionResponse

    @POST("authn.AuthnService/v1/oauth/token")
    suspend fun oauthTokenExchange(@Body body: TokenExchangeRequest): AccessTokenResponse
}
