/*
 * Uploads a bitmap as a PNG multipart part to a URL given at call time, and fetches upload
 * settings whose url and headers have the shapes that upload takes. Each suspend method first
 * loads a token, then wraps a Retrofit callback in suspendCoroutine. The callback classes resume
 * the coroutine with a Success or a Failure.
 */
package com.lorbetra.welvolor.filesupload

import android.graphics.Bitmap
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.io.ByteArrayOutputStream
import java.io.IOException
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ProfileImageUploadRepositoryImpl @Inject constructor(
    private val tokenProvider: TokenProvider,
    private val service: ProfileImageUploadSettingsApiClient
) : ProfileImageUploadRepository {

    override suspend fun uploadFileToStorage(
        file: Bitmap,
        uploadUrl: String,
        headers: Map<String, String>
    ): Result<Boolean> {

        // suspendCoroutine's block is not a suspend context, so loadToken can't be called there
        // directly. The launched coroutine loads the token, then either resumes with a Failure or
        // hands the continuation to UploadFileCallback.
        return suspendCoroutine {
            // The token is loaded and the upload started on the main dispatcher
            CoroutineScope(Dispatchers.Main).launch {
                val token = tokenProvider.loadToken()
                when (token) {
                    is Success -> if (!token.data.get().isNullOrBlank()) {
                        val baos = ByteArrayOutputStream()
                        // PNG is lossless, so the quality of 100 has no effect, and the whole
                        // image is held in memory as one byte array.
                        file.compress(Bitmap.CompressFormat.PNG, 100, baos /*OutputStream*/)
                        val imageBA: ByteArray = baos.toByteArray()
                        val fileBytes = RequestBody.create(MediaType.parse("multipart/form-data"), imageBA)
                        val bitmap: Bitmap = file
                        // The caller's bitmap is recycled once its bytes are copied, so it can't
                        // be drawn or compressed again after this call.
                        bitmap.recycle()
                        try {
                            baos.close()
                        } catch (e: IOException) {
                            Timber.e(e, "uploadImageToAWS.could not close byte array output stream.")
                        }

                        val fileData =
                            MultipartBody.Part.createFormData("file", "profile-image.png", fileBytes)
                        val uploadService = getUploadService(uploadUrl)
                        uploadService.uploadFileToStorage(
                            headers, fileData
                        ).enqueue(UploadFileCallback(it))
                    } else {
                        it.resume(Failure(IllegalStateException("Token is blank")))
                    }
                    is Failure ->  token.error?.let { error -> it.resume(Failure(error)) }
                        ?: it.resume(Failure(IllegalStateException("Token load failed")))
                }
            }
        }
    }


    /**
     * A new client with no interceptors is built for each upload. Retrofit rejects a base URL
     * whose path does not end in a slash, so an upload URL with a path must end in one.
     */
    private fun getUploadService(url: String): ProfileImageUploadApiClient {
        val uploadHttpClient = OkHttpClient.Builder()

        val uploadRetrofit = Retrofit.Builder()
            .baseUrl(url) //Set the Retrofit base URL
            .client(uploadHttpClient.build())
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()

        return uploadRetrofit.create(ProfileImageUploadApiClient::class.java)
    }

    override suspend fun getUploadSettings(): Result<UploadSettings> {
        // The token is loaded before suspendCoroutine because that block can't suspend. Unlike the
        // upload, a blank but non-null token is still sent.
        val token = tokenProvider.loadToken()
        return suspendCoroutine {
            when (token) {
                is Success -> token.data.get()?.let { tokenVal ->
                    service.getUploadSettings(tokenVal).enqueue(UploadSettingsCallback(it))
                } ?: it.resume(Failure(IllegalStateException("Token is null")))
                is Failure -> token.error?.let { error ->
                    it.resume(
                        Failure(error)
                    )
                } ?: it.resume(Failure(IllegalStateException("Token load failed")))
            }
        }
    }
}
