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
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.request.DataUpdateRequest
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

internal class GoogleFitManagerImpl @Inject constructor(
    private val storage: KeyValueStorage,
    private val context: Context,
) : GoogleFitManager {

  override fun connect(activity: Activity) {
    // Both connect variants use request code 131; a result handler must match that code.
    if (!isConnected()) {
      requestOAuthPermission(activity)
    }
  }

  override fun connect(fragment: Fragment) {
    if (!isConnected()) {
      requestOAuthPermission(fragment)
    }
  }

  override fun isConnected(): Boolean {
    return hasOAuthPermission()
  }

  override fun setDisplayGoogleFit(value: Boolean) {
    storage.putBoolean("displayDialog", value)
  }

  override fun shouldDisplayGoogleFit(): Boolean {
    // Defaults to true when the flag was never stored, and is false once connected whatever the
    // flag says.
    return storage.getBoolean("displayDialog", true) && !isConnected()
  }

  override fun postWorkout(id: String, description: String, millis: Long, cals: Float, title: String) {
    // The random part is in 0..99999, so two calls with the same id can still produce the same
    // session identifier.
    postRaw(
      "asana-${Random().nextInt(100000)}-set-$id",
      title,
      description,
      millis,
      cals
    )
  }

  override fun disconnect() {
    val builder = GoogleSignInOptions.Builder()
    builder.addExtension(fitnessOptions)
    val options = builder.b()
    val context = this.context
    GoogleSignInClient(context, options).e()
  }

  override fun getSigningIntent(): Intent {
    val builder = GoogleSignInOptions.Builder()
    builder.addExtension(fitnessOptions)
    val options = builder.b()
    val context = this.context
    return GoogleSignInClient(context, options).d()
  }

  /**
   * Weight and hydration are requested for both read and write, activity and calories for write
   * only, steps for read only. These scopes are also what isConnected checks, so changing this
   * list makes already connected users look disconnected until they grant again.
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

  private fun hasOAuthPermission(): Boolean {
    val account = getGoogleSignInAccount()
    val fitnessOptions = this.fitnessOptions
    ub.n.j(fitnessOptions, "Please provide a non-null GoogleSignInOptionsExtension")
    val scopes = GoogleSignIn.d(fitnessOptions.a())
    return if (account == null) {
      false
    } else {
      val requiredScopes = HashSet<Scope>()
      Collections.addAll(requiredScopes, *scopes)
      // True only when every scope derived from fitnessOptions is already granted to the account;
      // a single missing scope counts as not connected.
      HashSet(account.D).containsAll(requiredScopes)
    }
  }

  private fun requestOAuthPermission(activity: Activity) {
    val account = getGoogleSignInAccount()
    val fitnessOptions = this.fitnessOptions
    if (activity == null) {
      throw NullPointerException("Please provide a non-null Activity")
    }
    ub.n.j(fitnessOptions, "Please provide a non-null GoogleSignInOptionsExtension")
    val scopes = GoogleSignIn.d(fitnessOptions.a())
    ub.n.j(scopes, "Please provide at least one scope")
    activity.startActivityForResult(
      GoogleSignIn.c(activity, account, scopes),
      131
    )
  }

  /**
   * Unlike the other paths, this passes the stored account as is, which can be null, not the
   * placeholder from getGoogleSignInAccount.
   */
  private fun requestOAuthPermission(fragment: Fragment) {
    val signInStorage = hb.n.a(context)
    val account = synchronized(signInStorage) { signInStorage.b }
    val fitnessOptions = this.fitnessOptions

    GoogleSignIn.requestPermissions(
      fragment,
      131,
      account,
      fitnessOptions
    )
  }

  /**
   * Uses the caller's request code, so the caller must handle the result under that code rather
   * than 131.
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
   * janky is in seconds like tzStart and tzEnd; all three go through the same unit in
   * dataUpdateRequest.
   */
  override suspend fun updateWeight(
    value: Float,
    janky: Long,
    appName: String,
    tzStart: Long,
    tzEnd: Long
  ) {
    val request = dataUpdateRequest(value, janky, appName, tzStart, tzEnd)
    // Cancelling the coroutine does not stop the task; a result arriving after cancellation is
    // ignored by the continuation.
    suspendCancellableCoroutine<Unit> { cont ->
      val task = dc.a_2.a(context, getGoogleSignInAccount()).e(request)
      task.g(cd.j_2.a) {
        cont.resume(Unit)
      }
      task.d {
        cont.resumeWithException(it)
      }
    }
  }

  override suspend fun updateWaterValue(value: Float, appName: String) {
    // The update window is the current local day in the system time zone, from midnight to one
    // second before the next 24 hours.
    val startTimeDate: ZonedDateTime =
      LocalDate.now().atStartOfDay(ZoneId.systemDefault())
    val tzStart = startTimeDate.toEpochSecond()
    val endTime = startTimeDate.plusHours(24).minusSeconds(1)
    val tzEnd = endTime.toEpochSecond()
    // The Play services package name is mapped to a shared value; any other app name is wrapped as
    // given.
    val appPackage = if ("com.google.android.gms" == appName) ec.n.v else ec.n(appName)
    val dataType = DataType.TYPE_HYDRATION
    ub.n.l("Must set data type", dataType != null)
    // Hydration points are written with an empty stream name, unlike weight points.
    val datSource = ec.a_2(dataType, 0, null, appPackage, "")
    // The point is stamped with the current instant, which lies inside today's window built above.
    val currentTime = System.currentTimeMillis()

    val point = DataPoint(datSource)
    val unit = TimeUnit.MILLISECONDS
    ub.n.l("Builder should not be mutated after calling #build.", !false)
    point.f0(currentTime, currentTime, unit)
    ub.n.l("Builder should not be mutated after calling #build.", !false)
    val fieldValue = point.e0(ec.c.P)
    // The hydration field must be in float format, or this fails before the value is set.
    ub.n.l(
      "Attempting to set an float value to a field that is not in FLOAT format.  Please check the data type definition and use the right format.",
      fieldValue.u == 2
    )
    fieldValue.v = true
    fieldValue.w = value
    ub.n.l("DataPoint#build should not be called multiple times.", !false)

    val setBuilder = DataSet.builder(datSource)
    ub.n.l("Builder should not be mutated after calling #build.", !setBuilder.b)
    setBuilder.a.c0(point)
    val set = setBuilder.a()

    val requestBuilder = DataUpdateRequest.Builder()
    requestBuilder.c = set
    requestBuilder.setTimeInterval(tzStart, tzEnd, TimeUnit.SECONDS)
    val request = requestBuilder.a()

    suspendCancellableCoroutine<Unit> { cont ->
      val task = dc.a_2.a(context, getGoogleSignInAccount()).e(request)
      task.g(cd.j_2.a) {
        cont.resume(Unit)
      }
      task.d {
        cont.resumeWithException(it)
      }
    }
  }

  override suspend fun addWaterValue(
    ml: Int,
    appName: String
  ) {
    val appPackage = if ("com.google.android.gms" == appName) ec.n.v else ec.n(appName)
    val dataType = DataType.TYPE_HYDRATION
    ub.n.l("Must set data type", dataType != null)
    val datSource = ec.a_2(dataType, 0, null, appPackage, "")
    val currentTime = System.currentTimeMillis()

    val point = DataPoint(datSource)
    // Integer millilitres are divided by a float, so nothing is truncated: 250 ml becomes 0.25
    // litres.
    val liters = ml / 1000f
    ub.n.l("Builder should not be mutated after calling #build.", !false)
    val fieldValue = point.e0(ec.c.P)
    ub.n.l(
      "Attempting to set an float value to a field that is not in FLOAT format.  Please check the data type definition and use the right format.",
      fieldValue.u == 2
    )
    fieldValue.v = true
    fieldValue.w = liters
    ub.n.l("Builder should not be mutated after calling #build.", !false)
    point.f0(currentTime, currentTime, TimeUnit.MILLISECONDS)
    ub.n.l("DataPoint#build should not be called multiple times.", !false)

    val setBuilder = DataSet.builder(datSource)
    ub.n.l("Builder should not be mutated after calling #build.", !setBuilder.b)
    setBuilder.a.c0(point)
    val dataSet = setBuilder.a()

    suspendCancellableCoroutine<Unit> { cont ->
      val apiClient = dc.a_2.a(context, getGoogleSignInAccount()).h
      ub.n.l("Cannot use an empty data set", !dataSet.e0().isEmpty())
      ub.n.j(dataSet.v.x, "Must set the app package name for the data source")
      val insertOp = qc.f0_2(apiClient, dataSet)
      apiClient.b.b(0, insertOp)
      val task = ub.m_2.a(insertOp)
      task.g(cd.j_2.a) {
        cont.resume(Unit)
      }
      task.d {
        cont.resumeWithException(it)
      }
    }
  }

  override suspend fun deleteWeightData(
    tzStart: Long,
    tzEnd: Long,
    appName: String
  ) {
    val dataSources = ArrayList<ec.a_2>()
    val dataTypes = ArrayList<DataType>()
    val sessions = ArrayList<ec.f_2>()

    val unit = TimeUnit.SECONDS
    // tzStart and tzEnd are epoch seconds; tzStart must be positive and tzEnd strictly later, or
    // the request is rejected before anything is sent.
    ub.n.c(tzStart > 0L, "Invalid start time: %d", tzStart)
    ub.n.c(tzEnd > tzStart, "Invalid end time: %d", tzEnd)
    // Example: 1_700_000_000 seconds becomes 1_700_000_000_000 millis for the delete request.
    val startMillis = unit.toMillis(tzStart)
    val endMillis = unit.toMillis(tzEnd)
    // Only the weight type is added, so the data-or-session check below always passes for this
    // call.
    val dataType = DataType.TYPE_WEIGHT
    ub.n.a("Must specify a valid data type", dataType != null)
    if (!dataTypes.contains(dataType)) {
      dataTypes.add(dataType)
    }
    ub.n.l("Must specify a valid time interval", startMillis > 0L && endMillis > startMillis)
    val hasData = !(dataSources.isEmpty() && dataTypes.isEmpty())
    val hasSessions = !sessions.isEmpty()
    ub.n.l("No data or session marked for deletion", hasData || hasSessions)
    if (!sessions.isEmpty()) {
      for (session in sessions) {
        val millisUnit = TimeUnit.MILLISECONDS
        ub.n.m(
          millisUnit.convert(session.u, millisUnit) >= startMillis &&
              millisUnit.convert(session.v, millisUnit) <= endMillis,
          "Session %s is outside the time interval [%d, %d]",
          session,
          startMillis,
          endMillis
        )
      }
    }

    val deleteRequest = fc.a_2(
      startMillis, endMillis, dataSources, dataTypes, sessions,
      false, false, false, false, null as qc.m0_2?
    )

    suspendCancellableCoroutine<Unit> { cont ->
      val apiClient = dc.a_2.a(context, getGoogleSignInAccount()).h
      val deleteOp = qc.g0_2(apiClient, deleteRequest)
      apiClient.b.b(0, deleteOp)
      val task = ub.m_2.a(deleteOp)
      task.g(cd.j_2.a) {
        cont.resume(Unit)
      }
      task.d {
        cont.resumeWithException(it)
      }
    }
  }

  override suspend fun readStepsData(
    tzStart: Long,
    tzEnd: Long
  ): List<DataPoint> {
    val requestBuilder = fc.b_2.a_2()
    requestBuilder.a(DataType.TYPE_STEP_COUNT_DELTA)
    requestBuilder.b(1, TimeUnit.DAYS)
    requestBuilder.e(tzStart, tzEnd, TimeUnit.SECONDS)
    val minutesRequest = requestBuilder.c()

    return suspendCancellableCoroutine { cont ->
      val task = dc.a_2.a(context, getGoogleSignInAccount()).d(minutesRequest)
      // Buckets with no step data set are skipped; the remaining points are returned in bucket
      // order.
      task.g(cd.j_2.a) { result: DataReadResponse ->
        val list = (result.a as gc.a_2).w
          .mapNotNull {
            it.c0(DataType.TYPE_STEP_COUNT_DELTA)?.e0()
          }.flatten()
        cont.resume(list)
      }
      task.d {
        cont.resumeWithException(it)
      }
    }
  }

  override suspend fun readWeightData(
    start: Long,
    end: Long,
    limit: Int
  ): List<DataPoint> {
    val requestBuilder = fc.b_2.a_2()
    val dataType = DataType.TYPE_WEIGHT
    ub.n.j(dataType, "Attempting to use a null data type")
    ub.n.l("Cannot add the same data type as aggregated and detailed", !requestBuilder.c.contains(dataType))
    if (!requestBuilder.a.contains(dataType)) {
      requestBuilder.a.add(dataType)
    }
    requestBuilder.b(1, TimeUnit.DAYS)
    requestBuilder.d(limit)
    requestBuilder.e(start, end, TimeUnit.SECONDS)
    val minutesRequest = requestBuilder.c()

    return suspendCancellableCoroutine { cont ->
      val task = dc.a_2.a(context, getGoogleSignInAccount()).d(minutesRequest)
      task.g(cd.j_2.a) { result: DataReadResponse ->

        val newBuckets = (result.a as gc.a_2).w.filter {
          val df = it.c0(DataType.TYPE_WEIGHT)
          df?.e0()?.isNotEmpty() == true
        }

        // At most one point per remaining bucket, the one with the largest millisecond timestamp.
        val firsts: List<DataPoint> = newBuckets.mapNotNull {
          it.c0(DataType.TYPE_WEIGHT)
            ?.e0()
            ?.maxBy {
              it.d0(TimeUnit.MILLISECONDS)
            }
        }

        cont.resume(firsts)
      }
      task.d {
        cont.resumeWithException(it)
      }
    }
  }

  override suspend fun readMonthWeightData(tzStart: Long, tzEnd: Long): List<DataPoint> {
    val requestBuilder = fc.b_2.a_2()
    requestBuilder.a(DataType.TYPE_WEIGHT)
    requestBuilder.b(2, TimeUnit.DAYS)
    requestBuilder.d(15)
    requestBuilder.e(tzStart, tzEnd, TimeUnit.SECONDS)
    val minutesRequest = requestBuilder.c()

    return suspendCancellableCoroutine { cont ->
      val task = dc.a_2.a(context, getGoogleSignInAccount()).d(minutesRequest)
      task.g(cd.j_2.a) { result: DataReadResponse ->
        val list = (result.a as gc.a_2).w.flatMap {
          it.y
        }.map {
          it.e0()
        }.flatten()
        cont.resume(list)
      }
      task.d {
        cont.resumeWithException(it)
      }
    }
  }

  override suspend fun readThreeMonthWeightData(tzStart: Long, tzEnd: Long): List<DataPoint> {
    val requestBuilder = fc.b_2.a_2()
    requestBuilder.a(DataType.TYPE_WEIGHT)
    requestBuilder.b(15, TimeUnit.DAYS)
    requestBuilder.d(130)
    requestBuilder.e(tzStart, tzEnd, TimeUnit.SECONDS)
    val minutesRequest = requestBuilder.c()

    return suspendCancellableCoroutine { cont ->
      val task = dc.a_2.a(context, getGoogleSignInAccount()).d(minutesRequest)
      task.g(cd.j_2.a) { result: DataReadResponse ->
        val list = (result.a as gc.a_2).w.flatMap {
          it.y
        }.map {
          it.e0()
        }.flatten()
        cont.resume(list)
      }
      task.d {
        cont.resumeWithException(it)
      }
    }
  }

  override suspend fun readWaterData(tzStart: Long, tzEnd: Long): List<DataPoint> {
    val requestBuilder = fc.b_2.a_2()
    requestBuilder.a(DataType.TYPE_HYDRATION)
    requestBuilder.b(1, TimeUnit.DAYS)
    requestBuilder.e(tzStart, tzEnd, TimeUnit.SECONDS)
    val waterRequest = requestBuilder.c()

    return suspendCancellableCoroutine { cont ->
      val task = dc.a_2.a(context, getGoogleSignInAccount()).d(waterRequest)
      task.g(cd.j_2.a) { result: DataReadResponse ->
        val list = (result.a as gc.a_2).w.mapNotNull {
          it.c0(DataType.TYPE_HYDRATION)?.e0()
        }.flatten()
        cont.resume(list)
      }
      task.d {
        cont.resumeWithException(it)
      }
    }
  }

  private fun postRaw(id: String, setName: String, description: String, millis: Long, cals: Float) {
    val tzEnd = (
        Calendar.getInstance().timeInMillis -
            TimeUnit.MILLISECONDS.convert(5, TimeUnit.MINUTES)
        )
    // Example: with millis = 1_800_000 (30 minutes) and now = T, the workout is placed from T -
    // 2_100_000 to T - 300_000, so it always ends five minutes before the call.
    val tzStart = tzEnd - millis

    fl.a_2.a.d(
      "%s (%s) @ %s cal from %s to %s",
      setName,
      TimeUnit.MILLISECONDS.convert(tzEnd - tzStart, TimeUnit.MINUTES),
      cals,
      Date(tzStart).toGMTString(),
      Date(tzEnd).toGMTString()
    )

    val packageName = "com.lorbetra.welvolor"

    val activityType = DataType.TYPE_ACTIVITY_SEGMENT
    val activityPackage = ec.n(packageName)
    ub.n.l("Must set data type", activityType != null)
    val activityDataSource = ec.a_2(activityType, 0, null, activityPackage, "")

    val activitySegment = DataSet(activityDataSource)

    val activityPoint = DataPoint(activitySegment.v)
    val activityValue = activityPoint.e0(ec.c.x)
    // Index of "yoga" among the activity names, 4 when it is not listed
    var activity = 0
    while (true) {
      if (activity >= 124) {
        activity = 4
        break
      }
      if (qc.y0_2.a[activity] == "yoga") {
        break
      }
      activity++
    }
    ub.n.l(
      "Attempting to set an int value to a field that is not in INT32 format.  Please check the data type definition and use the right format.",
      activityValue.u == 1
    )
    activityValue.v = true
    // The int activity index is stored as the raw bit pattern of the float field, not converted
    // numerically, so the field reads back the same int.
    activityValue.w = Float.fromBits(activity)
    activityPoint.f0(tzStart, tzEnd, TimeUnit.MILLISECONDS)
    activitySegment.c0(activityPoint)

    val caloriesType = DataType.TYPE_CALORIES_EXPENDED
    val caloriesPackage = ec.n(packageName)
    ub.n.l("Must set data type", caloriesType != null)
    val caloriesDataSource = ec.a_2(caloriesType, 0, null, caloriesPackage, "")

    val activityCals = DataSet(caloriesDataSource)

    val caloriesPoint = DataPoint(activityCals.v)
    val caloriesValue = caloriesPoint.e0(ec.c.N)
    ub.n.l(
      "Attempting to set an float value to a field that is not in FLOAT format.  Please check the data type definition and use the right format.",
      caloriesValue.u == 2
    )
    caloriesValue.v = true
    caloriesValue.w = cals
    caloriesPoint.f0(tzStart, tzEnd, TimeUnit.MILLISECONDS)
    activityCals.c0(caloriesPoint)

    // build session
    ub.n.c(setName.length <= 100, "Session name cannot exceed %d characters", 100)
    ub.n.b(id != null && TextUtils.getTrimmedLength(id) > 0)
    val sessionDescription = description ?: ""
    ub.n.c(sessionDescription.length <= 1000, "Session description cannot exceed %d characters", 1000)
    // Index of "yoga" among the activity names, 4 when it is not listed
    var sessionActivity = 0
    while (true) {
      if (sessionActivity >= 124) {
        sessionActivity = 4
        break
      }
      if (qc.y0_2.a[sessionActivity] == "yoga") {
        break
      }
      sessionActivity++
    }
    var activityKind = qc.z0_2.UNKNOWN
    if (sessionActivity >= 0) {
      val activityKinds = qc.z0_2.x
      if (sessionActivity < activityKinds.x) {
        activityKind = activityKinds.get(sessionActivity) as qc.z0_2
      }
    }
    ub.n.c(
      !(qc.z0_2.y.contains(activityKind.u) && activityKind != qc.z0_2.SLEEP),
      "Unsupported session activity type %s.",
      sessionActivity
    )
    // tzStart is positive only when millis is smaller than the current epoch millis minus five
    // minutes, and the end-after-start check below needs millis > 0.
    ub.n.l("Start time should be positive.", tzStart > 0L)
    val startMillis = TimeUnit.MILLISECONDS.toMillis(tzStart)
    ub.n.l("End time should be positive.", tzEnd >= 0L)
    val endMillis = TimeUnit.MILLISECONDS.toMillis(tzEnd)
    ub.n.l("Start time should be specified.", startMillis > 0L)
    // Both times are already in millis, so the conversions above keep the values unchanged.
    ub.n.l("End time should be later than start time.", endMillis == 0L || endMillis > startMillis)
    val identifier = if (id == null) a5.a_2.f(setName, startMillis) else id
    val session = ec.f_2(startMillis, endMillis, setName, identifier, sessionDescription, sessionActivity, null, null)

    val insertBuilder = fc.c.a_2()
    insertBuilder.a = session
    insertBuilder.a(activityCals)
    insertBuilder.a(activitySegment)
    // The calories set is added before the activity set; the loops below walk the sets in that
    // order.
    ub.n.l("Must specify a valid session.", insertBuilder.a != null)
    ub.n.l(
      "Must specify a valid end time, cannot insert a continuing session.",
      TimeUnit.MILLISECONDS.convert(insertBuilder.a.v, TimeUnit.MILLISECONDS) != 0L
    )
    for (dataSet in insertBuilder.b) {
      for (point in (dataSet as DataSet).e0()) {
        insertBuilder.c(point)
        insertBuilder.b(point)
      }
    }
    for (point in insertBuilder.c_3 as List<DataPoint>) {
      insertBuilder.c(point)
      insertBuilder.b(point)
    }
    val sessionInsertRequest = fc.c(insertBuilder.a, insertBuilder.b, insertBuilder.c_3, null as qc.m0_2?)

    val signInStorage = hb.n.a(context)
    val account = synchronized(signInStorage) { signInStorage.b }
    // With no stored account nothing is inserted and nothing is logged; the result is only logged,
    // never reported back to the caller of postWorkout.
    if (account != null) {
      val apiClient = dc.c(context, dc.e_2(context, account)).h
      val insertOp = qc.l0_2(apiClient, sessionInsertRequest)
      apiClient.b.b(0, insertOp)
      val task = ub.m_2.a(insertOp)
      task.g(cd.j_2.a) {
        fl.a_2.a.a("GoogleFitManager")
        fl.a_2.a.i("Session insert was successful!")
      }
      task.d { e ->
        fl.a_2.a.a("GoogleFitManager")
        fl.a_2.a.i("There was a problem inserting the session: ${e.localizedMessage}")
      }
    }
  }

  /**
   * Never returns null: when no account is stored, a placeholder account with an empty scope set
   * is built.
   */
  private fun getGoogleSignInAccount(): GoogleSignInAccount? {
    val context = this.context
    val fitnessOptions = this.fitnessOptions
    ub.n.j(context, "please provide a valid Context object")
    ub.n.j(fitnessOptions, "please provide valid GoogleSignInOptionsExtension")

    val signInStorage = hb.n.a(context)
    var account = synchronized(signInStorage) { signInStorage.b }

    if (account == null) {
      val defaultAccount = Account("<<default account>>", "com.google")
      account = GoogleSignInAccount.d0(
        null, null, defaultAccount.name, null, null, null, null, 0L, defaultAccount.name,
        HashSet<Scope>(),
      )
    }

    val scopesArray = GoogleSignIn.d(fitnessOptions.a())
    if (scopesArray != null) {
      Collections.addAll(account.G, *scopesArray)
    }
    return account

  }

  private fun dataUpdateRequest(
    weight: Float,
    janky: Long,
    appName: String,
    tzStart: Long,
    tzEnd: Long
  ): DataUpdateRequest {
    val appPackage = if ("com.google.android.gms" == appName) ec.n.v else ec.n(appName)
    val dataType = DataType.TYPE_WEIGHT
    ub.n.l("Must set data type", dataType != null)
    // Weight points are written under the fixed stream name WEIGHT_STREAM_NAME, unlike the
    // hydration points, whose stream name is empty.
    val dataSource = ec.a_2(dataType, 0, null, appPackage, WEIGHT_STREAM_NAME)

    val point = DataPoint(dataSource)
    val unit = TimeUnit.SECONDS
    ub.n.l("Builder should not be mutated after calling #build.", !false)
    // The point and the update request share the same interval in seconds, so the point always
    // falls within the range being updated.
    point.f0(tzStart, tzEnd, unit)
    ub.n.l("Builder should not be mutated after calling #build.", !false)
    point.v = unit.toNanos(janky)
    ub.n.l("Builder should not be mutated after calling #build.", !false)
    val fieldValue = point.e0(ec.c.I)
    ub.n.l(
      "Attempting to set an float value to a field that is not in FLOAT format.  Please check the data type definition and use the right format.",
      fieldValue.u == 2
    )
    fieldValue.v = true
    fieldValue.w = weight
    ub.n.l("DataPoint#build should not be called multiple times.", !false)

    val setBuilder = DataSet.builder(dataSource)
    ub.n.l("Builder should not be mutated after calling #build.", !setBuilder.b)
    setBuilder.a.c0(point)
    val dataSet = setBuilder.a()

    val requestBuilder = DataUpdateRequest.Builder()
    requestBuilder.c = dataSet
    requestBuilder.setTimeInterval(tzStart, tzEnd, unit)
    return requestBuilder.a()
  }

  companion object {
    const val WEIGHT_STREAM_NAME = "Weight"
  }

}
