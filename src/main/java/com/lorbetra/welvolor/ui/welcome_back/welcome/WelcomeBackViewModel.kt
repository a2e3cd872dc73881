/*
 * Resolves the title's first name once, when the view model is created, and exposes it as
 * LiveData. The name comes from the cached user, else from a profile fetched by user id, else it
 * is empty. The view model also records the continue click by saving a show date and sending an
 * analytics event.
 */
package com.lorbetra.welvolor.ui.welcome_back.welcome

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.net.dataOrNull
import com.lorbetra.welvolor.profile.apiclient.ProfileManager
import com.lorbetra.welvolor.user.UserRepository
import kotlinx.coroutines.launch

class WelcomeBackViewModel(
    private val userRepository: UserRepository,
    private val profileManager: ProfileManager,
    private val sendEvent: SendEvent,
) : ViewModel() {

    data class ViewState(val userName: String = "")

    private val _uiState = MutableLiveData(ViewState())
    /**
     * Emits only changed names, so observers get the initial "" once, and a later fallback to ""
     * emits nothing.
     */
    val nameChange: LiveData<String> =
        _uiState.map { it.userName }.distinctUntilChanged()

    init {
        loadUser()
    }

    fun goToWelcomeBack() {
        userRepository.saveWelcomeBackShowDate()
        val event = mapOf(
            "eventType" to "click",
            "clickType" to "navigationClick",
            "screenName" to "wbfWelcome",
            "elementName" to "continue",
            "elementType" to "button"
        )
        sendEvent.sendSnowplowEvent(event)
    }

    fun loadUser() {
        viewModelScope.launch {
            val repoUser = userRepository.getCachedUser()
            // A cached first name ends the lookup, while a missing user or name falls through to
            // the network path.
            repoUser?.firstName?.let {
                _uiState.value = _uiState.value?.copy(userName = it)
                return@launch
            }
            val userId = userRepository.getUserId().dataOrNull()
            if (userId == null) {
                _uiState.value = _uiState.value?.copy(userName = "")
                return@launch
            }
            val profile = profileManager.getUserProfile(userId).dataOrNull()
            // A missing profile or first name leaves the title name empty.
            _uiState.value = _uiState.value?.copy(userName = profile?.firstName ?: "")
        }
    }
}
