/*
 * Builds the download sales dialog from its own layout: no title bar and a transparent window
 * background, so only the layout's views show. The close icon just dismisses, and the main button
 * dismisses and then forwards the click to the optional listener.
 */
package com.lorbetra.welvolor.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.lorbetra.welvolor.R;

public class SalesDialog {

    public static Dialog getDownloadSalesDialog(final Context context, final View.OnClickListener onClickListener) {
        final Dialog dialog = new Dialog(context, R.style.FadeDialog);
        // 1 = Window.FEATURE_NO_TITLE
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_workout_download_sales);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }

        // Both lookups throw a NullPointerException if the layout lacks R.id.ic_close or
        // R.id.button.
        dialog.findViewById(R.id.ic_close).
                setOnClickListener(view -> {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                });
        dialog.findViewById(R.id.button).setOnClickListener(view -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            if (onClickListener != null) {
                onClickListener.onClick(view);
            }
        });
        return dialog;
    }
}
