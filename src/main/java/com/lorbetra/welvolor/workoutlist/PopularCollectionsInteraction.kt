/*
 * Single callback for reacting when a popular collection's see-all control is pressed.
 */
package com.lorbetra.welvolor.workoutlist

interface PopularCollectionsInteraction {
    fun onSeeAllClicked()
}
