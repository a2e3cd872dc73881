/*
 * Turns an HTTP error into per-field error messages by parsing the response's error body JSON with
 * Gson into HttpErrorModel and returning its errors part. It returns null when there is no
 * response or body, or when reading or parsing throws.
 */
package com.lorbetra.welvolor.util

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import retrofit2.HttpException

class HttpErrorMessageHelperImpl (private val gson: Gson): HttpErrorMessageHelper {

    override fun getErrorMessageFromHttpException(httpException: HttpException): HttpErrorModel.Errors? {

        val response = httpException.response()
        if (response?.errorBody() == null) {
            return null
        }

        try {
            // string() reads the body stream, so the body can be read only once.
            val errorResponseJson = response.errorBody()?.string() ?: return null

            return gson.fromJson(errorResponseJson, HttpErrorModel::class.java).errors
        } catch (e: Exception) {
        }
        return null
    }

    data class HttpErrorModel(
        @SerializedName("errors")
        var errors: Errors
    ) {

        /**
         * Only the email key is mapped, and Gson skips any other keys in the errors object.
         */
        data class Errors(
            @SerializedName("email")
            var email: List<String>? = null
        )
    }

}
