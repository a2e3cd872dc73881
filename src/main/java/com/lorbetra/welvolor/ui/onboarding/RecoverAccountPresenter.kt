/*
 * All sign-in paths end in signedIn, which stores the credentials, fetches the user and hands it
 * to onUserLoaded. onUserLoaded then loads the profile in a coroutine before leaving for the
 * dashboard. Rx subscriptions live in disposables and are cleared on detach. The coroutine scope
 * is rebuilt on each attach and cancelled on detach, so callbacks stop reaching a detached view.
 * Every request failure goes through onError.
 */
package com.lorbetra.welvolor.ui.onboarding

import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.db.Database
import com.lorbetra.welvolor.model.message.error.net.BadRequestMessage
import com.lorbetra.welvolor.model.message.error.net.HttpErrorMessage
import com.lorbetra.welvolor.model.message.error.net.NotFoundMessage
import com.lorbetra.welvolor.paywall.PayWall
import com.lorbetra.welvolor.profile.apiclient.ProfileManager
import com.lorbetra.welvolor.profile.toProfileUiModel
import com.lorbetra.welvolor.rx.repository.SuperRepository
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import com.lorbetra.welvolor.ui.BasePresenter
import com.lorbetra.welvolor.user.ChangeUserUseCase
import com.lorbetra.welvolor.user.User
import com.lorbetra.welvolor.user.net.requests.LoginRequest
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.util.Locale

/**
 * Recovers an existing account: asks the backend to mail a password, signs in with mail and
 * password, with a Facebook id or with the id and token of a recovery link, then stores the user
 * as the signed-in one and leads to the dashboard.
 */
class RecoverAccountPresenter(
    superRepository: SuperRepository,
    remoteConfig: FirebaseRemoteConfig,
    tokenProvider: TokenProvider,
    private val database: Database,
    private val changeUserUseCase: ChangeUserUseCase,
    private val profileManager: ProfileManager,
    private val payWall: PayWall
) : BasePresenter<OnboardingListener>(superRepository, remoteConfig, tokenProvider) {

    /**
     * The scope is created here so one exists before the first attach. It is replaced on each
     * attach because a cancelled scope cannot start new coroutines.
     */
    private var scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * clear() disposes the current subscriptions but leaves the container usable, so requests
     * after a reattach can still be added.
     */
    private val disposables = CompositeDisposable()

    override fun getLogTag(): String = "RecoverAccountPresenter"

    override fun onViewAttached() {
        super.onViewAttached()
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }

    override fun onViewDetached() {
        super.onViewDetached()
        // Disposing stops pending sign-in chains before they call back into the detached view.
        disposables.clear()
        scope.cancel()
    }

    /**
     * The button stays disabled until the request answers either way.
     */
    fun requestPasswordRecovery(email: String) {
        view?.disableRequestButton()
        disposables.add(
            superRepository.userRepository.requestPassword(email.lowercase(Locale.getDefault())).subscribe(
                { response ->
                    view?.enableRequestButton()
                    if (response.isSuccessful) view?.showPasswordLogin() else view?.clearEmailField()
                },
                { error ->
                    view?.enableRequestButton()
                    onError(error)
                }
            )
        )
    }

    fun executeManualLogin(email: String, password: String) {
        login(LoginRequest(email.lowercase(Locale.getDefault()), password))
    }

    fun executeFacebookLogin(facebookUserId: String) {
        // Facebook sign-in sends no email or password, only the Facebook id.
        login(LoginRequest(null, null, facebookId = facebookUserId))
    }

    /** The id and token of a recovery link stand for a sign-in. */
    fun executeAutomaticLogin(id: Long, token: String) {
        // This response carries no AB token or language, so signedIn gets null for both.
        disposables.add(
            superRepository.userRepository.getAppToken(id, token).subscribe(
                { response -> signedIn(response.id, response.app_token, null, null) },
                { error -> onError(error) }
            )
        )
    }

    private fun login(request: LoginRequest) {
        // The login2 response supplies the user id and token along with the user's AB token and
        // language.
        disposables.add(
            superRepository.userRepository.login2(request).subscribe(
                { response -> signedIn(response.user.id, response.token, response.user.abToken, response.user.language) },
                { error -> onError(error) }
            )
        )
    }

    /**
     * The new user and the id and token are stored before showUser is requested.
     */
    private fun signedIn(id: Long, token: String, abToken: String?, language: String?) {
        changeUserUseCase.saveNewUser(id, abToken, token, false, language)
        database.setId(id)
        database.setToken(token)
        // take(1) ends the subscription after the first user, so onUserLoaded runs once even if
        // showUser emits again.
        disposables.add(
            superRepository.userRepository.showUser(id).take(1).subscribe(
                { user -> onUserLoaded(user) },
                { error -> onError(error) }
            )
        )
    }

    private fun onUserLoaded(user: User) {
        // The pay wall opens only for an existing, uncancelled latest subscription. No
        // subscription or a cancelled one leaves isOpen false.
        payWall.isOpen = user.latestSubscription != null && !user.latestSubscription.canceled
        // The view hears about the user before the profile request starts.
        view?.onUserCreated(user)
        scope.launch {
            val result = profileManager.getUserProfile(user.id)
            // A failed profile load skips onProfileLoaded but still shows the info message and
            // opens the dashboard.
            if (result is Success) {
                view?.onProfileLoaded(user.id, result.data.toProfileUiModel())
            }
            view?.showInfoMessage()
            view?.finishAndOpenDashboard()
        }
    }

    private fun onError(error: Throwable) {
        // The generic handler runs first for every error, and then the view gets a specific
        // callback.
        genericErrorHandler(error)
        if (error is HttpException) {
            // The view callback depends on the message type HttpErrorMessage.get returns. Types
            // other than bad request and not found, for example from a 500 response, go to
            // onErrorCode with the status code.
            when (val message = HttpErrorMessage.get(error)) {
                is BadRequestMessage -> view?.onBadRequestMessage(message)
                is NotFoundMessage -> view?.onNotFoundMessage(message)
                else -> view?.onErrorCode(error.code(), error.message())
            }
        } else {
            // Errors that are not HTTP errors, such as an IOException, report code 0.
            view?.onErrorCode(0, error.message)
        }
    }
}
