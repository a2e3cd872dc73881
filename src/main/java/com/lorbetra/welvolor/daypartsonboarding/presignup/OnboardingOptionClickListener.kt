/*
 * Callback a question fragment implements to learn which option index was tapped.
 */
package com.lorbetra.welvolor.daypartsonboarding.presignup

interface OnboardingOptionClickListener {
  fun onOptionClicked(position: Int)
}
