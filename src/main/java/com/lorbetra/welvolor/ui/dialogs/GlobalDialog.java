/*
 * Builds single-field text dialogs: a layout holding one EditText is inflated, given a hint and a
 * starting text, and wrapped in an AlertDialog whose OK button reads the field back and passes the
 * string to the callback's onClick(String). The two overloads differ only in whether an input type
 * is applied and logged; the other one keeps whatever the layout declares.
 */
package com.lorbetra.welvolor.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.lorbetra.welvolor.R;

import timber.log.Timber;

import java.util.Objects;

public class GlobalDialog {

    public static Dialog getEditTextDialog(final Context context,
                                           int title, int hint, String defaultValue, int inputType,
                                           final DialogCallbacks.SingleButtonCallback singleButtonCallback) {
        Timber.d("getEditTextDialog(defaultValue=%s, inputType=%d)", defaultValue, inputType);

        // Inflating with a null root and attachToRoot false returns the view detached, so it can
        // be handed to setView below.
        final View view = LayoutInflater.from(context).inflate(R.layout.view_edittext, null, false);
        EditText editText = view.findViewById(R.id.edittext);
        editText.setHint(hint);
        editText.setText(defaultValue);
        editText.setInputType(inputType);
        // Hide the typed characters for password input types
        if ((inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD) || (inputType == InputType.TYPE_NUMBER_VARIATION_PASSWORD)) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setTitle(title);
        // On OK the field is looked up again through the dialog rather than through the captured
        // view; requireNonNull throws if the layout has no R.id.edittext, and a null text is
        // passed on as an empty string. AlertDialog closes itself after this listener runs.
        return builder.setView(view).setPositiveButton(R.string.alert_button_ok, (dialogInterface, i) -> {
            AlertDialog alertDialog = (AlertDialog) dialogInterface;
            EditText editText2 = (EditText) alertDialog.findViewById(R.id.edittext);
            Objects.requireNonNull(editText2);
            singleButtonCallback.onClick(editText2.getText() != null ? editText2.getText().toString() : "");
        }).create();
    }

    public static Dialog getEditTextDialog(final Context context,
                                           int title, int hint, String defaultValue,
                                           final DialogCallbacks.SingleButtonCallback singleButtonCallback) {
        // There is no setInputType call here, so the keyboard and any masking follow the
        // view_edittext layout as declared.
        final View view = LayoutInflater.from(context).inflate(R.layout.view_edittext, null, false);
        EditText editText = view.findViewById(R.id.edittext);
        editText.setHint(hint);
        editText.setText(defaultValue);
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setTitle(title);
        return builder.setView(view).setPositiveButton(R.string.alert_button_ok, (dialogInterface, i) -> {
            AlertDialog alertDialog = (AlertDialog) dialogInterface;
            EditText editText2 = (EditText) alertDialog.findViewById(R.id.edittext);
            Objects.requireNonNull(editText2);
            singleButtonCallback.onClick(editText2.getText() != null ? editText2.getText().toString() : "");
        }).create();
    }
}
