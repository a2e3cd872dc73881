/*
 * Creates the workout detail repository: it builds an OkHttp client from the given builder, then a
 * Retrofit instance on the base URL with Gson conversion and a WorkoutDetailService from it, and
 * wraps that service, the token provider and the Apollo service in WorkoutDetailRepositoryImpl.
 */
package com.lorbetra.welvolor.workoutdetail;

import com.welvolor.lorbetra.apolloqraphql.ApolloService;
import com.lorbetra.welvolor.core.annotations.BaseUrl;
import com.lorbetra.welvolor.usercore.TokenProvider;
import com.google.gson.Gson;

import javax.inject.Named;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class WorkoutDetailModule {
	

	public final WorkoutDetailRepository provideRepository(@BaseUrl String baseUrl, TokenProvider tokenProvider, ApolloService apolloService, @Named("simple-builder") OkHttpClient.Builder builder) {
		OkHttpClient client = builder.build();
		// Each call builds a new client, Retrofit instance and service; Retrofit rejects a base
		// URL whose path does not end in a slash with an IllegalArgumentException.
		WorkoutDetailService service = new Retrofit.Builder()
			.baseUrl(baseUrl)
			.client(client)
			.addConverterFactory(GsonConverterFactory.create(new Gson()))
			.build()
			.create(WorkoutDetailService.class);
		return new WorkoutDetailRepositoryImpl(service, tokenProvider, apolloService);
	}
}
