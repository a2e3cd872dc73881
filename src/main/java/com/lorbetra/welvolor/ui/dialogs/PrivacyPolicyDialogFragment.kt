/*
 * Shows the privacy policy layout as a frameless dialog that closes from its close button.
 * newInstance stores the caller's parent string in the arguments bundle. onActivityCreated reads
 * it back once the view exists, after onCreate has set the style and onCreateView has inflated the
 * layout.
 */
package com.lorbetra.welvolor.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.fragment.app.DialogFragment

import com.lorbetra.welvolor.R

class PrivacyPolicyDialogFragment : DialogFragment() {

    private lateinit var parent: String

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // parent is assigned only when the bundle holds a non-null string under PARENT; otherwise
        // the lateinit field stays unset.
        arguments?.let {
            it.getString(PARENT)?.let { parentValue ->
                parent = parentValue
            }
        }

        val closeBtn: ImageButton = requireView().findViewById(R.id.close_button)
        closeBtn.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built, so the dialog uses the app
        // theme without a frame.
        setStyle(STYLE_NO_FRAME, R.style.AppTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_privacy_policy, container, false)!!

    companion object {
        private const val PARENT = "parent"

        fun newInstance(parent: String?) =
            PrivacyPolicyDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(PARENT, parent)
                }
            }
    }
}
