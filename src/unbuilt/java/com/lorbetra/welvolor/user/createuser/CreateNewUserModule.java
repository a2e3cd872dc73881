/*
 * Builds the create-user repository. It wraps the injected OkHttp builder's client in a Retrofit
 * instance with a Gson converter and an RxJava2 adapter. It then creates CreateUserService and
 * wraps that in CreateNewUserRepositoryImpl.
 */
package com.lorbetra.welvolor.user.createuser;

import com.lorbetra.welvolor.core.annotations.BaseUrl;

import javax.inject.Named;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class CreateNewUserModule {
  public final CreateNewUserRepository providesLoggingInterceptor(@BaseUrl String baseUrl, @Named("simple-builder") OkHttpClient.Builder builder) {
    // Builds a new client on each call, so later changes to the builder affect only later
    // repositories.
    OkHttpClient client = builder.build();
    GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create();
    RxJava2CallAdapterFactory rxAdapter = RxJava2CallAdapterFactory.create();
    // The RxJava2 adapter lets the service return Single, and Gson writes the User body. Retrofit
    // rejects a base URL whose path does not end in a slash.
    Retrofit retrofit = (new Retrofit.Builder()).client(client).addConverterFactory(gsonConverterFactory).addCallAdapterFactory(rxAdapter).baseUrl(baseUrl).build();
    Object created = retrofit.create(CreateUserService.class);
    CreateUserService createUserService = (CreateUserService)created;
    return new CreateNewUserRepositoryImpl(createUserService);
  }
}
