/*
 * Provides the library's bus and repository as Singleton bindings. provideRepository turns a base
 * URL and an OkHttpClient.Builder into a Retrofit LibraryService with Gson conversion, then pairs
 * that service with the TokenProvider inside LibraryListsRepositoryImpl.
 */
package com.lorbetra.welvolor.favoriteslibrary;

import com.lorbetra.welvolor.core.annotations.BaseUrl;
import com.lorbetra.welvolor.usercore.TokenProvider;
import com.google.gson.Gson;

import javax.inject.Named;
import javax.inject.Singleton;

import nj.j_2;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class LibraryModule {

    @Singleton
    public final LibraryBus provideLibraryBus(GenericLibraryUseCase genericLibraryUseCase) {
        j_2.f(genericLibraryUseCase, "genericLibraryUseCase");
        return new LibraryBusImpl(genericLibraryUseCase);
    }

    @Singleton
    public final LibraryListsRepository provideRepository(
            @BaseUrl String baseUrl,
            TokenProvider tokenProvider,
            @Named("simple-builder") OkHttpClient.Builder builder
    ) {
        j_2.f(baseUrl, "baseUrl");
        j_2.f(tokenProvider, "tokenProvider");
        j_2.f(builder, "builder");
        // builder.build() makes a new OkHttpClient from the named builder each time this runs, and
        // the service's relative paths resolve against baseUrl, which Retrofit requires to end in
        // a slash.
        Object create = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build()
                .create(LibraryService.class);
        j_2.e(create, "service");
        return new LibraryListsRepositoryImpl((LibraryService) create, tokenProvider);
    }

}
