package com.lorbetra.welvolor.daypartsonboarding.actions.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.lorbetra.welvolor.daypartsonboarding.R

/**
 * The onboarding step between the wake-up time and the morning actions: it says what the daily
 * plan is made of, and next goes on to the morning actions.
 */
class DescriptionFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_description, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.next).setOnClickListener {
            findNavController().navigate(R.id.action_descriptionFragment_to_morningActionFragment)
        }
    }
}
