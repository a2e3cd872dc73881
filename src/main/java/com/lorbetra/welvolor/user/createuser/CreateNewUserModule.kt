/*
 * Supplies CreateNewUserRepository to Dagger. It builds a Retrofit instance from the injected base
 * URL and the OkHttp builder named simple-builder, then wraps its CreateUserService in
 * CreateNewUserRepositoryImpl.
 */
package com.lorbetra.welvolor.user.createuser

import com.lorbetra.welvolor.core.annotations.BaseUrl
import dagger.Module
import dagger.Provides
import javax.inject.Named
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class CreateNewUserModule{
    @Provides
    fun providesLoggingInterceptor(
        @BaseUrl baseUrl: String,
        @Named("simple-builder") builder: OkHttpClient.Builder): CreateNewUserRepository{
        return CreateNewUserRepositoryImpl(
            Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build().create(CreateUserService::class.java))
    }
}
