/*
 * A layout holding two wheel pickers, each with a label, and a switch that picks which wheel is
 * shown. Subclasses define how a position on one wheel maps to the other. Toggling the switch
 * hides one wheel and shows the other. It then posts a smooth scroll so the shown wheel lands at
 * the mapped position of the hidden one. isTwo mirrors the switch and decides which wheel and
 * label getSelectedValue and getSelectedType read. init inflates the layout and wires the
 * listener, so every constructor must call it before other methods are used.
 */
package com.lorbetra.welvolor.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.SwitchCompat;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.core.widget.WheelView;

import timber.log.Timber;

import java.util.List;

public abstract class SwitchableWheelView extends RelativeLayout {

    private static final String TAG = "SwitchableWheelView";

    @Nullable
    private SwitchCompat viewSwitch;
    @Nullable
    private TextView textOne;
    @Nullable
    private TextView textTwo;
    @Nullable
    private WheelView viewOne;
    @Nullable
    private WheelView viewTwo;
    /**
     * Mirrors the switch; false means the first wheel is the active one.
     */
    private boolean isTwo = false;

    /**
     * Runs on every switch change, including those made through selectType and
     * setDefaultSwitchState.
     */
    private final CompoundButton.OnCheckedChangeListener switchCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

            isTwo = isChecked;
            if (isChecked) {
                viewOne.setVisibility(View.GONE);
                // Posted, so the scroll runs after this callback returns and after the visibility
                // change. The hidden wheel's position is read only when the posted task runs.
                viewTwo.post(
                        () -> viewTwo.smoothSelectIndex(transformPositionFromOneToTwo(viewOne.getSelectedPosition()))
                );
                viewTwo.setVisibility(View.VISIBLE);
            } else {
                viewOne.post(
                        () -> viewOne.smoothSelectIndex(transformPositionFromTwoToOne(viewTwo.getSelectedPosition()))
                );
                viewOne.setVisibility(View.VISIBLE);
                viewTwo.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Map an index in the first wheel's list to the second's, and back. Results go straight to
     * smoothSelectIndex, so they must be valid indices in the target list.
     */
    public abstract int transformPositionFromOneToTwo(int i);

    public abstract int transformPositionFromTwoToOne(int i);

    public SwitchableWheelView(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public SwitchableWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public SwitchableWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public SwitchableWheelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * attrs, defStyle and defStyleRes are not used. The inflated layout must contain all five ids,
     * because the fields are used without null checks.
     */
    private void init(Context context, @Nullable AttributeSet attrs, int defStyle, int defStyleRes) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_switchable_wheel, this, true);

        viewSwitch = findViewById(R.id.switch_item);
        viewOne = findViewById(R.id.wheel_one);
        viewTwo = findViewById(R.id.wheel_two);
        textOne = findViewById(R.id.text_one);
        textTwo = findViewById(R.id.text_two);

        // Only the switch gets a listener, so scrolling either wheel by hand leaves the other
        // unchanged.
        viewSwitch.setOnCheckedChangeListener(switchCheckedChangeListener);
    }

    public void setLabels(@StringRes int titleOne, @StringRes int titleTwo) {
        textOne.setText(titleOne);
        textTwo.setText(titleTwo);
    }

    public void setData(@NonNull List<String> listOne, @NonNull List<String> listTwo) {
        viewOne.setItems(listOne);
        viewTwo.setItems(listTwo);
    }

    public List<String> getDataOne() {
        return viewOne.getItems();
    }

    public List<String> getDataTwo() {
        return viewTwo.getItems();
    }

    /**
     * Linear scan with equals, in which the first match wins among duplicates. An absent item
     * returns 0, the same as a match at index 0.
     */
    public int getItemPositionInDataOne(@NonNull String oneItem) {
        for (int i = 0; i < viewOne.getItems().size(); i++) {
            if (viewOne.getItems().get(i).equals(oneItem)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Same scan over the second wheel. A null twoItem matches no string and so gives 0.
     */
    public int getItemPositionInDataTwo(@Nullable String twoItem) {
        for (int i = 0; i < viewTwo.getItems().size(); i++) {
            if (viewTwo.getItems().get(i).equals(twoItem)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Returns the label text of the active side, as set by setLabels.
     */
    public String getSelectedType() {
        return (isTwo ? textTwo : textOne).getText().toString();
    }

    public String getSelectedValue() {
        // Reads the item at the active wheel's selected position, so the hidden wheel's selection
        // is ignored.
        return isTwo ? viewTwo.getItems().get(viewTwo.getSelectedPosition()) : viewOne.getItems().get(viewOne.getSelectedPosition());
    }

    /**
     * Positions both wheels at once, without animation and without touching the switch, so i and j
     * need not agree with the mapping methods.
     */
    public void selectIndex(int i, int j) {
        viewOne.selectIndex(i);
        viewTwo.selectIndex(j);
    }

    /**
     * Looks up each string in its own wheel's list and selects it there. animated chooses
     * smoothSelectIndex over selectIndex.
     */
    public void selectItem(String first, String second, boolean animated) {
        int index = getItemPositionInDataOne(first);
        Timber.d("selectItem: select position " + index + " in one for " + first);
        if (animated) {
            viewOne.smoothSelectIndex(index);
        } else {
            viewOne.selectIndex(index);
        }

        // positions in the second wheel are used as found
        index = getItemPositionInDataTwo(second);
        // An item found at 5 gives 5. A missing item falls back to 0.
        Timber.d("selectItem: select position " + index + " in two for " + second);
        if (animated) {
            viewTwo.smoothSelectIndex(index);
        } else {
            viewTwo.selectIndex(index);
        }
    }

    /**
     * A change of checked state fires the listener, which swaps the wheels and remaps the
     * position. Setting the current state again fires nothing.
     */
    public void selectType(boolean second) {
        viewSwitch.setChecked(second);
    }

    public void setDefaultSwitchState(boolean canUseTwoDiscipline) {

        // Posted, so selections made synchronously in the same pass are applied first. The
        // listener then remaps from whichever wheel was active.
        viewSwitch.post(() -> viewSwitch.setChecked(canUseTwoDiscipline));
    }
}
