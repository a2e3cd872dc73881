/*
 * A layout holding two WheelViews for the same quantity in two units, with a switch that chooses
 * which wheel is shown and a label for each. Subclasses fill both lists through setData and
 * implement the two transform methods, which map a position in one list to the matching position
 * in the other. When the switch flips, the selection of the wheel being hidden is converted and
 * applied to the wheel being shown, which keeps the two in step. isTwo records which wheel is
 * active and drives getSelectedValue and getSelectedType.
 */
package com.lorbetra.welvolor.util.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.lorbetra.welvolor.core.widget.WheelView;
import com.lorbetra.welvolor.daypartsonboarding.R;

import timber.log.Timber;

import java.util.List;

public abstract class SwitchableWheelView extends RelativeLayout {

    private WheelView viewOne;
    private WheelView viewTwo;
    private SwitchCompat viewSwitch;

    private TextView textTwo;
    private TextView textOne;

    private boolean isTwo = false;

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
     * Inflates the layout into this view. The layout has to provide the switch, both wheels and
     * both labels under these ids, because every later method uses them without a null check. The
     * listener is attached last, once all the views are found.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_switchable_wheel, this, true);

        viewSwitch = findViewById(R.id.switch_item);
        viewOne = findViewById(R.id.wheel_one);
        viewTwo = findViewById(R.id.wheel_two);
        textOne = findViewById(R.id.text_one);
        textTwo = findViewById(R.id.text_two);

        viewSwitch.setOnCheckedChangeListener(switchCheckedChangeListener);
    }

    public List<String> getDataOne() {
        return viewOne.getItems();
    }

    public List<String> getDataTwo() {
        return viewTwo.getItems();
    }

    /**
     * A linear scan by string equality. A value not in the list returns 0, the first item, so
     * callers cannot tell a miss from a match at the start.
     */
    public int getItemPositionInDataOne(String string) {
        for (int i = 0; i < viewOne.getItems().size(); i++) {
            if (viewOne.getItems().get(i).equals(string))
                return i;
        }

        return 0;
    }

    public int getItemPositionInDataTwo(String string) {
        for (int i = 0; i < viewTwo.getItems().size(); i++) {
            if (viewTwo.getItems().get(i).equals(string))
                return i;
        }

        return 0;
    }

    /**
     * The data must be set before anything is selected or converted, because positions index into
     * these lists.
     */
    public void setData(List<String> dataOne, List<String> dataTwo) {
        viewOne.setItems(dataOne);
        viewTwo.setItems(dataTwo);
    }

    public void setLabels(int one, int two) {
        textOne.setText(one);
        textTwo.setText(two);
    }

    /**
     * Returns the text of the active wheel's label, for example the second label when the switch
     * is on.
     */
    public String getSelectedType() {
        return isTwo ? textTwo.getText().toString() : textOne.getText().toString();
    }

    /**
     * Reads only the active wheel; the hidden wheel may still hold an older selection.
     */
    public String getSelectedValue() {
        return isTwo ? viewTwo.getItems().get(viewTwo.getSelectedPosition()) : viewOne.getItems().get(viewOne.getSelectedPosition());
    }

    /**
     * Goes through the switch, so the checked-change listener runs and converts the selection.
     * Setting the state the switch already has does not fire the listener.
     */
    public void selectType(boolean two) {
        viewSwitch.setChecked(two);
    }

    /**
     * Positions both wheels directly, with no conversion between them; smoothly chooses whether
     * the move is animated.
     */
    public void selectItem(String valueOne, String valueTwo, boolean smoothly) {
        int positionOne = getItemPositionInDataOne(valueOne);
        Timber.d("selectItem: select position " + positionOne + " in one for " + valueOne);
        if (smoothly) viewOne.smoothSelectIndex(positionOne); else viewOne.selectIndex(positionOne);

        int positionTwo = getItemPositionInDataTwo(valueTwo);
        Timber.d("selectItem: select position " + positionTwo + " in two for " + valueTwo);
        if (smoothly) viewTwo.smoothSelectIndex(positionTwo); else viewTwo.selectIndex(positionTwo);
    }

    /**
     * Must return a valid position in the second list for a position in the first; the method
     * below maps in the reverse direction.
     */
    public abstract int transformPositionFromOneToTwo(int position);

    public abstract int transformPositionFromTwoToOne(int position);

    /**
     * The conversion is posted to the newly shown wheel, so it runs on a later message loop pass,
     * after this visibility change.
     */
    private final CompoundButton.OnCheckedChangeListener switchCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Switching on converts the first wheel's position, for example 170 cm to 67 in;
            // switching off converts the second wheel's position back into the first list.
            isTwo = isChecked;
            if (isChecked) {
                viewOne.setVisibility(GONE);
                viewTwo.post(() -> {
                    viewTwo.smoothSelectIndex(transformPositionFromOneToTwo(viewOne.getSelectedPosition()));
                });

                viewTwo.setVisibility(VISIBLE);
            } else {
                viewOne.post(() -> {
                    viewOne.smoothSelectIndex(transformPositionFromTwoToOne(viewTwo.getSelectedPosition()));
                });

                viewOne.setVisibility(VISIBLE);
                viewTwo.setVisibility(GONE);
            }
        }
    };
}
