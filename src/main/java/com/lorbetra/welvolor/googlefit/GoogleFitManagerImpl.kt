/*
 * Connects the app to Google Fit and reads and writes the user's fitness history: weight,
 * hydration, step counts, and yoga workout sessions with calories. One lazily built FitnessOptions
 * sets both the permissions requested at sign-in and the account that every history call runs
 * under. Each read, write or delete wraps a Play services Task in a suspending call that returns
 * the task's result or throws its failure. Workout posting does not wait: it starts the insert and
 * only logs the outcome. A stored flag, together with the permission check, decides whether the
 * connection prompt should still be offered.
 */
package com.lorbetra.welvolor.googlefit

import android.accounts.Account
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.gms.fitness.Fitness
import com.google.android.gms.fitness.FitnessActivities
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.data.Session
import com.google.android.gms.fitness.request.DataDeleteRequest
import com.google.android.gms.fitness.request.DataReadRequest
import com.google.android.gms.fitness.request.DataUpdateRequest
import com.google.android.gms.fitness.request.SessionInsertRequest
import com.google.android.gms.fitness.result.DataReadResponse
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Random
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

/**
 * Holds no mutable state of its own; the only persisted value is the display flag in storage, and
 * the account is looked up again on every call.
 */
internal class GoogleFitManagerImpl @Inject constructor(
    private val storage: KeyValueStorage,
    private val context: Context,
) : GoogleFitManager {

  /**
   * Starts the permission flow only when the account lacks some of the required data types, so
   * repeated calls after a grant do nothing.
   */
  override fun connect(activity: Activity) {
    if (!isConnected()) {
      requestOAuthPermission(activity)
    }
  }

  override fun connect(fragment: Fragment) {
    if (!isConnected()) {
      requestOAuthPermission(fragment)
    }
  }

  /**
   * Being connected means the sign-in account holds every data type in fitnessOptions, not merely
   * that a Google account is signed in.
   */
  override fun isConnected(): Boolean {
    return hasOAuthPermission()
  }

  override fun setDisplayGoogleFit(value: Boolean) {
    // Writes the same key that shouldDisplayGoogleFit reads.
    storage.putBoolean("displayDialog", value)
  }

  override fun shouldDisplayGoogleFit(): Boolean {
    // A key that was never written counts as true, so a fresh install shows the prompt until it is
    // turned off or the user connects.
    return storage.getBoolean("displayDialog", true) && !isConnected()
  }

  override fun postWorkout(id: String, description: String, millis: Long, cals: Float, title: String) {
    // The random number makes the session identifier differ between posts of the same id, for
    // example "asana-4821-set-7" and then "asana-90312-set-7".
    postRaw(
      "asana-${Random().nextInt(100000)}-set-$id",
      title,
      description,
      millis,
      cals
    )
  }

  /**
   * The revoke task's result is not observed, so this returns before revocation finishes and does
   * not surface any failure.
   */
  override fun disconnect() {
    val builder = GoogleSignInOptions.Builder()
    builder.addExtension(fitnessOptions)
    val options = builder.build()
    val context = this.context
    GoogleSignIn.getClient(context, options).revokeAccess()
  }

  override fun getSigningIntent(): Intent {
    val builder = GoogleSignInOptions.Builder()
    builder.addExtension(fitnessOptions)
    val options = builder.build()
    val context = this.context
    return GoogleSignIn.getClient(context, options).signInIntent
  }

  /**
   * Built once on first use and shared by sign-in options, permission checks and account lookup.
   * Adding a data type here makes hasPermissions false for users who granted the old set, until
   * they grant again.
   */
  private val fitnessOptions: FitnessOptions by lazy {
    val builder = FitnessOptions.Builder()
    builder.addDataType(DataType.TYPE_ACTIVITY_SEGMENT, FitnessOptions.ACCESS_WRITE)
    builder.addDataType(DataType.TYPE_CALORIES_EXPENDED, FitnessOptions.ACCESS_WRITE)
    builder.addDataType(DataType.TYPE_WEIGHT, FitnessOptions.ACCESS_READ)
    builder.addDataType(DataType.TYPE_WEIGHT, FitnessOptions.ACCESS_WRITE)
    builder.addDataType(DataType.TYPE_HYDRATION, FitnessOptions.ACCESS_WRITE)
    builder.addDataType(DataType.TYPE_HYDRATION, FitnessOptions.ACCESS_READ)
    builder.addDataType(DataType.TYPE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ)
    FitnessOptions(builder)
  }

  /**
   * With no account for the fitness extension, the result is false without asking Play services.
   */
  private fun hasOAuthPermission(): Boolean {
    val account = getGoogleSignInAccount()
    val fitnessOptions = this.fitnessOptions
    return if (account == null) {
      false
    } else {
      GoogleSignIn.hasPermissions(account, fitnessOptions)
    }
  }

  private fun requestOAuthPermission(activity: Activity) {
    val account = getGoogleSignInAccount()
    val fitnessOptions = this.fitnessOptions
    if (activity == null) {
      throw NullPointerException("Please provide a non-null Activity")
    }
    // Uses the same request code as the Fragment overload, so a single result handler can serve
    // both entry points.
    GoogleSignIn.requestPermissions(activity, 131, account, fitnessOptions)
  }

  private fun requestOAuthPermission(fragment: Fragment) {
    // Unlike the Activity path, this takes the last signed-in account rather than the account for
    // the fitness extension.
    val account = GoogleSignIn.getLastSignedInAccount(context)
    val fitnessOptions = this.fitnessOptions

    GoogleSignIn.requestPermissions(
      fragment,
      131,
      account,
      fitnessOptions
    )
  }

  /**
   * Unlike connect, this asks even when permission is already held and lets the caller choose the
   * request code that the result will carry.
   */
  override fun requestOptions(fragment: Fragment, requestCode: Int) {
    val account = getGoogleSignInAccount()
    val fitnessOptions = this.fitnessOptions
    GoogleSignIn.requestPermissions(
      fragment,
      requestCode,
      account,
      fitnessOptions
    )
  }

  /**
   * timestamp is in seconds like tzStart and tzEnd; all three go through the same unit in
   * dataUpdateRequest.
   */
  override suspend fun updateWeight(
    value: Float,
    timestamp: Long,
    appName: String,
    tzStart: Long,
    tzEnd: Long
  ) {
    val request = dataUpdateRequest(value, timestamp, appName, tzStart, tzEnd)
    // If the coroutine is cancelled first, the task keeps running and its later success or failure
    // is dropped.
    suspendCancellableCoroutine<Unit> { cont ->
      val task = Fitness.getHistoryClient(context, getGoogleSignInAccount()).updateData(request)
      task.addOnSuccessListener {
        cont.resume(Unit)
      }
      task.addOnFailureListener {
        cont.resumeWithException(it)
      }
    }
  }

  override suspend fun updateWaterValue(value: Float, appName: String) {
    // The range covers today in the device zone: with a midnight start at epoch second S, tzEnd is
    // S + 86399, the last second of the day.
    val startTimeDate: ZonedDateTime =
      LocalDate.now().atStartOfDay(ZoneId.systemDefault())
    val tzStart = startTimeDate.toEpochSecond()
    val endTime = startTimeDate.plusHours(24).minusSeconds(1)
    val tzEnd = endTime.toEpochSecond()
    val dataType = DataType.TYPE_HYDRATION
    val datSource = DataSource.Builder().setDataType(dataType).setType(DataSource.TYPE_RAW).setAppPackageName(appName).setStreamName("").build()
    val currentTime = System.currentTimeMillis()

    val point = DataPoint(datSource)
    val unit = TimeUnit.MILLISECONDS
    point.setTimeInterval(currentTime, currentTime, unit)
    val fieldValue = point.getValue(Field.FIELD_VOLUME)
    // The value is stored as given, while addWaterValue converts millilitres to litres first.
    fieldValue.setFloat(value)

    val setBuilder = DataSet.builder(datSource)
    setBuilder.add(point)
    val set = setBuilder.build()

    val requestBuilder = DataUpdateRequest.Builder()
    requestBuilder.setDataSet(set)
    // The point is stamped at the current time in milliseconds, which falls inside today's range
    // given here in seconds.
    requestBuilder.setTimeInterval(tzStart, tzEnd, TimeUnit.SECONDS)
    val request = requestBuilder.build()

    suspendCancellableCoroutine<Unit> { cont ->
      val task = Fitness.getHistoryClient(context, getGoogleSignInAccount()).updateData(request)
      task.addOnSuccessListener {
        cont.resume(Unit)
      }
      task.addOnFailureListener {
        cont.resumeWithException(it)
      }
    }
  }

  override suspend fun addWaterValue(
    ml: Int,
    appName: String
  ) {
    val dataType = DataType.TYPE_HYDRATION
    val datSource = DataSource.Builder().setDataType(dataType).setType(DataSource.TYPE_RAW).setAppPackageName(appName).setStreamName("").build()
    val currentTime = System.currentTimeMillis()

    val point = DataPoint(datSource)
    // Float division keeps fractions: 250 ml becomes 0.25 litres, where integer division would
    // give 0.
    val liters = ml / 1000f
    val fieldValue = point.getValue(Field.FIELD_VOLUME)
    fieldValue.setFloat(liters)
    point.setTimeInterval(currentTime, currentTime, TimeUnit.MILLISECONDS)

    val setBuilder = DataSet.builder(datSource)
    setBuilder.add(point)
    val dataSet = setBuilder.build()

    suspendCancellableCoroutine<Unit> { cont ->
      val task = Fitness.getHistoryClient(context, getGoogleSignInAccount()).insertData(dataSet)
      task.addOnSuccessListener {
        cont.resume(Unit)
      }
      task.addOnFailureListener {
        cont.resumeWithException(it)
      }
    }
  }

  override suspend fun deleteWeightData(
    tzStart: Long,
    tzEnd: Long,
    appName: String
  ) {
    val unit = TimeUnit.SECONDS
    // tzStart and tzEnd are epoch seconds; tzStart must be positive and tzEnd strictly later, or
    // the request is rejected before anything is sent.
    // Only the weight type is added.
    val dataType = DataType.TYPE_WEIGHT
    val deleteRequest = DataDeleteRequest.Builder().addDataType(dataType).setTimeInterval(tzStart, tzEnd, unit).build()

    suspendCancellableCoroutine<Unit> { cont ->
      val task = Fitness.getHistoryClient(context, getGoogleSignInAccount()).deleteData(deleteRequest)
      task.addOnSuccessListener {
        cont.resume(Unit)
      }
      task.addOnFailureListener {
        cont.resumeWithException(it)
      }
    }
  }

  override suspend fun readStepsData(
    tzStart: Long,
    tzEnd: Long
  ): List<DataPoint> {
    val requestBuilder = DataReadRequest.Builder()
    requestBuilder.aggregate(DataType.TYPE_STEP_COUNT_DELTA)
    // The step deltas are summed into one bucket per day between tzStart and tzEnd, both in epoch
    // seconds.
    requestBuilder.bucketByTime(1, TimeUnit.DAYS)
    requestBuilder.setTimeRange(tzStart, tzEnd, TimeUnit.SECONDS)
    val minutesRequest = requestBuilder.build()

    return suspendCancellableCoroutine { cont ->
      val task = Fitness.getHistoryClient(context, getGoogleSignInAccount()).readData(minutesRequest)
      task.addOnSuccessListener { result: DataReadResponse ->
        val list = result.buckets
          .mapNotNull {
            // A bucket with no step data set adds nothing, so days are returned in bucket order,
            // with gaps where there is no data.
            it.getDataSet(DataType.TYPE_STEP_COUNT_DELTA)?.dataPoints
          }.flatten()
        cont.resume(list)
      }
      task.addOnFailureListener {
        cont.resumeWithException(it)
      }
    }
  }

  override suspend fun readWeightData(
    start: Long,
    end: Long,
    limit: Int
  ): List<DataPoint> {
    val requestBuilder = DataReadRequest.Builder()
    val dataType = DataType.TYPE_WEIGHT
    requestBuilder.read(dataType)
    requestBuilder.bucketByTime(1, TimeUnit.DAYS)
    // The limit is applied inside the request, before the per-day filtering done below.
    requestBuilder.setLimit(limit)
    requestBuilder.setTimeRange(start, end, TimeUnit.SECONDS)
    val minutesRequest = requestBuilder.build()

    return suspendCancellableCoroutine { cont ->
      val task = Fitness.getHistoryClient(context, getGoogleSignInAccount()).readData(minutesRequest)
      task.addOnSuccessListener { result: DataReadResponse ->

        val newBuckets = result.buckets.filter {
          val df = it.getDataSet(DataType.TYPE_WEIGHT)
          df?.dataPoints?.isNotEmpty() == true
        }

        // Keeps the latest reading of each day: a day with weights at 08:00 and 20:00 yields only
        // the 20:00 point.
        val firsts: List<DataPoint> = newBuckets.mapNotNull {
          it.getDataSet(DataType.TYPE_WEIGHT)
            ?.dataPoints
            ?.maxBy {
              it.getTimestamp(TimeUnit.MILLISECONDS)
            }
        }

        cont.resume(firsts)
      }
      task.addOnFailureListener {
        cont.resumeWithException(it)
      }
    }
  }

  override suspend fun readMonthWeightData(tzStart: Long, tzEnd: Long): List<DataPoint> {
    val requestBuilder = DataReadRequest.Builder()
    requestBuilder.aggregate(DataType.TYPE_WEIGHT)
    // Two-day buckets split a 30-day range into 15 buckets.
    requestBuilder.bucketByTime(2, TimeUnit.DAYS)
    requestBuilder.setLimit(15)
    requestBuilder.setTimeRange(tzStart, tzEnd, TimeUnit.SECONDS)
    val minutesRequest = requestBuilder.build()

    return suspendCancellableCoroutine { cont ->
      val task = Fitness.getHistoryClient(context, getGoogleSignInAccount()).readData(minutesRequest)
      task.addOnSuccessListener { result: DataReadResponse ->
        val list = result.buckets.flatMap {
          it.dataSets
        }.map {
          it.dataPoints
        }.flatten()
        cont.resume(list)
      }
      task.addOnFailureListener {
        cont.resumeWithException(it)
      }
    }
  }

  override suspend fun readThreeMonthWeightData(tzStart: Long, tzEnd: Long): List<DataPoint> {
    val requestBuilder = DataReadRequest.Builder()
    requestBuilder.aggregate(DataType.TYPE_WEIGHT)
    // Fifteen-day buckets split a 90-day range into 6 buckets.
    requestBuilder.bucketByTime(15, TimeUnit.DAYS)
    requestBuilder.setLimit(130)
    requestBuilder.setTimeRange(tzStart, tzEnd, TimeUnit.SECONDS)
    val minutesRequest = requestBuilder.build()

    return suspendCancellableCoroutine { cont ->
      val task = Fitness.getHistoryClient(context, getGoogleSignInAccount()).readData(minutesRequest)
      task.addOnSuccessListener { result: DataReadResponse ->
        val list = result.buckets.flatMap {
          it.dataSets
        }.map {
          it.dataPoints
        }.flatten()
        cont.resume(list)
      }
      task.addOnFailureListener {
        cont.resumeWithException(it)
      }
    }
  }

  override suspend fun readWaterData(tzStart: Long, tzEnd: Long): List<DataPoint> {
    val requestBuilder = DataReadRequest.Builder()
    requestBuilder.aggregate(DataType.TYPE_HYDRATION)
    requestBuilder.bucketByTime(1, TimeUnit.DAYS)
    requestBuilder.setTimeRange(tzStart, tzEnd, TimeUnit.SECONDS)
    val waterRequest = requestBuilder.build()

    return suspendCancellableCoroutine { cont ->
      val task = Fitness.getHistoryClient(context, getGoogleSignInAccount()).readData(waterRequest)
      task.addOnSuccessListener { result: DataReadResponse ->
        val list = result.buckets.mapNotNull {
          it.getDataSet(DataType.TYPE_HYDRATION)?.dataPoints
        }.flatten()
        cont.resume(list)
      }
      task.addOnFailureListener {
        cont.resumeWithException(it)
      }
    }
  }

  private fun postRaw(id: String, setName: String, description: String, millis: Long, cals: Float) {
    // The session ends five minutes before now and lasts millis: at 12:00 with millis of 1,800,000
    // it runs from 11:25 to 11:55 and is logged as 30 minutes.
    val tzEnd = (
        Calendar.getInstance().timeInMillis -
            TimeUnit.MILLISECONDS.convert(5, TimeUnit.MINUTES)
        )
    val tzStart = tzEnd - millis

    Timber.d(
      "%s (%s) @ %s cal from %s to %s",
      setName,
      TimeUnit.MINUTES.convert(tzEnd - tzStart, TimeUnit.MILLISECONDS),
      cals,
      Date(tzStart).toGMTString(),
      Date(tzEnd).toGMTString()
    )

    // The data sources here use this fixed package name rather than a caller-supplied app name, as
    // the weight and water methods do.
    val packageName = "com.lorbetra.welvolor"

    val activityType = DataType.TYPE_ACTIVITY_SEGMENT
    val activityDataSource = DataSource.Builder().setDataType(activityType).setType(DataSource.TYPE_RAW).setAppPackageName(packageName).setStreamName("").build()

    val activitySegment = DataSet(activityDataSource)

    // The activity and calories points cover exactly the session's start and end, so both data
    // sets fall within the session.
    val activityPoint = DataPoint(activitySegment.dataSource)
    val activityValue = activityPoint.getValue(Field.FIELD_ACTIVITY)
    activityValue.setActivity(FitnessActivities.YOGA)
    activityPoint.setTimeInterval(tzStart, tzEnd, TimeUnit.MILLISECONDS)
    activitySegment.add(activityPoint)

    val caloriesType = DataType.TYPE_CALORIES_EXPENDED
    val caloriesDataSource = DataSource.Builder().setDataType(caloriesType).setType(DataSource.TYPE_RAW).setAppPackageName(packageName).setStreamName("").build()

    val activityCals = DataSet(caloriesDataSource)

    val caloriesPoint = DataPoint(activityCals.dataSource)
    val caloriesValue = caloriesPoint.getValue(Field.FIELD_CALORIES)
    caloriesValue.setFloat(cals)
    caloriesPoint.setTimeInterval(tzStart, tzEnd, TimeUnit.MILLISECONDS)
    activityCals.add(caloriesPoint)

    // build session
    val sessionDescription = description ?: ""
    val session = Session.Builder()
      .setName(setName)
      .setIdentifier(id)
      .setDescription(sessionDescription)
      .setStartTime(tzStart, TimeUnit.MILLISECONDS)
      .setEndTime(tzEnd, TimeUnit.MILLISECONDS)
      .setActivity(FitnessActivities.YOGA)
      .build()

    val insertBuilder = SessionInsertRequest.Builder()
    insertBuilder.setSession(session)
    insertBuilder.addDataSet(activityCals)
    insertBuilder.addDataSet(activitySegment)
    // The calories set is added before the activity set.
    val sessionInsertRequest = insertBuilder.build()

    // Without a last signed-in account nothing is inserted and nothing is logged. With one, the
    // outcome reaches only the log, because this method returns before the task completes.
    val account = GoogleSignIn.getLastSignedInAccount(context)
    if (account != null) {
      val task = Fitness.getSessionsClient(context, account).insertSession(sessionInsertRequest)
      task.addOnSuccessListener {
        // The tag applies to the next log call, so it is set right before each message.
        Timber.tag("GoogleFitManager")
        Timber.i("Session insert was successful!")
      }
      task.addOnFailureListener { e ->
        Timber.tag("GoogleFitManager")
        Timber.i("There was a problem inserting the session: ${e.localizedMessage}")
      }
    }
  }

  /**
   * Used by every history call and by the permission check, so they all act on the account tied to
   * the fitness extension.
   */
  private fun getGoogleSignInAccount(): GoogleSignInAccount? {
    val context = this.context
    val fitnessOptions = this.fitnessOptions
    return GoogleSignIn.getAccountForExtension(context, fitnessOptions)
  }

  private fun dataUpdateRequest(
    weight: Float,
    timestamp: Long,
    appName: String,
    tzStart: Long,
    tzEnd: Long
  ): DataUpdateRequest {
    val dataType = DataType.TYPE_WEIGHT
    // A named stream gives the weight points that updateWeight writes their own data source under
    // the caller's app name.
    val dataSource = DataSource.Builder().setDataType(dataType).setType(DataSource.TYPE_RAW).setAppPackageName(appName).setStreamName(WEIGHT_STREAM_NAME).build()

    val point = DataPoint(dataSource)
    val unit = TimeUnit.SECONDS
    // The point spans exactly the interval given to the request, so it lies inside the range being
    // updated.
    point.setTimeInterval(tzStart, tzEnd, unit)
    point.setTimestamp(timestamp, unit)
    val fieldValue = point.getValue(Field.FIELD_WEIGHT)
    fieldValue.setFloat(weight)

    val setBuilder = DataSet.builder(dataSource)
    setBuilder.add(point)
    val dataSet = setBuilder.build()

    val requestBuilder = DataUpdateRequest.Builder()
    requestBuilder.setDataSet(dataSet)
    requestBuilder.setTimeInterval(tzStart, tzEnd, unit)
    return requestBuilder.build()
  }

  companion object {
    /**
     * The stream name for the weight data source that dataUpdateRequest builds.
     */
    const val WEIGHT_STREAM_NAME = "Weight"
  }

}
