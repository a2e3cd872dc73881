/*
 * Declares the two sides of the weight-tracking screen: a presenter that is attached to and
 * detached from a view and receives week, month and three-month tab clicks, and the view it
 * drives.
 */
package com.lorbetra.welvolor.ui.dailytracking.weight;

import com.lorbetra.welvolor.ui.dailytracking.weight.entity.WeightGraphEntity;

public interface TrackWeightContract {
	
	public interface Presenter {

		void attach(TrackWeightContract.View view);

		void detach();

		void onTabWeekClick();

		void onTabMonthClick();

		void onTabThreeMonthClick();
	}

	public interface View {

		void setCurrentWeightValue(String value);

		void setGoalWeightValue(String value);

		void setGraphData(WeightGraphEntity graphData);

		void showProgressbar();

		void hideProgressbar();

		void showErrorMessage();
	}
}
