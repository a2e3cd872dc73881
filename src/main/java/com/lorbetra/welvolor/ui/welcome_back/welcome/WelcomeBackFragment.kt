/*
 * Shows a welcome-back title with the user's first name and a continue button that records the
 * visit, then asks the hosting activity to advance. Injection runs before the first viewModel
 * read, since the lazy delegate needs viewModelFactory.
 */
package com.lorbetra.welvolor.ui.welcome_back.welcome

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.extentions.setDebounceClickListener
import com.lorbetra.welvolor.ui.welcome_back.NextListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import javax.inject.Inject

class WelcomeBackFragment : Fragment(R.layout.welcome_back_fragment) {
    @Inject
    lateinit var viewModelFactory: WelcomeBackVmFactory

    /**
     * Created on first access using the injected factory, so reading it before inject() would hit
     * an uninitialized lateinit.
     */
    private val viewModel: WelcomeBackViewModel by viewModels { viewModelFactory }

    private fun initListeners() {
        val view = requireView()
        val continueBtn = view.findViewById<MaterialButton>(R.id.welcomeBackContinueBtn)
        continueBtn.setDebounceClickListener {
            viewModel.goToWelcomeBack()
            val activity = requireActivity()
            // If the host does not implement NextListener, the click is still recorded but the
            // screen does not advance.
            if (activity is NextListener) {
                activity.goNext()
            }
        }
    }

    private fun renderWelcomeName(name: String) {
        val title = requireView().findViewById<MaterialTextView>(R.id.welcomeBackTitle)
        title.text = getString(R.string.wbf_welcome_title, name)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        App.getAppComponent().inject(this)
        initListeners()
        viewModel.nameChange.observe(viewLifecycleOwner) {
            renderWelcomeName(it)
        }
    }
}
