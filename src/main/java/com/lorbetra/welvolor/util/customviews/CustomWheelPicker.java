/*
 * A WheelPicker that, after setting a selected position, posts itself as a Runnable so that its
 * run step executes again on the next message loop pass. new Handler() binds to the calling
 * thread's Looper, so the method needs a thread that has one.
 */
package com.lorbetra.welvolor.util.customviews;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

public class CustomWheelPicker extends WheelPicker {

    public CustomWheelPicker(Context context) {
        super(context);
    }

    public CustomWheelPicker(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void setSelectedItemPosition(int position) {
        super.setSelectedItemPosition(position);

        // run the picker's Runnable once more so the new selection gets applied
        new Handler().post(this);
    }
}
