/*
 * Retrofit contract for the experiments endpoint, which returns RxJava Singles of string-to-string
 * maps. Both methods POST an ExperimentRequest body to the same path and ask for JSON. Only
 * fetchExperiments also sends an Authorization header.
 */
package com.lorbetra.welvolor.abtesting;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ExperimentsService
{
	@POST("mobile_api/v3/experiments/")
	@Headers("Accept: application/json")
	Single<Map<String,String>> fetchExperiments(@Body ExperimentRequest experiment, @Header("Authorization") String authHeader);

	@POST("mobile_api/v3/experiments/")
	@Headers("Accept: application/json")
	Single<Map<String,String>> fetchPreUserExperiments(@Body ExperimentRequest experiment);
}
