/*
 * Runs the login step where the user types an email address. Each text change asks EmailRepository
 * for suggestions and shows them in a RecyclerView, and tapping a suggestion fills the field. The
 * Next button starts a timing trace and validates the address locally. If it passes, the button is
 * locked behind a progress bar and the lowercased address goes to the host's login presenter,
 * whose callback unlocks the button and stops the trace. The host is captured in onAttach only
 * when the activity implements LoginContract.View; otherwise every host call is skipped.
 */
package com.lorbetra.welvolor.ui.onboarding.login.enteremail

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.extentions.isEmail
import com.lorbetra.welvolor.core.extentions.showMessage
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.resolveColor
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.core.utils.dip
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum
import com.lorbetra.welvolor.ui.onboarding.login.LoginContract
import com.lorbetra.welvolor.ui.onboarding.login.enteremail.domain.EmailRepository
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

import timber.log.Timber

import java.util.Locale

class EnterEmailFragment : Fragment(R.layout.fragment_login_email) {

    companion object {
        private const val SCREEN_NAME = "loginEmail"

    }
    /**
     * Stays null when the host activity does not implement LoginContract.View, so every use goes
     * through a safe call.
     */
    private var parent: LoginContract.View? = null
    private val emailRepository by lazy {
        EmailRepository()
    }

    /**
     * Built on first use in initViews; tapping a suggestion row calls selectEmail with that
     * address.
     */
    private val adapter by lazy {
        AsyncListDifferDelegationAdapter(
            AutoCompleteDiff(),
            AutoCompletionEmailAdapterKt.autocompleteEmailAdapterDelegate(::selectEmail)
        )
    }

    /**
     * initViews and setupListeners both call requireView, so they can only run once the view
     * exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupListeners()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        parent = context as? LoginContract.View
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels a pending check because onEmailCheckFinish calls requireView, which throws once
        // the view is destroyed.
        parent?.loginPresenter?.cancelCheckEmailJob()
    }

    override fun onResume() {
        super.onResume()
        parent?.sendScreenViewEvent(SCREEN_NAME)
    }

    private fun initViews() {
        val rv = requireView().findViewById<RecyclerView>(R.id.autoCompletionRv)
        rv.adapter = adapter
        // Both spacing values are given in dp and converted to pixels for the current screen
        // density.
        rv.addItemDecoration(
            AutoCompletionEmailDecorator(
                rv.context.dip(16),
                rv.context.dip(12)
            )
        )
    }

    private val emailTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        // Refreshes suggestions on every change, including changes made by setText, which is why
        // selectEmail detaches this watcher first.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            searchEmail(s.toString())
        }
    }

    private fun setupListeners() {
        requireView().findViewById<EditText>(R.id.loginEmailEt)
            .addTextChangedListener(emailTextWatcher)

        requireView().findViewById<Button>(R.id.nextButton).setOnClickListener {
            onNextButtonClicked()
        }

        requireView().findViewById<ImageView>(R.id.email_back_button).setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Only Button views are restyled; any other View passes through unchanged. Both arguments are
     * color resource ids, and the background is applied as a tint list.
     */
    private fun changeButtonStyle(
        view: View,
        backgroundColorId: Int,
        textColor: Int
    ) {
        val drawable = ColorStateList.valueOf(view.resolveColor(backgroundColorId))
        if(view is Button) {
            view.setTextColor(view.resolveColor(textColor))
            view.backgroundTintList = drawable
        }
    }

    private fun isValidEmail(email: String?): Boolean {
        var isValidEmail = false
        if (email == null || email.isEmpty()) {
            isValidEmail = false
        } else if (!email.isEmail()) {
            isValidEmail = false
        } else if (email.endsWith(".con", true)) {
            isValidEmail = false
        } else if (email.contains("gmial", true)) {
            isValidEmail = false
        } else if (email.contains("hotmial", true)) {
            isValidEmail = false
        } else {
            isValidEmail = true
        }
        return isValidEmail
    }

    private fun onNextButtonClicked() {
        // The trace starts before validation, so both branches must stop it: the invalid branch
        // does so immediately, and the valid branch does so in hideEmailChecking.
        parent?.startTracing(TracingOfTimeNamingEnum.LOGIN_ENTER_EMAIL)
        if (isValidEmail(requireView().findViewById<EditText>(R.id.loginEmailEt).text.toString())) {
            showEmailChecking()
            // The address is lowercased with the default locale before sending, and the callback
            // receives whether it was found.
            parent?.loginPresenter?.checkIfEmailLoginPossible(
                requireView().findViewById<EditText>(R.id.loginEmailEt).text.toString().lowercase(Locale.getDefault())
            ) {
                onEmailCheckFinish(it)
            }
        } else {
            (requireActivity() as? AppCompatActivity)?.showMessage(R.string.a_enter_valid_email)
            parent?.stopTracing(SCREEN_NAME, TracingOfTimeNamingEnum.LOGIN_ENTER_EMAIL)
        }
    }

    private fun searchEmail(query: String) {
        adapter.setItems(emailRepository.searchEmails(query))
    }

    /**
     * The watcher is detached during setText so filling in a chosen address does not start a new
     * search; the cursor is then moved to the end of the text.
     */
    private fun selectEmail(email: String) {
        requireView().findViewById<EditText>(R.id.loginEmailEt).removeTextChangedListener(emailTextWatcher)
        requireView().findViewById<EditText>(R.id.loginEmailEt).setText(email)
        requireView().findViewById<EditText>(R.id.loginEmailEt).addTextChangedListener(emailTextWatcher)
        requireView().findViewById<EditText>(R.id.loginEmailEt).setSelection(email.length)
    }

    /**
     * The found flag is only logged; this method just ends the loading state.
     */
    private fun onEmailCheckFinish(wasEmailFound: Boolean) {
        Timber.d("wasEmailFound : $wasEmailFound")
        hideEmailChecking()
    }

    /**
     * Greys out and disables the Next button while the check runs, so a second tap cannot start
     * another check.
     */
    private fun showEmailChecking() {
        requireView().findViewById<ProgressBar>(R.id.progressBar_loading).visible()
        changeButtonStyle(
            requireView().findViewById<Button>(R.id.nextButton),
            R.color.c5grey,
            R.color.white)
        requireView().findViewById<Button>(R.id.nextButton).isEnabled = false
        requireView().findViewById<Button>(R.id.nextButton).isClickable = false
        requireView().findViewById<Button>(R.id.nextButton).invalidate()
    }

    /**
     * Reverses showEmailChecking and ends the trace started in onNextButtonClicked.
     */
    private fun hideEmailChecking() {
        requireView().findViewById<ProgressBar>(R.id.progressBar_loading).gone()
        changeButtonStyle(
            requireView().findViewById<Button>(R.id.nextButton),
            R.color.colorAccent,
            R.color.white)
        requireView().findViewById<Button>(R.id.nextButton).isEnabled = true
        requireView().findViewById<Button>(R.id.nextButton).isClickable = true
        requireView().findViewById<Button>(R.id.nextButton).invalidate()
        parent?.stopTracing(SCREEN_NAME, TracingOfTimeNamingEnum.LOGIN_ENTER_EMAIL)
    }
}
