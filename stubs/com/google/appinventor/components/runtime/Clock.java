// Replaces App Inventor's runtime component Clock, which no registry serves: the members the screens call.
package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.Looper;

/** A timer: while enabled it dispatches Timer every interval on the main looper, as the UI needs. */
public class Clock implements Component, Runnable
{
  private final Form container;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private int interval = 1000;

  public Clock(Form container)
  {
    this.container = container;
  }

  public void TimerInterval(int interval)
  {
    this.interval = interval;
  }

  public void TimerEnabled(boolean enabled)
  {
    handler.removeCallbacks(this);
    if (enabled)
    {
      handler.postDelayed(this, interval);
    }
  }

  /** One tick: the next is posted first, so a handler that disables the timer cancels it. */
  public void run()
  {
    handler.postDelayed(this, interval);
    container.dispatch(this, "Timer");
  }
}
