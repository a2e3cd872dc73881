/*
 * Declares the conversion of a Google sign-in account Task into the app's User model.
 */
package com.lorbetra.welvolor.user.googlesignin

import com.lorbetra.welvolor.user.User
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task

interface GoogleSignInUseCase{

    fun getUserFromGoogleSignInAccountTask(googleSignInAccountTask: Task<GoogleSignInAccount>): User
}
