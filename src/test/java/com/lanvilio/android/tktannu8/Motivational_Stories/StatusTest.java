/*
 * Drives the status screen as a user would, tapping buttons by their text and advancing the main
 * looper's clock. It then checks what the views show and what Share starts.
 */
package com.lanvilio.android.tktannu8.Motivational_Stories;

import static com.lanvilio.android.tktannu8.Motivational_Stories.ShowScreen.click;
import static com.lanvilio.android.tktannu8.Motivational_Stories.ShowScreen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The status screen's jobs, each as a user does it. */
@RunWith(RobolectricTestRunner.class)
public class StatusTest
{
  /**
   * The same list the screen gets as its first statuses value.
   */
  private final List<?> statuses = (List<?>) status.lambda4();
  private status screen;

  @Before
  public void open()
  {
    screen = Robolectric.buildActivity(status.class).setup().get();
  }

  private Object shown()
  {
    // View 1 is Label1, below Label2's heading.
    return texts(screen).get(1);
  }

  private static void waitFor(Duration time)
  {
    // Advances Robolectric's paused main looper, running the Clock posts that fall due in that
    // time.
    shadowOf(Looper.getMainLooper()).idleFor(time);
  }

  @Test
  public void opensOnTheFirstStatus()
  {
    assertEquals("Status", screen.getTitle());
    assertEquals(Arrays.asList("Today's status", statuses.get(0), "[Previous]", "[Next]", "[Share]"), texts(screen));
  }

  @Test
  public void previousGoesFromTheFirstToTheLast()
  {
    // From index 1, Previous wraps to 5, which is element 4.
    click(screen, "Previous");
    assertEquals(statuses.get(4), shown());
    click(screen, "Previous");
    assertEquals(statuses.get(3), shown());
  }

  @Test
  public void nextGoesFromTheLastToTheFirst()
  {
    click(screen, "Next");
    assertEquals(statuses.get(1), shown());
    click(screen, "Previous");
    click(screen, "Previous");
    // Index goes 2, 1, 5, then Next wraps back to 1.
    click(screen, "Next");
    assertEquals(statuses.get(0), shown());
  }

  @Test
  public void shareSendsTheStatusShown()
  {
    click(screen, "Next");
    click(screen, "Share");
    Intent chooser = shadowOf(screen).getNextStartedActivity();
    // Share starts a chooser that wraps a plain-text send of the status shown.
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("text/plain", send.getType());
    assertEquals(statuses.get(1), send.getStringExtra(Intent.EXTRA_TEXT));
  }

  @Test
  public void timerShowsTheNextStatusAfterFiveSeconds()
  {
    // The first tick is due at 5000 ms, so after 4 s nothing has changed.
    waitFor(Duration.ofSeconds(4));
    assertEquals(statuses.get(0), shown());
    waitFor(Duration.ofSeconds(1));
    assertEquals(statuses.get(1), shown());
  }

  @Test
  public void backStopsTheTimerAndClosesTheScreen()
  {
    screen.onBackPressed();
    assertTrue(screen.isFinishing());
    // The handler disabled the timer, so a full interval passes without a tick.
    waitFor(Duration.ofSeconds(5));
    assertEquals(statuses.get(0), shown());
  }
}
