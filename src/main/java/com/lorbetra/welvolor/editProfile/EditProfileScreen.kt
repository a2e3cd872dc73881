/*
 * Contract the edit-profile view implements: loading progress, filling in each stored profile
 * field, results of profile, password and image updates, navigation and locale refresh after an
 * update, and Google Fit connection state. The caller supplies display values already formatted as
 * strings.
 */
package com.lorbetra.welvolor.editProfile

import java.util.Date

interface EditProfileScreen {
    fun showProgress()
    fun hideProgress()

    fun displayEmail(email: String)
    fun showInvalidEmail()
    fun displayFirstName(firstName: String)
    fun displayLastName(lastName: String)
    fun displayProfileImage(url: String, isFemale: Boolean)
    fun showFailedToLoadProfile()
    /**
     * Weight comes as text with its unit as a separate string, so the caller does any unit
     * conversion.
     */
    fun displayWeight(weight: String, weightType: String)
    fun displayGoalWeight(goalWeight: String, weightType: String)
    fun displayHeight(height: String, heightType: String)
    fun displayPersonalGoal(goal: String)
    fun displayGender(gender: String)
    fun displayDateOfBirth(dateOfBirth: Date)

    /**
     * Separate from showProgress, so loading and saving can show different indicators.
     */
    fun displayUpdatingProfileProgress()
    fun hideUpdatingProfileProgress()
    fun displaySuccessfullyUpdateProfile()
    fun displayFailedToUpdateProfile()
    fun showSuccessfullyUpdatedUserPassword()
    fun showFailedToUpdatePassword()

    fun continueNavitationAfterUpdate()
    fun updateAppLocale()

    fun displayUpdateProfileImageProgress()
    fun hideUpdateProfileImageProgress()
    fun displaySuccessfullyUpdateImage()
    fun displayFailedToUpdateImage()

    fun displayConnectToGoogleFitManager()
    fun displayDisconnectFromGoogleFitManager()
    fun setConnectedToGoogleFIt()
    fun setDisconnectedFromGoogleFit()
}
