/*
 * Base for the question fragments. On each resume it casts the host to DaypartsPreSignupActivity,
 * stores it in parent, and logs a screen-view event under the subclass's SCREEN_NAME.
 */
package com.lorbetra.welvolor.daypartsonboarding.presignup.fragment

import androidx.fragment.app.Fragment
import com.lorbetra.welvolor.daypartsonboarding.presignup.DaypartsPreSignupActivity

 abstract  class DaypartPresignupFragment : Fragment() {
   abstract val SCREEN_NAME:String
   lateinit var parent: DaypartsPreSignupActivity

   override fun onResume() {
     super.onResume()
     parent =  activity as DaypartsPreSignupActivity
     parent.screnViewEventsFromFragments(SCREEN_NAME)
   }
 }
