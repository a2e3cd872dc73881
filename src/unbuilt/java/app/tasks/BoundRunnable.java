/*
 * Runnable that binds a target and two arguments to one of several fixed actions chosen by caseId.
 * run casts each object to the type its case expects, so a caseId paired with the wrong target
 * fails with ClassCastException.
 */
package app.tasks;

import com.google.android.exoplayer2.p_2;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.common.collect.s_2;

public final class BoundRunnable implements Runnable {
  public final int caseId;
  public final Object target;
  public final Object argA;
  public final Object argB;

  public BoundRunnable(int caseId, Object target, Object argA, Object argB) {
    this.caseId = caseId;
    this.target = target;
    this.argA = argA;
    this.argB = argB;
  }

  @Override
  public void run() {
    switch (caseId) {
      case 0: {
        ((androidx.room.d_2) target).getClass();
        throw null;
      }
      case 1: {
        p_2 owner = (p_2) target;
        owner.c.w(((s_2.a_2) argA).e(), (MediaSource.b_2) argB);
        break;
      }
      case 2: {
        ze.g_2 owner = (ze.g_2) target;
        owner.u.execute(new androidx.lifecycle.e_2((Runnable) argA, (ze.h_2.b_2) argB, 11));
        break;
      }
      // Every id other than 0, 1 and 2 falls through to this branch, which requires a pg.d_2
      // target.
      default: {
        pg.d_2 transport = (pg.d_2) target;
        rg.i_2.a_2 builder = rg.i_2.D();
        builder.o();
        rg.i_2.y(builder.v, (rg.g_2) argA);
        transport.c(builder, (rg.d_2) argB);
        break;
      }
    }
  }
}
