/*
 * Retrofit declarations for the mobile_api/v3 lists endpoints: fetch all lists, fetch one list's
 * details, add an item and remove an item. Each call takes the Authorization header value as its
 * first argument and returns a Call that the caller must run to get a response.
 */
package com.lorbetra.welvolor.favoriteslibrary

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface LibraryService {
    @GET(value = "mobile_api/v3/lists/")
    @Headers("Accept: application/json")
    fun getFavoriteLists(
        @Header("Authorization") token: String
    ): Call<List<FavoriteList>>

    /**
     * The {id} segment of the path is filled from listId.
     */
    @GET(value = "mobile_api/v3/lists/{id}")
    @Headers("Accept: application/json")
    fun getFavoriteWorkoutListDetais(
        @Header("Authorization") token: String,
        @Path("id") listId: Long
    ): Call<FavoriteWorkoutList>

    /**
     * Returns Call<Void>, so there is no body to read, and only the HTTP status shows whether the
     * add succeeded.
     */
    @POST(value = "mobile_api/v3/lists/{id}/list_item")
    fun addItemToList(
        @Header("Authorization") token: String,
        @Path("id") id: Long,
        @Body listItemRequest: ListItemRequest
    ): Call<Void>

    // A DELETE request with a body has to be declared through @HTTP
    @HTTP(method = "DELETE", path = "mobile_api/v3/lists/{list_id}/list_item/{listable_id}", hasBody = true)
    fun removeItemToList(
        @Header("Authorization") token: String,
        @Path("list_id") id: Long,
        @Path("listable_id") listable_id: Long,
        @Body listableType: ListableType
    ): Call<Void>
}
