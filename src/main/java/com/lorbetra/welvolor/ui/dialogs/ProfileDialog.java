/*
 * Factory methods for the profile editing dialogs, each returning a created but not yet shown
 * dialog. Text fields are delegated to GlobalDialog and report a String. Single-choice lists
 * report the picked index through onClick(int). Wheel views report the AlertDialog itself through
 * onClick(AlertDialog), so the receiver can read the wheel it finds under R.id.wheel_one. The
 * Google Fit prompt uses plain listeners instead of the callback.
 */
package com.lorbetra.welvolor.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.views.profile.BirthdayWheelView;
import com.lorbetra.welvolor.ui.views.profile.SizeWheelView;
import com.lorbetra.welvolor.ui.views.profile.WeightWheelView;

import timber.log.Timber;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public class ProfileDialog {

    public static Dialog getChangeBirthdayDialog(Context context, Calendar calendar,
                                                 final DialogCallbacks.SingleButtonCallback singleButtonCallback) {
        // The wheel gets R.id.wheel_one so that the callback, which only receives the dialog, can
        // find it again.
        BirthdayWheelView birthdayWheelView = new BirthdayWheelView(context);
        birthdayWheelView.setId(R.id.wheel_one);
        // post queues setDate to run on the UI thread once the view is attached, which happens
        // only after the dialog is shown.
        birthdayWheelView.post(() -> birthdayWheelView.setDate(calendar));
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setTitle(R.string.profile_date_of_birth);
        // Only the OK button is wired, so closing the dialog any other way never calls the
        // callback.
        return builder.setView(birthdayWheelView).setPositiveButton(R.string.alert_button_ok, (dialogInterface, i) -> {
            Timber.d("ProfileSettingsActivity -> we clicked ok.");
            singleButtonCallback.onClick((AlertDialog) dialogInterface);
        }).create();
    }

    public static Dialog getChangeEmailDialog(Context context, String email,
                                              final DialogCallbacks.SingleButtonCallback singleButtonCallback) {
        // The email label serves as both title and hint, and the input type asks for an email
        // keyboard; this code does no format check on the text it reports.
        return GlobalDialog.getEditTextDialog(context, R.string.profile_email, R.string.profile_email, email,
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, singleButtonCallback);
    }

    public static Dialog getChangeFirstNameDialog(Context context, String firstName,
                                                  final DialogCallbacks.SingleButtonCallback singleButtonCallback) {
        return GlobalDialog.getEditTextDialog(context, R.string.profile_first_name,
                R.string.onboarding_personaltraining_hint_your_first_name, firstName, singleButtonCallback);
    }

    /**
     * Single-choice lists keep the current pick in an AtomicInteger because the lambdas need an
     * effectively final holder. It starts at selectedIndex, so OK on an untouched list returns it
     * unchanged.
     */
    public static AlertDialog getChangeGenderDialog(Context context, int selectedIndex,
                                                    final DialogCallbacks.SingleButtonCallback singleButtonCallback) {
        final AtomicInteger atomicInteger = new AtomicInteger(selectedIndex);
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert);
        // The list listener only records the tap and reports nothing until OK, so tapping an item
        // and then backing out leaves the callback uncalled.
        builder.setSingleChoiceItems(R.array.profile_gender, selectedIndex, (dialogInterface, which) -> atomicInteger.set(which));
        builder.setTitle(R.string.profile_gender);
        // Example: opened with selectedIndex 1, the user taps item 2 and presses OK, so onClick(2)
        // runs; with selectedIndex -1 no item starts checked, and an untouched OK reports -1.
        return builder.setPositiveButton(R.string.alert_button_ok, (dialogInterface, which) -> singleButtonCallback.onClick(atomicInteger.get())).create();
    }

    public static Dialog getChangeGoalDialog(Context context, int selectedIndex,
                                             final DialogCallbacks.SingleButtonCallback singleButtonCallback) {
        // Same single-choice pattern as the gender list, over the profile_goals array.
        final AtomicInteger atomicInteger = new AtomicInteger(selectedIndex);
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setSingleChoiceItems(R.array.profile_goals, selectedIndex, (dialogInterface, which) -> atomicInteger.set(which));
        builder.setTitle(R.string.profile_goal);
        return builder.setPositiveButton(R.string.alert_button_ok, (dialogInterface, which) -> {
            singleButtonCallback.onClick(atomicInteger.get());
        }).create();
    }

    public static Dialog getChangeHeightDialog(Context context, float height, String unit,
                                               final DialogCallbacks.SingleButtonCallback singleButtonCallback) {
        SizeWheelView sizeWheelView = new SizeWheelView(context);
        sizeWheelView.setId(R.id.wheel_one);
        // The height is rounded and passed as text together with the unit as given, e.g. 175.6
        // becomes "176". Unlike the weight dialogs, the unit is not lower-cased here.
        sizeWheelView.post(() -> sizeWheelView.selectSize(String.valueOf(Math.round(height)), unit));
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setTitle(R.string.profile_height);
        return builder.setView(sizeWheelView).setPositiveButton(R.string.alert_button_ok, (dialogInterface, i) -> {
            singleButtonCallback.onClick((AlertDialog) dialogInterface);
        }).create();
    }

    public static Dialog getChangeLanguageDialog(Context context, int selectedIndex,
                                                 final DialogCallbacks.SingleButtonCallback singleButtonCallback) {
        // Same pattern for the language list; only the position in the profile_language array is
        // reported.
        final AtomicInteger atomicInteger = new AtomicInteger(selectedIndex);
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setSingleChoiceItems(R.array.profile_language, selectedIndex, (dialogInterface, which) -> atomicInteger.set(which));
        builder.setTitle(R.string.profile_language);
        return builder.setPositiveButton(R.string.alert_button_ok, (dialogInterface, which) -> {
            singleButtonCallback.onClick(atomicInteger.get());
        }).create();
    }

    public static Dialog getChangeLastNameDialog(Context context, String lastName,
                                                 final DialogCallbacks.SingleButtonCallback singleButtonCallback) {
        // Same as the first-name dialog but with the last-name title and hint; the current value
        // pre-fills the field.
        return GlobalDialog.getEditTextDialog(context, R.string.profile_last_name,
                R.string.onboarding_personaltraining_hint_your_last_name, lastName, singleButtonCallback);
    }

    public static Dialog getChangePasswordDialog(Context context, int titleRes,
                                                 final DialogCallbacks.SingleButtonCallback singleButtonCallback) {
        // titleRes is the title. The field always starts empty, so an existing password is
        // never shown.
        return GlobalDialog.getEditTextDialog(context, titleRes, R.string.profile_password, "",
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, singleButtonCallback);
    }

    public static Dialog getChangeWeightDialog(Context context, float weight, String unit,
                                               final DialogCallbacks.SingleButtonCallback singleButtonCallback) {
        WeightWheelView weightWheelView = new WeightWheelView(context);
        weightWheelView.setId(R.id.wheel_one);
        // unit must not be null. It is lower-cased with Locale.US so the unit string does not
        // change with the device locale. The weight is rounded, e.g. 70.4 becomes 70.
        weightWheelView.post(() -> weightWheelView.selectSize(Math.round(weight), unit.toLowerCase(Locale.US)));
        // This builder and the other weight builders pass no theme, so they take the context's
        // default alert dialog theme instead of the AppCompat light style the other dialogs here
        // use.
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.profile_weight);
        return builder.setView(weightWheelView).setPositiveButton(R.string.alert_button_ok, (dialogInterface, i) -> {
            singleButtonCallback.onClick((AlertDialog) dialogInterface);
        }).create();
    }

    /**
     * Identical to getChangeWeightDialog apart from the title; the callback receives the same kind
     * of dialog, so the caller decides what the value means.
     */
    public static Dialog getChangeWeightGoalDialog(Context context, float weight, String unit,
                                                   final DialogCallbacks.SingleButtonCallback singleButtonCallback) {
        WeightWheelView weightWheelView = new WeightWheelView(context);
        weightWheelView.setId(R.id.wheel_one);
        weightWheelView.post(() -> weightWheelView.selectSize(Math.round(weight), unit.toLowerCase(Locale.US)));
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.profile_weight_goal);
        return builder.setView(weightWheelView).setPositiveButton(R.string.alert_button_ok, (dialogInterface, i) -> {
            singleButtonCallback.onClick((AlertDialog) dialogInterface);
        }).create();
    }

    /**
     * The same dialog whose cancelable flag the caller chooses.
     */
    public static Dialog getChangeWeightGoalDialog(Context context, float weight, String unit,
                                                   final DialogCallbacks.SingleButtonCallback singleButtonCallback,
                                                   boolean cancelable) {
        // With cancelable false, back presses and outside touches no longer close the dialog,
        // which leaves OK as the only way out.
        Dialog dialog = getChangeWeightGoalDialog(context, weight, unit, singleButtonCallback);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    /**
     * Asks to connect Google Fit: the connect button is handed to onClickListener, and backing out
     * reaches onCancelListener.
     */
    public static Dialog getGoogleFitDialog(Context context, final View.OnClickListener onClickListener,
                                            DialogInterface.OnCancelListener onCancelListener) {
        // The positive button gets a null listener here because getButton returns the button only
        // once the dialog is shown; its real listener is attached in the show listener below.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.google_fit_dialog_title)
                .setMessage(R.string.google_fit_dialog_message)
                .setPositiveButton(R.string.google_fit_dialog_connect, null)
                .setOnCancelListener(onCancelListener)
                .create();
        dialog.setOnShowListener(d -> {
            View button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            // Replacing the button's own click listener skips AlertDialog's automatic dismiss, so
            // dismiss is called explicitly after the click is forwarded. A dismiss is not a
            // cancel, so connecting never reaches onCancelListener.
            button.setOnClickListener(v -> {
                onClickListener.onClick(v);
                dialog.dismiss();
            });
        });
        return dialog;
    }

    /**
     * The weight wheel titled for logging today's weight; the receiver reads the wheel by
     * R.id.wheel_one, as with the other wheel dialogs.
     */
    public static Dialog getLogWeightDialog(Context context, float weight, String unit,
                                            final DialogCallbacks.SingleButtonCallback singleButtonCallback) {
        WeightWheelView weightWheelView = new WeightWheelView(context);
        weightWheelView.setId(R.id.wheel_one);
        // Example: a weight of 82.5 with unit "KG" selects 83, because Math.round rounds .5 up,
        // together with "kg".
        weightWheelView.post(() -> weightWheelView.selectSize(Math.round(weight), unit.toLowerCase(Locale.US)));
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.profile_log_weight);
        return builder.setView(weightWheelView).setPositiveButton(R.string.alert_button_ok, (dialogInterface, i) -> {
            singleButtonCallback.onClick((AlertDialog) dialogInterface);
        }).create();
    }
}
