/*
 * Runs one of several fixed actions picked by caseId on a single target, cast to whatever type
 * that case needs. Most cases make a single call. The default case sets up a pg.d_2 transport,
 * filling in its context, helpers, log source and rg application metadata before sending out the
 * events it queued earlier.
 */
package app.tasks;

import android.content.Context;
import android.content.pm.PackageManager;

import com.lorbetra.welvolor.plank.PlankActivity;
import com.lorbetra.welvolor.plank.PlankActivity$startCountDown$1;
import com.lorbetra.welvolor.ui.views.playbacks.MaterialPlaybackCalendarView;
import com.lorbetra.welvolor.ui.workouts.postworkoutindicator.PostWorkoutProgressPresenter;
import com.lorbetra.welvolor.ui.workouts.streak.firstworkoutofday.WorkoutStreakFirstOfDayActivity;
import com.lorbetra.welvolor.verticalOnboarding.SetBirthdayFragmentVertical;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.source.o_2;
import com.google.android.exoplayer2.ui.PlayerControlView;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import wg.s_2;

public final class TaskRunnable implements Runnable {
  public final int caseId;
  public final Object target;

  public TaskRunnable(int caseId, Object target) {
    this.caseId = caseId;
    this.target = target;
  }

  @Override
  public void run() {
    // Ids 0 to 13 have their own branches; any other value, negative ones included, takes the
    // default branch and needs a pg.d_2 target.
    switch (caseId) {
      case 0: {
        ((androidx.room.d_2) target).getClass();
        Collections.emptyList();
        throw null;
      }
      case 1: {
        ((androidx.room.e_2) target).getClass();
        throw null;
      }
      case 2: {
        PlankActivity$startCountDown$1.tick((PlankActivity) target);
        break;
      }
      case 3: {
        ((MaterialPlaybackCalendarView) target).invalidateDecorators();
        break;
      }
      case 4: {
        PostWorkoutProgressPresenter.startConfettiAnimation(
            (PostWorkoutProgressPresenter) target);
        break;
      }
      case 5: {
        WorkoutStreakFirstOfDayActivity.handleStreakLambda((WorkoutStreakFirstOfDayActivity) target);
        break;
      }
      case 6: {
        SetBirthdayFragmentVertical.setDefaultBirthdate((SetBirthdayFragmentVertical) target);
        break;
      }
      case 7: {
        final t6.d_2 instance;
        instance = (t6.d_2) target;
        // j7.a_2.b is checked first, and when it is true the call is skipped; a Throwable from b()
        // is passed to j7.a_2.a instead of escaping run.
        if (!j7.a_2.b(t6.d_2.class)) {
          try {
            instance.b();
          } catch (Throwable th) {
            j7.a_2.a(t6.d_2.class, th);
          }
        }
        break;
      }
      case 8: {
        final p7.d_2 instance2;
        instance2 = (p7.d_2) target;
        // Same guard as case 7, keyed on p7.d_2.
        if (!j7.a_2.b(p7.d_2.class)) {
          try {
            instance2.a();
          } catch (Throwable th2) {
            j7.a_2.a(p7.d_2.class, th2);
          }
        }
        break;
      }
      case 9: {
        final DownloadHelper downloadHelper;
        downloadHelper = (DownloadHelper) target;
        downloadHelper.h.onPrepared(downloadHelper);
        break;
      }
      case 10: {
        final o_2 player;
        player = (o_2) target;
        if (!player.f0) {
          player.K.g(player);
        }
        break;
      }
      case 11: {
        ((ia.l_2) (ia.n.a_2) target).s();
        break;
      }
      case 12: {
        ((PlayerControlView) target).k();
        break;
      }
      case 13: {
        ((yf.e_2) target).b(false);
        break;
      }
      default: {
        final pg.d_2 transport = (pg.d_2) target;
        re.e_2 app = transport.x;
        app.a();
        // One chained assignment stores the application's Context in D and its package name in I;
        // later steps reuse both.
        transport.I = (transport.D = app.a).getPackageName();
        transport.E = hg.a_2.e();
        Context context = transport.D;
        transport.F = new pg.c(context, new qg.g_2(100L, 1L, TimeUnit.MINUTES));
        transport.G = gg.a_2.a();
        xf.b_2<m8.g_2> factoryProvider = transport.A;
        hg.a_2 configResolver = transport.E;
        hg.f_2 logSourceConfig;
        // hg.f_2.a is created on first use; locking on the class makes concurrent runs share a
        // single instance.
        synchronized (hg.f_2.class) {
          if (hg.f_2.a == null) {
            hg.f_2.a = new hg.f_2();
          }
          logSourceConfig = hg.f_2.a;
        }
        // Log source: remote config value if known, else the stored one, else the default.
        String logSource;
        // When fg.a_2.a is true, remote and stored values are ignored and the default name is
        // used.
        if (!fg.a_2.a) {
          long logSourceId = configResolver.a.getRemoteConfigValueOrDefault("fpr_log_source", -1L).longValue();
          Map<Long, String> logSources = hg.f_2.b;
          // A remote id counts only if hg.f_2.b maps it to a non-null name, which is then passed
          // to c_3.e under the LogSourceName key. For example, the fallback -1 with no map entry
          // drops through to the stored value.
          if (logSources.containsKey(logSourceId) && (logSource = logSources.get(logSourceId)) != null) {
            configResolver.c_3.e("com.google.firebase.perf.LogSourceName", logSource);
          } else {
            qg.e_2<String> storedLogSource = configResolver.d(logSourceConfig);
            if (storedLogSource.b()) {
              logSource = storedLogSource.a();
            } else {
              logSource = "FIREPERF";
            }
          }
        } else {
          logSource = "FIREPERF";
        }
        transport.B = new pg.a_2(factoryProvider, logSource);
        gg.a_2 stateMonitor = transport.G;
        // Only a weak reference to pg.d_2.M is registered, so z does not keep M reachable; the add
        // runs under z's own lock.
        WeakReference reference = new WeakReference<>(pg.d_2.M);
        synchronized (stateMonitor.z) {
          stateMonitor.z.add(reference);
        }
        rg.c.a_2 applicationInfo = rg.c.I();
        transport.H = applicationInfo;
        re.e_2 currentApp = transport.x;
        currentApp.a();
        String appId = currentApp.c_3.b;
        applicationInfo.o();
        rg.c.x(applicationInfo.v, appId);
        s_2.a_2 androidInfo = rg.a_2.D();
        String packageName = transport.I;
        androidInfo.o();
        rg.a_2.x((rg.a_2) androidInfo.v, packageName);
        androidInfo.o();
        rg.a_2.y((rg.a_2) androidInfo.v);
        Context appContext = transport.D;
        String versionName;
        // A null versionName and an unknown package both yield an empty string, so the setter
        // below never receives null.
        try {
          versionName = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
          if (versionName == null) {
            versionName = "";
          }
        } catch (PackageManager.NameNotFoundException e) {
          versionName = "";
        }
        androidInfo.o();
        rg.a_2.z((rg.a_2) androidInfo.v, versionName);
        applicationInfo.o();
        // androidInfo is finished with m() and the result attached to applicationInfo, so every
        // android field must be set before this line.
        rg.c.B(applicationInfo.v, (rg.a_2) androidInfo.m());
        transport.w.set(true);
        // Dispatch the events queued before initialization finished.
        while (!transport.v.isEmpty()) {
          pg.b_2 pending = transport.v.poll();
          if (pending != null) {
            transport.C.execute(new d1.b_2(14, transport, pending));
          }
        }
        break;
      }
    }
  }
}
