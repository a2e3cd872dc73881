/*
 * Base for onboarding pager pages that refreshes the UI and reports a screen view to the host only
 * once a page is both started and visible to the user. Two flags track these states, and whichever
 * of onStart or setUserVisibleHint comes second triggers the refresh.
 */
package com.lorbetra.welvolor.verticalOnboarding

import android.content.Context

import androidx.fragment.app.Fragment

import com.lorbetra.welvolor.healthyOnboarding.presignup.PreSignupOnboarding

abstract class SignupPagerFragment : Fragment() {
    abstract val SCREEN_NAME: String
    abstract val SCREEN_CONTENT_TYPE: String?
    abstract var SCREEN_CONTENT_ID: String?

    abstract fun updateUI()

    var parent: PreSignupOnboarding.View? = null

    private var isFragmentVisible: Boolean = false
    private var isFragmentStarted: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves parent null if the host does not implement the View, so screen
        // views are then not reported.
        parent = (context as? PreSignupOnboarding.View)
    }

    override fun onDetach() {
        super.onDetach()
        parent = null
    }

    override fun onStart() {
        super.onStart()
        isFragmentStarted = true
        // important to check if isFragmentVisible,
        // because setUserVisibleHint could be triggered before onStart.
        if (isFragmentVisible) {
            updateUI()
            parent?.fragmentScreenView(SCREEN_NAME, SCREEN_CONTENT_TYPE, SCREEN_CONTENT_ID)
        }
    }

    override fun onStop() {
        super.onStop()
        // Once cleared, a later visibility hint waits for the next onStart before refreshing.
        isFragmentStarted = false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // This is stored even when false, so a page hidden before it starts is not refreshed in
        // onStart.
        isFragmentVisible = isVisibleToUser
        if (isVisibleToUser && isFragmentStarted) {
            updateUI()
            parent?.fragmentScreenView(SCREEN_NAME, SCREEN_CONTENT_TYPE, SCREEN_CONTENT_ID)
        }
    }


}
