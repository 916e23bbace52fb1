/*
 * Declares the Retrofit authentication endpoints under api/auth: password login, a follow-up MFA
 * verification, a two-step magic-link code flow, forgot-password, token refresh, current-user
 * lookup and logout. Each suspend call returns a Retrofit Response, so rejected credentials
 * surface as a non-successful status that the caller checks.
 */
package com.torvanix.app.data.api

import com.torvanix.app.data.model.AuthMeResponse
import com.torvanix.app.data.model.ForgotPasswordRequest
import com.torvanix.app.data.model.ForgotPasswordResponse
import com.torvanix.app.data.model.LoginRequest
import com.torvanix.app.data.model.LoginResponse
import com.torvanix.app.data.model.MagicLinkSendRequest
import com.torvanix.app.data.model.MagicLinkSendResponse
import com.torvanix.app.data.model.MagicLinkVerifyRequest
import com.torvanix.app.data.model.MfaVerifyRequest
import com.torvanix.app.data.model.MfaVerifyResponse
import com.torvanix.app.data.model.RefreshTokenRequest
import com.torvanix.app.data.model.RefreshTokenResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AuthApi {

    @POST("api/auth/login")
    suspend fun login(@Body body: LoginRequest): Response<LoginResponse>

    @GET("api/auth/me")
    suspend fun me(): Response<AuthMeResponse>

    @POST("api/auth/verify-mfa")
    suspend fun verifyMfa(@Body body: MfaVerifyRequest): Response<MfaVerifyResponse>

    @POST("api/auth/magic-link/send")
    suspend fun sendMagicLinkCode(@Body body: MagicLinkSendRequest): Response<MagicLinkSendResponse>

    /**
     * The magic-link verify step decodes to the same LoginResponse as password login, so both
     * sign-in paths can share one result handler.
     */
    @POST("api/auth/magic-link/verify")
    suspend fun verifyMagicLinkCode(@Body body: MagicLinkVerifyRequest): Response<LoginResponse>

    @POST("api/auth/forgot-password")
    suspend fun forgotPassword(@Body body: ForgotPasswordRequest): Response<ForgotPasswordResponse>

    @POST("api/auth/refresh")
    suspend fun refresh(@Body body: RefreshTokenRequest): Response<RefreshTokenResponse>

    /**
     * Logout sends no body and expects none; Response<Unit> lets the caller check only the status.
     */
    @POST("api/auth/logout")
    suspend fun logout(): Response<Unit>
}
