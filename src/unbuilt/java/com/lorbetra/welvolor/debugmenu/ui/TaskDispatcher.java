/*
 * Runs one of twelve deferred tasks, chosen by kind. Kinds 0 to 10 each have their own case, and
 * every other value runs the default. target and argument are cast when run() is called, so they
 * must match the kind that was given. Several cases use a lock, so shared state is read or changed
 * while it is held.
 */
package com.lorbetra.welvolor.debugmenu.ui;

import android.content.Context;
import android.os.Looper;
import android.util.Pair;

import com.lorbetra.welvolor.ui.views.profile.WeightWheelView;
import com.facebook.GraphResponse;
import com.google.android.exoplayer2.m_2;

import e7.p0_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import nj.j_2;

import p6.b0_2;
import p6.u_2;
import p6.x_2;

import t6.g_2;

import ye.p_2;

import za.i0_2;
import za.v_2;

import ze.h_2;
import ze.h_2$a;

/** Runnable shared by several deferred tasks; {@link #kind} selects the task to run. */
public final class TaskDispatcher implements Runnable {
  
  public TaskDispatcher(int i, Object obj, Object obj2) {
    this.kind = i;
    this.target = obj;
    this.argument = obj2;
  }
  
  public final int kind;
  public final Object target;
  public final Object argument;

  @Override
  public final void run() {
    switch (kind)
    {
      case 0: 
      // The A/B test list reaches DebugMenuActivity.populateABTests when run() is called, not when
      // this task is built.
      DebugMenuActivity.populateABTests((DebugMenuActivity) target, (List) argument);
      break;
      case 1: 
      WeightWheelView.selectImperialItem((WeightWheelView) target, (String) argument);
      break;
      case 2: 
      {
      ArrayList callbacks = (ArrayList) this.target;
      b0_2 requests = (b0_2) this.argument;
      j_2.f(callbacks, "$callbacks");
      j_2.f(requests, "$requests");
      // Every pair in callbacks is handled first: its first element's b gets its second element as
      // a GraphResponse. Only then does each callback in requests.x get a(requests).
      for (Pair pair : (ArrayList<Pair>) callbacks) {
      x_2.b_2 first = (x_2.b_2) pair.first;
      Object second = pair.second;
      j_2.e(second, "pair.second");
      first.b((GraphResponse) second);
      }
      for (b0_2.a_2 callback : (ArrayList<b0_2.a_2>) requests.x) {
      callback.a(requests);
      }
      break;
      }
      case 3: 
      {
      String tree = (String) this.target;
      g_2 owner = (g_2) this.argument;
      String tag = g_2.e;
      // The whole body is skipped when j7.a_2.b(g_2.class) returns true. Any Throwable raised
      // inside goes to j7.a_2.a instead of leaving run().
      if (!j7.a_2.b(g_2.class)) {
      try {
      j_2.f(tree, "$tree");
      j_2.f(owner, "this$0");
      p0_2.a.getClass();
      byte[] bytes = tree.getBytes(vj.a_2.b);
      j_2.e(bytes, "(this as java.lang.String).getBytes(charset)");
      String s = p0_2.u("MD5", bytes);
      Date date = p6.a_2.F;
      p6.a_2 current = p6.a_2.c.b();
      // Only send the tree when its hash differs from the last one.
      if (s == null || !j_2.a(s, owner.d)) {
      owner.b(g_2.a_2.a(tree, current, u_2.b()), s);
      }
      } catch (Throwable e) {
      j7.a_2.a(g_2.class, e);
      }
      }
      break;
      }
      case 4: 
      {
      com.google.android.exoplayer2.audio.b_2.a_2 dispatcher = (com.google.android.exoplayer2.audio.b_2.a_2) this.target;
      Exception error = (Exception) this.argument;
      com.google.android.exoplayer2.audio.b_2 listener = dispatcher.b;
      int version = i0_2.a;
      listener.l(error);
      break;
      }
      case 5: 
      {
      f9.b_2.d_2 task = (f9.b_2.d_2) this.target;
      m_2 value = (m_2) this.argument;
      f9.b_2 loader = task.this$0;
      // Nothing is added unless loader.p is non-zero and task.w is false. Only then is task.v
      // assigned and the task added to loader.n.
      if (loader.p != 0 && !task.w) {
      Looper looper = loader.t;
      looper.getClass();
      task.v = loader.e(looper, task.u, value, false);
      task.this$0.n.add(task);
      }
      break;
      }
      case 6: 
      {
      f9.g_2.a_2 event = (f9.g_2.a_2) this.target;
      ((f9.g_2) this.argument).B(event.a, event.b);
      break;
      }
      case 7: 
      android.support.v4.media.a_2.v(this.target);
      throw null;
      case 8: 
      {
      v_2 counter = (v_2) this.target;
      v_2.a_2 listener = (v_2.a_2) this.argument;
      int count;
      // count is read while holding counter.c, and the listener is called after the lock is
      // released.
      synchronized (counter.c) {
      count = counter.d;
      }
      listener.a(count);
      break;
      }
      case 9: 
      {
      p_2 registry = (p_2) this.target;
      xf.b_2 provider = (xf.b_2) this.argument;
      Object component = provider;
      // Holding the registry's lock keeps the null check and the add together. While registry.b is
      // null the provider itself goes into registry.a. Otherwise provider.get() goes into
      // registry.b.
      synchronized (registry) {
      Set active;
      if (registry.b == null) {
      active = registry.a;
      }
      else {
      active = registry.b;
      component = provider.get();
      }
      active.add(component);
      }
      break;
      }
      case 10: 
      {
      Runnable command = (Runnable) this.target;
      h_2.b_2 task = (h_2.b_2) this.argument;
      // An exception from command or from the steps after it goes to the task's a method instead
      // of leaving run(). q.a_2.g(owner) runs only when q.a_2.z.b returns true.
      try {
      command.run();
      h_2 owner = ((h_2$a) task).this$0;
      owner.getClass();
      Object none = q.a_2.A;
      if (q.a_2.z.b(owner, null, none)) {
      q.a_2.g(owner);
      }
      } catch (Exception e) {
      ((h_2$a) task).a(e);
      }
      break;
      }
      default: 
      {
      hg.v_2 holder = (hg.v_2) this.target;
      Context context = (Context) this.argument;
      // The preferences are fetched only once. Later runs leave holder.a as it is, and a null
      // context leaves it unset. Mode 0 is Context.MODE_PRIVATE.
      if (holder.a == null && context != null) {
      holder.a = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
      }
      break;
      }
    }
    
  }
}
