/*
 * Shows a weight history as a line chart over dates, with an optional dashed goal line. The
 * weight-list and unit setters call update only when the value changes. Update posts its work to
 * the view's queue: with no weights it animates the chart away. Otherwise it shows the chart,
 * collects one entry per weight for the current unit, sorts them by x, and refills the first data
 * set or builds a styled one. It then rebuilds the goal line from the shared goalWeight field. The
 * constructors also post the axis styling, so it is queued ahead of any later update.
 */
package com.lorbetra.welvolor.ui.views.profile;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.user.Weight;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class WeightGraphView extends LineChart {

    /**
     * Goal in the current unit. Any value of 0 or below means no goal, and update then removes the
     * line.
     */
    float goalWeight;
    /**
     * Stays null until set. It is compared with equals so that an equal list does not trigger
     * another update.
     */
    List<Weight> weightList = null;
    String weightType = "kg";
    DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
    /**
     * Holds the line last added so the next update can remove it first, keeping at most one goal
     * line on the left axis.
     */
    LimitLine goalWeightLimitLine = null;

    /**
     * Reads each x value as milliseconds since the epoch, so an x taken from a Date's getTime()
     * prints as that day in the locale's short date style.
     */
    private IAxisValueFormatter dateValueFormatter = new IAxisValueFormatter() {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            Date date = new Date((long) value);
            return dateFormat.format(date);
        }
    };

    public WeightGraphView(Context context) {
        super(context);
        initialize();
    }

    public WeightGraphView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public WeightGraphView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * Runs only from VISIBLE, so an INVISIBLE or already GONE chart is left as is.
     */
    private void hideGraph() {
        if (getVisibility() == VISIBLE) {
            AnimationSet set = new AnimationSet(true);

            Animation fadeOut = new AlphaAnimation(1, 0);

            // Scales Y from full height to zero about the default top-left pivot, so the chart
            // collapses upward while fading out over 400 ms.
            ScaleAnimation shrink = new ScaleAnimation(1, 1, 1, 0);

            // Fill-after keeps the shrunk, transparent end state applied instead of snapping back
            // before the listener runs.
            set.setFillAfter(true);
            set.setDuration(400);
            set.addAnimation(shrink);
            set.addAnimation(fadeOut);

            set.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // GONE rather than INVISIBLE, so the chart stops taking layout space and
                    // showGraph's GONE check will match later.
                    setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            this.startAnimation(set);
        }
    }

    private void initialize() {

        // Posting defers the styling to the view's queue; because update also posts, this block
        // runs before the body of any update requested after construction.
        post(() -> {
            setDrawGridBackground(false);

            getDescription().setEnabled(false);

            // enable touch gestures
            setTouchEnabled(true);

            // enable drag and drop
            setDragEnabled(true);

            // enable scaling and dragging
            setPinchZoom(true);
            setScaleEnabled(true);

            // hide the right axis
            getAxisRight().setEnabled(false);

            getAxisLeft().setDrawGridLines(false);
            getAxisLeft().setSpaceBottom(10);
            getAxisLeft().setSpaceTop(10);

            // set the data formatter
            getXAxis().setValueFormatter(dateValueFormatter);
            getXAxis().setDrawGridLines(false);
            getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            getXAxis().setLabelRotationAngle(30f);
            getXAxis().setAvoidFirstLastClipping(true);
            getXAxis().setGranularityEnabled(true);
            // One day in milliseconds (24 × 60 × 60 × 1000), so neighbouring x labels are never
            // less than a day apart.
            getXAxis().setGranularity(86400000f);

            // remove the borders of each axis
            setDrawBorders(false);

            getLegend().setEnabled(false);
        });
    }

    private void showGraph() {
        // Acts only on GONE, matching the state hideGraph leaves. The visibility flips to VISIBLE
        // only when the 400 ms grow-and-fade ends.
        if (getVisibility() == GONE) {
            AnimationSet set = new AnimationSet(true);

            Animation fadeIn = new AlphaAnimation(0, 1);

            ScaleAnimation grow = new ScaleAnimation(1, 1, 0, 1);

            set.setFillAfter(true);
            set.setDuration(400);
            set.addAnimation(grow);
            set.addAnimation(fadeIn);

            set.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    setVisibility(VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            this.startAnimation(set);
        }
    }

    /**
     * Returns the first data set, or null while no data or no data set has been attached.
     */
    public LineDataSet getDataSet() {
        if (getData() != null && getData().getDataSetCount() > 0) {
            return (LineDataSet) getData().getDataSetByIndex(0);
        } else {
            return null;
        }
    }

    public float getGoalWeight() {
        return goalWeight;
    }

    public void setGoalWeight(float goalWeight) {
        this.goalWeight = goalWeight;
        // Only redraws; the limit line itself is rebuilt from this field by the next update call.
        if (goalWeight > 0) {
            notifyDataSetChanged();
            invalidate();
        }
    }

    public void setWeightList(List<Weight> weightList) {
        // List.equals is true for the same list object, so passing the same list again after
        // changing its contents does not trigger update. A null argument on a non-null field still
        // updates and hides the chart.
        if (this.weightList == null || !this.weightList.equals(weightList)) {
            this.weightList = weightList;
            update();
        }
    }

    public void setWeightType(String weightType) {
        // A null unit is stored, and the next call then always updates because the field is null.
        if (this.weightType == null || !this.weightType.equals(weightType)) {
            Timber.d("setWeightType: %s", weightType);
            this.weightType = weightType;
            update();
        }
    }

    public void update() {
        post(() -> {
            // An empty or null list hides the chart and leaves the old data and goal line in
            // place.
            if (weightList == null || weightList.size() == 0) {
                hideGraph();
                return;
            }
            showGraph();
            List<Weight.Entry> allValues = new ArrayList<>();
            List<Entry> values = new ArrayList<>();

            if (weightList != null && weightList.size() > 0) {

                for (Weight weight : weightList) {
                    // Drops entries equal to one already collected, using the entry's equals, so
                    // two weights giving the same entry plot once.
                    if (!allValues.contains(weight.getEntryByType(weightType))) {
                        allValues.add(weight.getEntryByType(weightType));
                    }
                }

                // Sorts ascending by x (the date), which the line chart needs to draw a
                // left-to-right line; for example x values 3, 1, 2 become 1, 2, 3.
                Collections.sort(allValues, (o1, o2) -> Float.compare(o1.getX(), o2.getX()));

                for (int i = 0; i < allValues.size(); i++) {
                    values.add(allValues.get(i));
                }
            }

            // Reusing the existing set keeps its colours, fill and curve mode; only the values and
            // the unit label change.
            if (getData() != null && getData().getDataSetCount() > 0) {
                LineDataSet set1 = (LineDataSet) getData().getDataSetByIndex(0);
                set1.setValues(values);
                set1.setLabel(getContext().getString(R.string.weight) + " (" + weightType + ")");
                getData().notifyDataChanged();

            } else {
                LineDataSet set = new LineDataSet(values, getContext().getString(R.string.weight) + " (" + weightType + ")");
                set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                set.setColor(ContextCompat.getColor(getContext(), R.color.weightGraphLine));

                set.setDrawFilled(true);
                set.setFillAlpha(30);
                set.setFillColor(ContextCompat.getColor(getContext(), R.color.weightGraphFill));

                set.setCircleColor(ContextCompat.getColor(getContext(), R.color.weightGraphCircle));
                set.setDrawCircleHole(false);

                LineData data = new LineData(set);
                // Prints point values with one decimal in the default locale, for example 72.34 as
                // "72.3".
                data.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> String.format(Locale.getDefault(), "%.1f", value));
                setData(data);
            }

            boolean addLimitLine = false;
            // A goal of 0 or below takes the else branch, which only removes any earlier line.
            if (goalWeight > 0) {
                // The goal line is rebuilt on each update, so its position and label follow the
                // current goal weight.
                if (goalWeightLimitLine != null) {
                    getAxisLeft().removeLimitLine(goalWeightLimitLine);
                }
                goalWeightLimitLine = new LimitLine(goalWeight,
                        getResources().getString(R.string.graph_goal_weight, goalWeight));
                addLimitLine = true;
                goalWeightLimitLine.enableDashedLine(10f, 10f, 0f);
                goalWeightLimitLine.setLineColor(ContextCompat.getColor(getContext(), R.color.weightGraphGoalLine));
                goalWeightLimitLine.setTextColor(Color.WHITE);
                goalWeightLimitLine.setTextSize(12f);

                if (addLimitLine) getAxisLeft().addLimitLine(goalWeightLimitLine);
            } else {
                if (goalWeightLimitLine != null) {
                    getAxisLeft().removeLimitLine(goalWeightLimitLine);
                }
            }

            notifyDataSetChanged();
            invalidate();
        });
    }

    /**
     * Replaces all chart data with the given set and the one-decimal formatter. A later update
     * then refills this set as index 0 instead of building a styled one.
     */
    public void updateDataSet(LineDataSet dataset) {
        LineData data = new LineData(dataset);
        data.setValueFormatter((value, entry, dataSetIndex, viewPortHandler) -> String.format(Locale.getDefault(), "%.1f", value));
        setData(data);
        notifyDataSetChanged();
    }
}
