/*
 * Declares the Google Fit operations the app uses: connecting and disconnecting from a Fragment or
 * Activity, a display-preference flag, posting a workout, and reading, adding, updating and
 * deleting steps, weight and water data. Methods that end in a Continuation parameter follow the
 * Kotlin coroutine calling convention: the Object returned is either the finished result or a
 * suspension marker, and in the latter case the result is later delivered through the
 * continuation. The constants appear twice, as interface fields and in Companion, with equal
 * values.
 */
package com.lorbetra.welvolor.googlefit;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.android.gms.fitness.data.DataPoint;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface GoogleFitManager {

  /**
   * The four request codes, 131 to 134, differ so a result callback can tell which consent flow
   * came back; a new code needs a value not yet used.
   */
  int REQUEST_OAUTH_REQUEST_CODE = 131;

  int REQUEST_OAUTH_STEPS_REQUEST_CODE = 134;

  int REQUEST_OAUTH_WATER_REQUEST_CODE = 133;

  int REQUEST_OAUTH_WEIGHT_REQUEST_CODE = 132;

  String TAG = "GoogleFitManager";

  void requestOptions(Fragment fragment, int option);

  void connect(Fragment fragment);

  void connect(Activity activity);

  void disconnect();

  Intent getSigningIntent();

  boolean isConnected();

  boolean shouldDisplayGoogleFit();

  void setDisplayGoogleFit(boolean displayGoogleFit);

  void postWorkout(String startTime, String title, long durationInSeconds, float calories,
      String description);

  Object deleteWeightData(
      long StartTime,
      long EndTime,

      String picture,
      Continuation<? super Unit> $completion
      );

  Object readStepsData(
      long startTime,
      long endTime,
      Continuation<? super List<DataPoint>> $completion
  );

  Object readWeightData(
      long startTime,
      long endTime,
      int gId,
      Continuation<? super List<DataPoint>> $completion
      );

  Object readMonthWeightData(
      long startTime,
      long endTime,

      Continuation<? super List<DataPoint>> $completion
  );

  Object readThreeMonthWeightData(
      long startTime,
      long endTime,

      Continuation<? super List<DataPoint>> $completion
  );

  Object readWaterData(
      long startTime,
      long endTime,
      Continuation<? super List<DataPoint>> $completion
  );

  Object updateWaterValue(
      float waterValue,
      String timestamp,
      Continuation<? super Unit> $completion
  );

  Object updateWeight(
      float WeightValue,
      long timestamp,
      String id,
      long startTime,
      long endTime,
      Continuation<? super Unit> $completion
  );

  Object addWaterValue(
      int value,
      String timestamp,
      Continuation<? super Unit> $completion
  );

  // Qualified, since the simple name would mean this field inside its own initializer.
  Companion Companion = GoogleFitManager.Companion.$$INSTANCE;

  /**
   * Repeats the interface constants as static fields, so each value here must stay equal to its
   * twin above, for example the steps code 134 in both.
   */
  final class Companion {
    public static final String TAG = "GoogleFitManager";

    public static final int REQUEST_OAUTH_REQUEST_CODE = 131;

    public static final int REQUEST_OAUTH_STEPS_REQUEST_CODE = 134;

    public static final int REQUEST_OAUTH_WEIGHT_REQUEST_CODE = 132;

    public static final int REQUEST_OAUTH_WATER_REQUEST_CODE = 133;

    public static final Companion $$INSTANCE = new Companion();

    private Companion() {}
  }

}
