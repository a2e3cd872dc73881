/*
 * Callback base whose three no-op onClick overloads let a dialog report an index, a dialog or
 * text.
 */
package com.lorbetra.welvolor.ui.dialogs;

import androidx.appcompat.app.AlertDialog;

public interface DialogCallbacks {
    abstract class SingleButtonCallback {

        public void onClick(int index) {}
        public void onClick(AlertDialog dialog){}
        public void onClick(String text) {}
    }
}
