/*
 * Shows each string of a question's answer list as a button in a RecyclerView and reports the
 * tapped row's index to a listener. A tap disables the option buttons, starts a color animation on
 * the tapped one, and waits 300 ms before calling onOptionClicked with the holder's adapter
 * position.
 */
package com.lorbetra.welvolor.daypartsonboarding.presignup

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.daypartsonboarding.R
import com.lorbetra.welvolor.util.startColorAnimation

class OnboardingOptionsAdapter(private val options: List<String>, private val clickListener: OnboardingOptionClickListener) :
  RecyclerView.Adapter<OnboardingOptionsAdapter.OnboardingOptionsViewHolder>() {

  override fun getItemCount(): Int {
    return options.size
  }

  override fun onBindViewHolder(holder: OnboardingOptionsViewHolder, position: Int) {
    val option = options[position]
    holder.bind(option, clickListener)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingOptionsViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val view = inflater.inflate(R.layout.item_onboarding_quiz_option, parent, false)
    return OnboardingOptionsViewHolder(view)
  }

  class OnboardingOptionsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Runs for every bind, so a recycled holder has both its text and its click lambda replaced,
     * and the lambda captures the listener passed in here.
     */
    fun bind(option: String, clickListener: OnboardingOptionClickListener) {
      itemView.findViewById<Button>(R.id.onboarding_button_option).text = option
      itemView.findViewById<Button>(R.id.onboarding_button_option).setOnClickListener {
        // Disabling every option button stops further taps from queueing more delayed callbacks.
        it.isEnabled = false
        (itemView.parent as? ViewGroup)?.let { list ->
          for (i in 0 until list.childCount) {
            // Only rows currently attached as children of the list are disabled, because the loop
            // walks the parent view's children, not the options list.
            list.getChildAt(i).findViewById<Button>(R.id.onboarding_button_option)?.isEnabled = false
          }
        }
        startColorAnimation(itemView.context, it)
        // Report the click after 0.3 seconds
        Handler().postDelayed(
          Runnable {
            clickListener.onOptionClicked(adapterPosition)
          }, 300)
      }
    }

  }

}
