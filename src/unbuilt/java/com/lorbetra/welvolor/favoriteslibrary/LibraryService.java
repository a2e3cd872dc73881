/*
 * Describes the favorite-lists HTTP API for Retrofit: two GET calls return the lists or one list's
 * workouts as JSON, and two calls add or remove a list item. Every call takes the Authorization
 * header as an argument, so the caller supplies the token each time.
 */
package com.lorbetra.welvolor.favoriteslibrary;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface LibraryService {

    @GET("mobile_api/v3/lists/")
    @Headers({"Accept: application/json"})
    Call<List<FavoriteList>> getFavoriteLists(@Header("Authorization") String authToken);

    @GET("mobile_api/v3/lists/{id}")
    @Headers({"Accept: application/json"})
    Call<FavoriteWorkoutList> getFavoriteWorkoutListDetais(
            @Header("Authorization") String authToken,
            @Path("id") long id
    );

    @POST("mobile_api/v3/lists/{id}/list_item")
    Call<Void> addItemToList(
            @Header("Authorization") String authToken,
            @Path("id") long id,
            @Body ListItemRequest listItemRequest
    );

    @HTTP(method = "DELETE", path = "mobile_api/v3/lists/{list_id}/list_item/{listable_id}", hasBody = true)
    Call<Void> removeItemToList(
            @Header("Authorization") String authToken,
            @Path("list_id") long listId,
            @Path("listable_id") long listableId,
            @Body ListableType listableType
    );

}
