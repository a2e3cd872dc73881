/*
 * Lets a parent screen show an onboarding step named by a tag.
 */
package com.lorbetra.welvolor

interface DaypartProgressiveOnboarding {
    interface Parent {
        fun showStep(tag: String)
    }

}
