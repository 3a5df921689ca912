// Stand-in for App Inventor's Clock: reports Timer every TimerInterval ms while TimerEnabled, on the
// main looper.
package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.Looper;

public class Clock implements Component, Runnable
{
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Form form;
  private boolean enabled;
  private boolean alwaysFires;
  private int interval = 1000;

  public Clock(Form form)
  {
    this.form = form;
  }

  /** One tick: schedules the next, then reports Timer. */
  @Override
  public void run()
  {
    handler.postDelayed(this, interval);
    form.dispatch(this, "Timer");
  }

  /** Whether the timer fires while the screen is in the background too. */
  public void TimerAlwaysFires(boolean always)
  {
    // Stored but never read in this stub, unlike App Inventor, whose Clock then keeps firing while
    // the screen is paused.
    alwaysFires = always;
  }

  public boolean TimerEnabled()
  {
    return enabled;
  }

  public void TimerEnabled(boolean enable)
  {
    enabled = enable;
    restart();
  }

  public void TimerInterval(int milliseconds)
  {
    interval = milliseconds;
    restart();
  }

  private void restart()
  {
    handler.removeCallbacks(this);
    if (enabled)
    {
      handler.postDelayed(this, interval);
    }
  }
}
