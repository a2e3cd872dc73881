package com.lorbetra.welvolor.signup

import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.core.net.dataOrNull
import com.lorbetra.welvolor.rx.repository.SuperRepository
import com.lorbetra.welvolor.user.LoginProvider
import com.lorbetra.welvolor.user.UserRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class EmailSignupStepsPresenter @Inject constructor(superRepository: SuperRepository) :
    CoroutineScope,
    EmailSignupContract.Presenter {

    /**
     * Null between detach and attach, so view calls do nothing then.
     */
    private var view: EmailSignupContract.View? = null

    private val userRepository: UserRepository by lazy { superRepository.userRepository }
    private var job: Job = Job()
    /**
     * Launched coroutines run on the main thread. Cancelling job in detach cancels every one of
     * them.
     */
    override val coroutineContext: CoroutineContext = job + Dispatchers.Main

    /**
     * @return availableLoginProviders, if empty list that means we can sign him up so program does
     * that. If there are providers like Facebook or Google that we know, we show option for user
     * to use those or ask for password if it was email login.
     */
    private suspend fun getAvailableLoginProviders(email: String): Result<List<LoginProvider>> =
        suspendCoroutine { continuation ->
            userRepository.getAvailableLoginProviders(email).subscribe(
                { continuation.resume(Success(it.getAvailableLoginMethods())) },
                { continuation.resumeWithException(it) }
            )
        }

    /**
     * The checks run in this order, so Email wins over Facebook, then Google, then Apple. A list
     * containing none of these does nothing.
     */
    private fun handleDifferentLoginProviders(email: String, result: List<LoginProvider>?) {
        when {
            // no data, the request did not succeed
            result == null -> view?.showPleaseTryAgain()

            result.contains(LoginProvider.Email) -> view?.goToAskPasswordScreenForLogin(email)
            result.contains(LoginProvider.Facebook) -> view?.showUserCreatedWithSocial(email, LoginProvider.Facebook)
            result.contains(LoginProvider.Google) -> view?.showUserCreatedWithSocial(email, LoginProvider.Google)

            // Apple login can't be used here, so ask for a different method
            result.contains(LoginProvider.Apple) -> view?.showUserCreatedWithUnavailableMethod(email)
        }
    }

    override fun attach(view: EmailSignupContract.View) {
        this.view = view
    }

    fun checkIfEmailSignUpPossible(email: String, onFinished: (Boolean) -> Unit) {
        launch {
            val result = try {
                getAvailableLoginProviders(email).dataOrNull()
            } catch (e: Exception) {
                null
            }
            // An empty list means no account exists for this email, so sign-up goes ahead. Null or
            // a non-empty list goes to the else branch.
            if (result != null && result.isEmpty()) {
                view?.continueWithSignUpSteps()
                // Skips the callback if detach cancelled the scope while the request was running.
                if (isActive) onFinished(false)

            } else {
                if (isActive) onFinished(true)
                handleDifferentLoginProviders(email, result)
            }
        }
    }

    override fun detach() {
        view = null
        // coroutineContext keeps this Job, so after this any launch is cancelled at once, even if
        // attach is called again.
        job.cancel()
    }
}
