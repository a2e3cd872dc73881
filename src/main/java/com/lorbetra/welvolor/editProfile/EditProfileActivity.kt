/*
 * Android screen for editing the user's profile. Each field opens a ProfileDialog, and the value
 * the user confirms goes to the injected EditProfilePresenter. The EditProfileScreen overrides
 * fill the views, toggle one shared loading overlay and show toasts or snackbars. onCreate injects
 * dependencies, attaches this view, loads the profile and then wires the click listeners. Image
 * picking and Google Fit authorization both come back through onActivityResult and are told apart
 * by request code. Saving is triggered only from the options menu.
 */
package com.lorbetra.welvolor.editProfile

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.Gender
import com.lorbetra.welvolor.core.Goal
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.extentions.showMessage
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.core.utils.LocaleUpdater
import com.lorbetra.welvolor.ui.dialogs.DialogCallbacks
import com.lorbetra.welvolor.ui.dialogs.ProfileDialog
import com.lorbetra.welvolor.ui.utils.CompatSnackbar
import com.lorbetra.welvolor.ui.views.profile.BirthdayWheelView
import com.lorbetra.welvolor.ui.views.profile.SizeWheelView
import com.lorbetra.welvolor.ui.views.profile.WeightWheelView
import com.lorbetra.welvolor.util.ImageLoader

import java.io.File
import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_edit_profile.*

import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage

import timber.log.Timber

class  EditProfileActivity : AppCompatActivity(), EditProfileScreen {

    @Inject lateinit var navigator: Navigator
    @Inject lateinit var presenter: EditProfilePresenter
    @Inject lateinit var localeUpdater: LocaleUpdater

    /**
     * onActivityResult compares the request code with this value; any other code is handed to
     * EasyImage, whose chooser is opened with 123.
     */
    private val REQUEST_OAUTH_REQUEST_CODE = 131
    /**
     * Kept so setConnectedToGoogleFIt can dismiss it. It stays null until
     * displayConnectToGoogleFitManager runs, which is why it is only reached through ?. calls.
     */
    var googleFitDialog: Dialog? = null

    /**
     * Chooses the gender placeholder drawable that goes to ImageLoader with the URL or picked
     * file.
     */
    private fun getDrawableByGender(isFemale: Boolean): Int {
        return if (isFemale) R.drawable.profile_placeholder_female
        else R.drawable.profile_placeholder_male
    }

    /**
     * The views are synthetic lookups into activity_edit_profile, so this must run after
     * setContentView. onCreate calls it last, after the presenter is injected and attached.
     */
    private fun initializeClickEvents(){
        edit_password.setOnClickListener { onEditPasswordClicked() }
        edit_email.setOnClickListener { onEditEmailClicked() }
        user_first_name.setOnClickListener { onFirstNameClicked() }
        user_last_name.setOnClickListener { onLastNameClicked() }
        edit_gender.setOnClickListener { onGenderClicked() }
        edit_birthday.setOnClickListener { onBirthdayClicked() }
        edit_goal.setOnClickListener { onGoalClicked() }
        edit_height.setOnClickListener { onHeightClicked() }
        edit_weight.setOnClickListener { onWeightClicked() }
        edit_goalweight.setOnClickListener { onGoalWeightClicked() }

        image.setOnClickListener {onUploadNewImageClicked()}
        button_googlefit.setOnClickListener { presenter.requestGoogleFitInteraction() }
    }

    private fun initializeDependencies(){
        // Fills the @Inject lateinit fields. Reading navigator, presenter or localeUpdater before
        // this call throws UninitializedPropertyAccessException.
        App.getAppComponent().inject(this)
    }

    private fun onBirthdayClicked(){
        // The calendar is seeded with the stored birth date, so the wheel opens on the current
        // value.
        val birthDate = Calendar.getInstance()
        birthDate.time = presenter.getDateOfBirth()
        ProfileDialog.getChangeBirthdayDialog(this, birthDate, object:DialogCallbacks.SingleButtonCallback(){
            override fun onClick(dialog: AlertDialog) {
                super.onClick(dialog)
                Timber.d("Change birthdate.")
                // The wheel is fetched from the dialog. If it is missing, the change is only
                // logged and no update is sent.
                if (dialog.findViewById<View>(R.id.wheel_one) != null) {
                    val birthdayWheelView = dialog.findViewById<View>(R.id.wheel_one) as BirthdayWheelView
                    val date = birthdayWheelView.date
                    val birthdate = date.time
                    presenter.updateDateOfBirth(birthdate)
                } else {
                    Timber.d("But view is null :-|")
                }
            }
        }).show()
    }

    private fun onEditEmailClicked(){
        ProfileDialog.getChangeEmailDialog(this, edit_email.text.toString(), object: DialogCallbacks.SingleButtonCallback(){
            override fun onClick(input: String?) {
                super.onClick(input)
                // Only null and empty input are rejected here. Any non-empty text, even a
                // malformed address, goes to the presenter.
                if (input != null && input.length > 0){

                    presenter.updateEmail(input.toString())

                }else{
                    CompatSnackbar.make(root_constraint_layout, R.string.error_email_invalid, 1)
                }
            }
        }).show()
    }

    private fun onEditPasswordClicked(){
        // Two dialogs are chained. Confirming the first, with pwd1, opens the second, with pwd2.
        // The comparison happens in the inner callback, which captures pwd1 from the outer one.
        ProfileDialog.getChangePasswordDialog(this, R.string.profile_password,
                object: DialogCallbacks.SingleButtonCallback(){
                    override fun onClick(pwd1: String?) {
                        super.onClick(pwd1)

                        ProfileDialog.getChangePasswordDialog(this@EditProfileActivity, R.string.profile_password_repeat, object: DialogCallbacks.SingleButtonCallback(){
                            override fun onClick(pwd2: String?) {
                                super.onClick(pwd2)

                                // Checks run in this order: a null value shows the invalid
                                // message, a first entry under 6 characters shows the length
                                // message, and unequal entries show the mismatch message. For
                                // example, "abc12" typed twice fails on length before equality is
                                // checked.
                                if (pwd1 != null && pwd2 != null){
                                    if (pwd1.length < 6) {
                                        CompatSnackbar.make(root_constraint_layout, R.string.a_password_length, 1)
                                        return
                                    }
                                    if (pwd1 != pwd2) {
                                        CompatSnackbar.make(root_constraint_layout, R.string.error_password_must_be_equal, 1)
                                        return
                                    }

                                    if (pwd1 == pwd2){
                                        presenter.updatePassword(pwd1)
                                    }
                                }else{
                                    CompatSnackbar.make(root_constraint_layout, R.string.error_password_invalid, 1)
                                }
                            }
                        }).show()

                    }
                }).show()
    }

    private fun onFirstNameClicked(){
        ProfileDialog.getChangeFirstNameDialog(this,
                user_first_name.text.toString(),
                object: DialogCallbacks.SingleButtonCallback() {
                    // The first name is forwarded as typed, even when empty. The last-name handler
                    // drops empty input instead.
                    override fun onClick(input: String) {
                        super.onClick(input)
                        presenter.updateFirstName(input)
                    }
                }).show()
    }


    private fun onGenderClicked(){
        var position: Int

        // The dialog's preselected index comes from a case-insensitive match of the shown label
        // against the localized strings: female gives 0, male gives 1, and any other text,
        // including the empty-name placeholder, gives 2.
        position =
                if (getString(Gender.INSTANCE.getLOCALE_FEMALE()).equals(edit_gender.text.toString(), true)){
                    0
                }else{
                    if (getString(Gender.INSTANCE.getLOCALE_MALE()).equals(edit_gender.text.toString(), true)) 1
                    else 2
                }

        ProfileDialog.getChangeGenderDialog(this,
                position,
                object: DialogCallbacks.SingleButtonCallback(){
            override fun onClick(which: Int) {
                super.onClick(which)
                // Indexes map back to the codes "f", "m" and "other". Any other index sends
                // nothing.
                when (which){
                    0 -> presenter.updateGender("f")
                    1 -> presenter.updateGender("m")
                    2 -> presenter.updateGender("other")
                }
            }
        }).show()
    }

    private fun onGoalClicked() {
        // Index 0 is preselected only when the shown label equals the localized get-fit string.
        // Any other text preselects 1.
        val v = if (!getString(Goal.LOCALE_GET_FIT).equals(edit_goal.text.toString(), true)) 1 else 0
        ProfileDialog.getChangeGoalDialog(this, v, object: DialogCallbacks.SingleButtonCallback(){
            override fun onClick(which: Int) {
                super.onClick(which)
                Timber.d("changeGoal(which=%d)", which)
                // 0 is sent as "fitness" and 1 as "lose-weight". Other indexes are ignored.
                when (which){
                    0 -> presenter.updateGoal("fitness")
                    1 -> presenter.updateGoal("lose-weight")
                }
            }
        }).show()
    }

    private fun onGoalWeightClicked() {
        // The dialog is seeded with the current goal weight and the user's weight unit.
        ProfileDialog.getChangeWeightGoalDialog(this,
                presenter.getGoalWeight(),
                presenter.getWeightType(),
                object: DialogCallbacks.SingleButtonCallback(){
                    override fun onClick(dialog: AlertDialog) {
                        super.onClick(dialog)
                        val weightWheelView = dialog.findViewById<WeightWheelView>(R.id.wheel_one)
                        if (weightWheelView != null) {
                            // Only the value is sent, converted to Float. The unit shown on the
                            // wheel is not passed, unlike in onWeightClicked.
                            val weight = weightWheelView.selectedValue
                            presenter.updateWeightGoal(weight.toFloat())
                        }
                    }
                }, false).show()
    }

    private fun onHeightClicked() {
        ProfileDialog.getChangeHeightDialog(this,
                presenter.getUserHeight(),
                presenter.getHeightType(),
                object: DialogCallbacks.SingleButtonCallback() {
                    override fun onClick(dialog: AlertDialog) {
                        // This handler does not call super.onClick before reading the wheel,
                        // unlike the other dialog callbacks.
                        val sizeWheel = dialog.findViewById<SizeWheelView>(R.id.wheel_one)
                        if (sizeWheel != null) {
                            // The selected value is converted with Integer.valueOf and sent
                            // together with the unit chosen on the same wheel.
                            val height = Integer.valueOf(sizeWheel.selectedValue)
                            val unit = sizeWheel.selectedType
                            presenter.updateHeight(height, unit)
                        }
                    }
                }).show()

    }

    private fun onLastNameClicked() {
        ProfileDialog.getChangeLastNameDialog(this,
                user_last_name.text.toString(),
                object:  DialogCallbacks.SingleButtonCallback() {
                    override fun onClick(input: String) {
                        super.onClick(input)
                        // Empty input leaves the last name unchanged.
                        if (input.isNotEmpty()) {
                            presenter.updateLastName(input)
                        }
                    }
                }).show()
    }

    private fun onUploadNewImageClicked() {
        // The chooser result arrives in onActivityResult under request code 123 and is handled by
        // the EasyImage branch. If opening the chooser throws, a snackbar is shown and nothing
        // else happens.
        try {
            EasyImage.openChooserWithGallery(this@EditProfileActivity, getString(R.string.select_image), 123)
        }catch (e: Exception){
            CompatSnackbar.make(root_constraint_layout, R.string.error_profile_image_upload, 1)
        }
    }

    private fun onWeightClicked() {
        ProfileDialog.getChangeWeightDialog(this, presenter.getWeight(), presenter.getWeightType(),
                object: DialogCallbacks.SingleButtonCallback() {
                    override fun onClick(dialog: AlertDialog) {
                        super.onClick(dialog)
                        val weightWheelView = dialog.findViewById<WeightWheelView>(R.id.wheel_one)
                        if (weightWheelView != null) {
                            val weight = weightWheelView.selectedValue
                            // The weight is converted to Float and sent with the wheel's selected
                            // unit.
                            val weightWhole = weight.toFloat()
                            val unit = weightWheelView.selectedType
                            presenter.updateWeight(weightWhole, unit)
                        }
                    }
                }).show()
    }

    override fun continueNavitationAfterUpdate() {
        navigator.continueNavigationAfterProfileUpdate(this)
    }

    override fun displayConnectToGoogleFitManager() {
        // The dialog's click listener asks the presenter to connect, passing this activity. The
        // cancel listener does nothing, so cancelling just closes the dialog.
        googleFitDialog = ProfileDialog.getGoogleFitDialog(this,
                View.OnClickListener { presenter.connectToGoogleFit(this@EditProfileActivity) },
                DialogInterface.OnCancelListener {  })
        googleFitDialog?.show()
    }

    override fun displayDateOfBirth(dateOfBirth: Date) {
        // The date is formatted with the device's locale-specific short date format.
        edit_birthday.setText(DateFormat.getDateFormat(this).format(dateOfBirth))
    }

    override fun displayDisconnectFromGoogleFitManager() {

    }

    override fun displayEmail(email: String) {
        edit_email.setText(email)
    }

    override fun displayFailedToUpdateImage() {
        Toast.makeText(this, R.string.failed_to_update_profile_image, Toast.LENGTH_SHORT).show()
    }

    override fun displayFailedToUpdateProfile() {
        Toast.makeText(this, R.string.failed_to_update_profile, Toast.LENGTH_SHORT).show()
    }

    override fun displayFirstName(firstName: String) {
        // An empty name is replaced by a placeholder. The name dialogs prefill from this view's
        // text, so they then open showing that placeholder.
        if (firstName.length > 0){
            user_first_name.text = firstName
        }else{
            user_first_name.text = resources.getText(R.string.profile_first_name_empty)
        }
    }

    override fun displayGender(gender: String) {
        // onGenderClicked preselects its option by matching this localized label against the
        // female and male strings.
        edit_gender.setText(Gender.getLocalized(gender))
    }

    override fun displayGoalWeight(goalWeight: String, weightType: String) {
        // Value and unit are joined with a space, so "70" and "kg" become "70 kg".
        edit_goalweight.setText(goalWeight+" "+weightType)
    }

    override fun displayHeight(height: String, heightType: String) {
        edit_height.setText(height+" "+heightType)
    }

    override fun displayLastName(lastName: String) {
        if (lastName.length > 0){
            user_last_name.text = lastName
        }else{
            user_last_name.text = resources.getText(R.string.profile_last_name_empty)
        }
    }

    override fun displayPersonalGoal(goal: String) {
        // onGoalClicked compares this localized label with the get-fit string to pick its
        // preselected option.
        edit_goal.setText(Goal.getLocalized(goal))
    }

    override fun displayProfileImage(url: String, isFemale: Boolean) {
        ImageLoader.loadImageUrl(image, url, getDrawableByGender(isFemale))
    }

    override fun displaySuccessfullyUpdateImage() {
        Toast.makeText(this, R.string.successfully_updated_profile_image, Toast.LENGTH_SHORT).show()
    }

    override fun displaySuccessfullyUpdateProfile() {
        Toast.makeText(this, R.string.successfully_updated_profile, Toast.LENGTH_SHORT).show()
    }

    /**
     * The image upload, profile update and generic load messages all share constraint_loading. Any
     * hide method simply hides the overlay, whichever message it is showing.
     */
    override fun displayUpdateProfileImageProgress() {
        constraint_loading.visible()
        txt_loading.text = getString(R.string.uploading_profile_image)
    }

    override fun displayUpdatingProfileProgress() {
        constraint_loading.visible()
        txt_loading.text = getString(R.string.updating_profile)
    }

    override fun displayWeight(weight: String, weightType: String) {
        edit_weight.setText(weight+" "+weightType)
    }

    override fun hideProgress() {
        constraint_loading.gone()
    }

    override fun hideUpdateProfileImageProgress() {
        constraint_loading.gone()
    }

    override fun hideUpdatingProfileProgress() {
        constraint_loading.gone()
    }

    /**
     * Results are routed by request code: the Google Fit OAuth code gets its own handling, and
     * everything else goes to EasyImage.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_OAUTH_REQUEST_CODE){
            // On success the button switches to its disconnect text, the dialog is dismissed and
            // the presenter is told the status is true. Any other result, including a cancel, only
            // shows the error message.
            if (resultCode == Activity.RESULT_OK) {
                setConnectedToGoogleFIt()
                presenter.sendGoogleFitStatus(true)
            } else {
                showFailedToConnectToGoogleFit()
            }
        }else{
            // When an image is picked, it is shown right away from the local file, before the
            // presenter uploads it.
            EasyImage.handleActivityResult(requestCode, resultCode, data, this, object: DefaultCallback(){
                override fun onImagePicked(imageFile: File, source: EasyImage.ImageSource, type: Int) {
                    ImageLoader.loadImageUrl(image, imageFile, getDrawableByGender(presenter.isFemale()))
                    presenter.updateProfileImage(imageFile)
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)

        // The up arrow is turned on only when an action bar exists. Pressing it is handled in
        // onOptionsItemSelected.
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        // The order matters: injection must come before attachView, and the view must be attached
        // before loadProfile so the display callbacks have a target.
        initializeDependencies()
        presenter.attachView(this)
        presenter.loadProfile()
        initializeClickEvents()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit_profile, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the presenter release its resources after the activity is destroyed.
        presenter.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // All edits are submitted together through the save action. Home acts as back, so leaving
        // this way does not submit anything.
        if (id == R.id.action_save_profile) {
            presenter.submitUpdateProfile()
            return true
        } else if (id == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun setConnectedToGoogleFIt() {
        button_googlefit.setText(R.string.google_fit_disconnect)
        // If the Google Fit dialog was never shown, googleFitDialog is still null and nothing is
        // dismissed.
        googleFitDialog?.dismiss()
    }

    override fun setDisconnectedFromGoogleFit() {
        button_googlefit.setText(R.string.google_fit_connect)
    }

    /**
     * Not part of EditProfileScreen. It is called from onActivityResult when OAuth returns
     * anything but RESULT_OK.
     */
    fun showFailedToConnectToGoogleFit(){
        this.showMessage(getString(R.string.google_fit_error))
    }

    override fun showFailedToLoadProfile() {
        Toast.makeText(this, R.string.failed_to_load_profile, Toast.LENGTH_SHORT).show()
    }

    override fun showFailedToUpdatePassword() {
        Toast.makeText(this, R.string.failed_to_update_password, Toast.LENGTH_SHORT).show()
    }

    override fun showInvalidEmail() {
        // Shows the same snackbar that onEditEmailClicked shows for empty input.
        CompatSnackbar.make(root_constraint_layout, R.string.error_email_invalid, 1)
    }

    override fun showProgress() {
        constraint_loading.visible()
        txt_loading.text = getString(R.string.loading_please_wait)
    }

    override fun showSuccessfullyUpdatedUserPassword() {
        Toast.makeText(this, R.string.password_updated_successfully, Toast.LENGTH_LONG).show()
    }

    override fun updateAppLocale() {
        // Applies the updated locale to this activity through the injected LocaleUpdater.
        localeUpdater.updateLocale(this)
    }

}
