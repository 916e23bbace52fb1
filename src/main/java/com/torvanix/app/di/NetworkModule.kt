/*
 * Builds the app's HTTP stack as singletons. An OkHttpClient runs the auth, distribution-header
 * and ETag-cache interceptors, a Gson instance handles JSON, and a Retrofit combines the two. Each
 * API interface is then created from that one Retrofit. A second client, told apart only by the
 * "s3Upload" qualifier, has longer write and read timeouts. Anything that injects OkHttpClient
 * without that qualifier gets the intercepted client.
 */
package com.torvanix.app.di

import com.google.gson.Gson
import com.torvanix.app.BuildConfig
import com.torvanix.app.data.api.AhjApi
import com.torvanix.app.data.api.AuthApi
import com.torvanix.app.data.api.AuthInterceptor
import com.torvanix.app.data.api.DisclosureApi
import com.torvanix.app.data.api.DistributionHeaderInterceptor
import com.torvanix.app.data.api.DvirApi
import com.torvanix.app.data.api.EtagCacheInterceptor
import com.torvanix.app.data.api.GlassesApi
import com.torvanix.app.data.api.InspectionWorkspaceApi
import com.torvanix.app.data.api.MobilePolicyApi
import com.torvanix.app.data.api.PortalApi
import com.torvanix.app.data.api.SharedApi
import com.torvanix.app.data.api.TechApi
import com.torvanix.app.data.remote.TorvanixApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One authenticated OkHttpClient and one Retrofit on the backend's base URL (BuildConfig.BASE_URL)
 * back every API interface; presigned uploads go through a second client with no interceptors.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * Interceptors run in the order they are added. Auth runs first, then the distribution header,
     * then the ETag cache, so the cache interceptor sees requests after the first two have run,
     * and its responses pass back out through them. Connects time out after 30 seconds, and reads
     * time out after 60 seconds without data.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(
        authInterceptor: AuthInterceptor,
        distributionHeaderInterceptor: DistributionHeaderInterceptor,
        etagCacheInterceptor: EtagCacheInterceptor,
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(authInterceptor)
        .addInterceptor(distributionHeaderInterceptor)
        .addInterceptor(etagCacheInterceptor)
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()

    /** Presigned URLs carry their own authorisation, so this client adds no headers. */
    @Provides
    @Singleton
    @Named("s3Upload")
    fun provideS3UploadClient(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(120, TimeUnit.SECONDS)
        .readTimeout(120, TimeUnit.SECONDS)
        .build()

    /**
     * This is a plain Gson with default settings. Because it is a singleton, the Retrofit
     * converter and anything else that injects Gson share one instance.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()

    /**
     * This takes the unqualified client, so every API call below passes through all three
     * interceptors. Retrofit's baseUrl rejects a URL whose path does not end in "/", so BASE_URL
     * must keep its trailing slash or build fails at startup of the graph.
     */
    @Provides
    @Singleton
    fun provideRetrofit(client: OkHttpClient, gson: Gson): Retrofit = Retrofit.Builder()
        .baseUrl(BuildConfig.BASE_URL)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()

    /**
     * Each provider below turns an interface into a Retrofit proxy over the same client, converter
     * and base URL. Each is kept as a singleton, so every injection of a given API shares one
     * proxy.
     */
    @Provides @Singleton fun provideAuthApi(retrofit: Retrofit): AuthApi = retrofit.create(AuthApi::class.java)

    @Provides @Singleton fun provideMobilePolicyApi(retrofit: Retrofit): MobilePolicyApi = retrofit.create(MobilePolicyApi::class.java)

    /**
     * TorvanixApi comes from the data.remote package rather than data.api, but it is built on the
     * same Retrofit as the rest.
     */
    @Provides @Singleton fun provideTorvanixApi(retrofit: Retrofit): TorvanixApi = retrofit.create(TorvanixApi::class.java)

    @Provides @Singleton fun provideAhjApi(retrofit: Retrofit): AhjApi = retrofit.create(AhjApi::class.java)

    @Provides @Singleton fun providePortalApi(retrofit: Retrofit): PortalApi = retrofit.create(PortalApi::class.java)

    @Provides @Singleton fun provideSharedApi(retrofit: Retrofit): SharedApi = retrofit.create(SharedApi::class.java)

    @Provides @Singleton fun provideTechApi(retrofit: Retrofit): TechApi = retrofit.create(TechApi::class.java)

    @Provides @Singleton fun provideDvirApi(retrofit: Retrofit): DvirApi = retrofit.create(DvirApi::class.java)

    @Provides @Singleton fun provideGlassesApi(retrofit: Retrofit): GlassesApi = retrofit.create(GlassesApi::class.java)

    @Provides @Singleton fun provideInspectionWorkspaceApi(retrofit: Retrofit): InspectionWorkspaceApi = retrofit.create(InspectionWorkspaceApi::class.java)

    @Provides @Singleton fun provideDisclosureApi(retrofit: Retrofit): DisclosureApi = retrofit.create(DisclosureApi::class.java)
}
