/*
 * Loads Firebase Remote Config values into ConfigurationManager at startup and suspends the caller
 * until the fetch ends. On success it activates the fetched values, walks
 * RemoteConfiguration.CONFIG_KEYS and stores each key as a Boolean or String, chosen by
 * RemoteConfiguration.KEY_TYPE. A key is left untouched when Configuration.isAsanaApiKey is true
 * for it and ConfigurationManager already holds a value of the matching type.
 */
package com.lorbetra.welvolor.splashscreen

import com.lorbetra.welvolor.core.Configuration
import com.lorbetra.welvolor.core.net.RemoteConfiguration
import com.lorbetra.welvolor.util.config.ConfigurationManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.Date
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

class StartupRepositoryImpl @Inject constructor(
    private val firebaseRemoteConfig: FirebaseRemoteConfig
) : StartupRepository {

    /**
     * A successful completion resumes from the complete listener, a failure resumes from the
     * failure listener, and a cancel cancels the coroutine.
     */
    override suspend fun fetchRemoteConfig() = suspendCancellableCoroutine<Unit> { continuation ->
        // Cache expiration in seconds (6 hours)
        firebaseRemoteConfig.fetch(21600L)
            .addOnCompleteListener {
                Timber.d("firebaseRemoteConfig.fetch completed.")

                if (it.isSuccessful) {
                    val info = firebaseRemoteConfig.info
                    Timber.d(
                        "Firebase remote configuration loaded successfully (Last updated at %s)",
                        Date(info.fetchTimeMillis).toGMTString()
                    )

                    // Activation has to come before the reads below; otherwise getString and
                    // getBoolean return the previously active values, not the ones just fetched.
                    firebaseRemoteConfig.activateFetched()

                    firebase@ for (key in RemoteConfiguration.CONFIG_KEYS) {
                        Timber.d("CFManager: Setting from firebase: %s = %s", key, firebaseRemoteConfig.getString(key!!))

                        // Keys in CONFIG_KEYS that are missing from KEY_TYPE go to the else branch
                        // and are stored as strings.
                        if (RemoteConfiguration.KEY_TYPE.containsKey(key)) {
                            val type = RemoteConfiguration.KEY_TYPE[key]
                            // Only the exact type name "Boolean" is read as a boolean. Any other
                            // KEY_TYPE value, including null, is stored as a string.
                            when (type) {
                                "Boolean" -> {

                                    // Check if there is a key with same name in Asana Api keys and don't override that
                                    if (Configuration.isAsanaApiKey(key) && ConfigurationManager.hasBooleanValue(key)) {
                                        Timber.d("The key %s is already exists", key)
                                        // The labeled continue moves on to the next key, so the
                                        // existing value is kept and not overwritten.
                                        @Suppress("UNUSED_EXPRESSION")
                                        continue@firebase
                                    }
                                    Timber.d("Setting %s as boolean", key)
                                    ConfigurationManager.set(key, firebaseRemoteConfig.getBoolean(key))
                                }
                                else -> {
                                    if (Configuration.isAsanaApiKey(key) && ConfigurationManager.hasStringValue(key)) {
                                        Timber.d("The key %s is already exists", key)
                                        @Suppress("UNUSED_EXPRESSION")
                                        continue@firebase
                                    }
                                    Timber.d("Setting %s as string", key)
                                    ConfigurationManager.set(key, firebaseRemoteConfig.getString(key))
                                }
                            }
                        } else {
                            Timber.d("Setting %s as default string", key)
                            ConfigurationManager.set(key, firebaseRemoteConfig.getString(key))
                        }
                    }
                    continuation.resume(Unit)
                } else {
                    // There is no resume here; for a failed task the failure listener below
                    // resumes the caller.
                    Timber.d("firebase remote exception")
                }
            }
            .addOnCanceledListener {
                // Cancelling the continuation makes the suspended caller throw
                // CancellationException instead of returning.
                continuation.cancel()
            }
            .addOnFailureListener {
                Timber.d("firebase remote exception ${it.message}")
                // A failed fetch resumes the caller, so startup goes on with the values it has.
                continuation.resume(Unit)
            }
    }
}
