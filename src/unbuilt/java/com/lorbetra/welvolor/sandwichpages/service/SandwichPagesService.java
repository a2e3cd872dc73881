/*
 * A Retrofit interface for two GET endpoints that return filters and filtered page content. Each
 * method returns a Call, so no request is sent until it is executed or enqueued.
 */
package com.lorbetra.welvolor.sandwichpages.service;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface SandwichPagesService {
    @Headers({"Accept: application/json", "X-Localized: 1"})
    @GET("api/v1/filters")
    Call<FiltersResponseApiModel> fetchFilters(@Header("Authorization") String authHeader,
            @Query("category") String category);

    @Headers({"Accept: application/json", "X-Localized: 1"})
    @GET("api/v1/filtered_content")
    Call<SandwichPageResponseApiModel> fetchSandwichPage(@Header("Authorization") String authHeader,
            @Query("category") String category, @Query("filter") String filter);

}
