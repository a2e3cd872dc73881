/*
 * Runs a Firebase Remote Config task chain and copies the keys listed in
 * RemoteConfiguration.CONFIG_KEYS into ConfigurationManager, suspending the calling coroutine
 * until a listener resumes it. In the completion branch where task.p() holds, each key is stored
 * as a boolean or a string according to RemoteConfiguration.KEY_TYPE, and then the coroutine
 * resumes with Unit. The failure listener also resumes with Unit.
 */
package com.lorbetra.welvolor.splashscreen;

import app.callbacks.w_2;

import com.lorbetra.welvolor.core.Configuration;
import com.lorbetra.welvolor.core.net.RemoteConfiguration;
import com.lorbetra.welvolor.util.config.ConfigurationManager;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

import n7.b_2;

import ug.f_2;
import ug.j_2;

import wj.h_2;

import ze.k_2;

public final class StartupRepositoryImpl implements StartupRepository {
    private final FirebaseRemoteConfig firebaseRemoteConfig;

    @Override
    public Object fetchRemoteConfig(Continuation<? super Unit> continuation) {
        final h_2<Unit> cancellableContinuation = new h_2<>(1, b_2.G(continuation));
        cancellableContinuation.u();
        com.google.firebase.remoteconfig.internal.a_2 fetchHandler = this.firebaseRemoteConfig.f;
        // The completion, cancellation and failure listeners are all attached to the last task of
        // the chain, so the continuation is driven by whichever of them fires.
        fetchHandler.e.b().j(fetchHandler.c, new f_2(fetchHandler, 21600L)).q(k_2.INSTANCE, new w_2(24)).c(new OnCompleteListener<Void>() {
            @Override
            public final void onComplete(Task<Void> task) {
                fl.a_2.a.d("firebaseRemoteConfig.fetch completed.");
                if (task.p()) {
                    j_2 info = firebaseRemoteConfig.d();
                    // new Date reads info.a as epoch milliseconds, and the value is printed in
                    // GMT.
                    fl.a_2.a.d("Firebase remote configuration loaded successfully (Last updated at %s)", new Date(info.a).toGMTString());
                    firebaseRemoteConfig.a();
                    String[] keys = RemoteConfiguration.CONFIG_KEYS;
                    for (String key : keys) {
                        Intrinsics.checkNotNull(key);
                        fl.a_2.a.d("CFManager: Setting from firebase: %s = %s", key, firebaseRemoteConfig.f(key));
                        HashMap<String, String> keyTypes = RemoteConfiguration.KEY_TYPE;
                        // For example, a key typed "Boolean" is stored from c(key), a key with any
                        // other type string is stored from f(key), and a key missing from KEY_TYPE
                        // is also stored from f(key). The equals check is case-sensitive, so
                        // "boolean" takes the string path, as does a key mapped to null.
                        if (keyTypes.containsKey(key)) {
                            String type = keyTypes.get(key);
                            if (type != null && type.equals("Boolean")) {
                                // Values already set for Asana API keys are not overwritten
                                if (Configuration.isAsanaApiKey(key) && ConfigurationManager.hasBooleanValue(key)) {
                                    fl.a_2.a.d("The key %s is already exists", key);
                                    continue;
                                }
                                fl.a_2.a.d("Setting %s as boolean", key);
                                ConfigurationManager.set(key, firebaseRemoteConfig.c(key));
                                continue;
                            }
                            // Non-boolean typed keys follow the same keep-existing rule, but
                            // checked with hasStringValue.
                            if (Configuration.isAsanaApiKey(key) && ConfigurationManager.hasStringValue(key)) {
                                fl.a_2.a.d("The key %s is already exists", key);
                                continue;
                            }
                            fl.a_2.a.d("Setting %s as string", key);
                        } else {
                            fl.a_2.a.d("Setting %s as default string", key);
                        }
                        ConfigurationManager.set(key, firebaseRemoteConfig.f(key));
                    }
                    // Resumes only after the loop has handled every key.
                    cancellableContinuation.resumeWith(Unit.INSTANCE);
                } else {
                    fl.a_2.a.d("firebase remote exception");
                }
            }
        }).a(new OnCanceledListener() {
            @Override
            public final void onCanceled() {
                cancellableContinuation.r(null);
            }
        }).d(new OnFailureListener() {
            @Override
            public final void onFailure(Exception exception) {
                fl.a_2.a.d("firebase remote exception " + exception.getMessage());
                // Resumes with the same Unit as the success path, so no exception reaches the
                // caller through this listener.
                cancellableContinuation.resumeWith(Unit.INSTANCE);
            }
        });
        // Follows the Kotlin suspend convention: returning COROUTINE_SUSPENDED tells the caller
        // that the result will arrive later through the continuation, and any other value means
        // Unit is returned at once.
        Object t = cancellableContinuation.t();
        if (t == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return t;
        }
        return Unit.INSTANCE;
    }

    @Inject
    public StartupRepositoryImpl(FirebaseRemoteConfig firebaseRemoteConfig2) {
        this.firebaseRemoteConfig = firebaseRemoteConfig2;
    }
}
