/*
 * Builds a new User from the GoogleSignInAccount in a sign-in Task, copying email, Google id, id
 * token, given name and family name.
 */
package com.lorbetra.welvolor.user.googlesignin

import com.lorbetra.welvolor.user.User
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task

class GoogleSignInUseCaseImpl : GoogleSignInUseCase{

    override fun getUserFromGoogleSignInAccountTask(googleSignInAccountTask: Task<GoogleSignInAccount>): User{

        // Reading result throws if the Task has not completed or has failed, so callers must pass
        // a finished, successful task.
        val account: GoogleSignInAccount? = googleSignInAccountTask.result
        val newUser = User()
        // TODO do we have null check for strings when creating a new user?
        if(account?.email != null){
            newUser.email = account!!.email
        }
        if(account?.id != null){
            newUser.googleId = account!!.id
        }
        if(account?.idToken != null){
            newUser.googleIdToken = account!!.idToken
        }
        if(account?.givenName != null){
            newUser.firstName = account!!.givenName
        }
        if(account?.familyName != null){
            newUser.lastName = account!!.familyName
        }
        if(account?.idToken != null){
            newUser.googleIdToken = account!!.idToken
        }

        return newUser
    }
}
