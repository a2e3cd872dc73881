/*
 * Runs the password step of a login flow inside a host that implements LoginContract.View, which
 * is captured in onAttach and supplies the presenter. The email and an optional social login
 * provider key come from the fragment arguments. On submit, a non-empty password switches the
 * screen to a busy state and is passed to the presenter with the email and provider. The
 * presenter's callback then restores the button. The reset-password text asks the presenter for a
 * password reset, and the back icon triggers the activity's back handling.
 */
package com.lorbetra.welvolor.ui.onboarding.login.fragments

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.extentions.resolveColor
import com.lorbetra.welvolor.core.extentions.showMessage
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.ui.onboarding.login.LoginContract
import com.lorbetra.welvolor.user.LoginProvider
import com.lorbetra.welvolor.user.resolveLoginProviderByKey
import timber.log.Timber

class EnterPasswordFragment : Fragment() {
  private var parent: LoginContract.View? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // A host that does not implement the contract leaves parent null, so every presenter call and
    // screen event below is skipped.
    this.parent = context as? LoginContract.View
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.fragment_login_password, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupListeners()
  }

  override fun onResume() {
    super.onResume()
    // Sent on every resume, so coming back to this screen logs another view event.
    parent?.sendScreenViewEvent(SCREEN_NAME)
  }

  private fun setupListeners() {
    requireView().findViewById<TextView>(R.id.text_reset_password)
      .setOnClickListener { parent?.loginPresenter?.requestPassword(getEmailForLogin()) }
    requireView().findViewById<Button>(R.id.nextButton).setOnClickListener {
      onLoginButtonClicked()
    }
    requireView().findViewById<ImageView>(R.id.password_back_button).setOnClickListener {
      requireActivity().onBackPressed()
    }
  }

  private fun onLoginButtonClicked() {
    // The password is read from the loginEmailEt field; only emptiness is rejected, so a
    // whitespace-only value passes.
    if (isValidPassword(requireView().findViewById<EditText>(R.id.loginEmailEt).text.toString()))
      // The busy state is applied before the presenter call, so the button is already disabled
      // when the request starts.
      showPasswordChecking().also {
        parent?.loginPresenter?.doLoginWithPassword(
          getEmailForLogin(),
          requireView().findViewById<EditText>(R.id.loginEmailEt).text.toString(),
          getSocialLoginProviderToLink()
        ) { wasLoginSuccessful -> onPasswordCheckingFinished(wasLoginSuccessful) }
      }
    else {
      (requireActivity() as? AppCompatActivity)?.showMessage(R.string.a_please_enter_password)
    }
  }

  private fun changeButtonStyle(
    button: View,
    @ColorRes backgroundColorId: Int,
    @ColorRes textColorId: Int
  ) {
    // The tint is one solid color for all states; views that are not a Button are left unchanged.
    val colorStateList =
      ColorStateList.valueOf(button.resolveColor(backgroundColorId))
    (button as? Button)?.let {
      it.setTextColor(it.resolveColor(textColorId))
      it.backgroundTintList = colorStateList
    }
  }

  private fun isValidPassword(password: String): Boolean {
    return password.isNotEmpty()
  }

  private fun showPasswordChecking() {
    requireView().findViewById<ProgressBar>(R.id.progressBar_loading).visible()
    changeButtonStyle(requireView().findViewById(R.id.nextButton), R.color.c5grey, R.color.white)
    // Disabling the button blocks a second submission while a check is pending.
    requireView().findViewById<Button>(R.id.nextButton).isEnabled = false
    requireView().findViewById<Button>(R.id.nextButton).isClickable = false
    requireView().findViewById<Button>(R.id.nextButton).invalidate()
  }

  private fun hidePasswordChecking() {
    requireView().findViewById<ProgressBar>(R.id.progressBar_loading).gone()
    changeButtonStyle(
      requireView().findViewById(R.id.nextButton), R.color.colorAccent, R.color.white
    )
    requireView().findViewById<Button>(R.id.nextButton).isEnabled = true
    requireView().findViewById<Button>(R.id.nextButton).isClickable = true
    requireView().findViewById<Button>(R.id.nextButton).invalidate()
  }

  /**
   * The success flag is only logged, and the button is restored whether login succeeded or failed.
   */
  private fun onPasswordCheckingFinished(wasLoginSuccessful: Boolean) {
    Timber.d("wasLoginSuccessful : $wasLoginSuccessful")
    hidePasswordChecking()
  }

  /**
   * A missing argument yields an empty email rather than null.
   */
  private fun getEmailForLogin() = arguments?.getString(EMAIL_FOR_LOGIN).orEmpty()
  private fun getSocialLoginProviderToLink(): LoginProvider? =
    resolveLoginProviderByKey(arguments?.getString(SOCIAL_LOGIN_METHOD, "").orEmpty())

  /**
   * Argument keys the caller must use when building this fragment's Bundle.
   */
  companion object {
    const val EMAIL_FOR_LOGIN = "emailForLogin"
    const val SOCIAL_LOGIN_METHOD = "socialLogin"
    const val SCREEN_NAME = "loginPassword"
  }
}
