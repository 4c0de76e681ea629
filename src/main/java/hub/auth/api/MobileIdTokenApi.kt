/*
 * Declares Retrofit calls that all post form-encoded fields to the same relative token endpoint
 * and decode a KeycloakToken; they differ only in which grant fields they send. The suspend
 * variants wrap the response in ApiResult, while exchangeSubjectTokenCall returns an RxJava Single
 * for callers outside coroutines.
 */
package hub.auth.api

import io.reactivex.Single
import app.money.ApiResult
import my.beeline.hub.feature.mobileid.api.KeycloakToken
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MobileIdTokenApi {
    /**
     * clientId is nullable here and in refreshToken; Retrofit leaves a form field out of the body
     * when its value is null.
     */
    @FormUrlEncoded
    @POST("token")
    suspend fun exchangeCode(
        @Field("code") code: String,
        @Field("client_id") clientId: String?,
        @Field("redirect_uri") uri: String,
        @Field("grant_type") grantType: String
    ): ApiResult<KeycloakToken>

    @FormUrlEncoded
    @POST("token")
    suspend fun refreshToken(
        @Field("refresh_token") refreshToken: String,
        @Field("client_id") clientId: String?,
        @Field("grant_type") grantType: String
    ): ApiResult<KeycloakToken>

    /**
     * Sends the subject token with its issuer and type together with the client credentials; every
     * parameter is non-null, so every field always appears in the body.
     */
    @FormUrlEncoded
    @POST("token")
    suspend fun exchangeSubjectToken(
        @Field("subject_token") accessToken: String,
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("subject_issuer") issuer: String,
        @Field("subject_token_type") subjectTokenType: String
    ): ApiResult<KeycloakToken>

    /**
     * Same fields as exchangeSubjectToken, but not suspend: it returns a Single instead of
     * ApiResult.
     */
    @FormUrlEncoded
    @POST("token")
    fun exchangeSubjectTokenCall(
        @Field("subject_token") accessToken: String,
        @Field("grant_type") grantType: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("subject_issuer") issuer: String,
        @Field("subject_token_type") subjectTokenType: String
    ): Single<KeycloakToken>
}
