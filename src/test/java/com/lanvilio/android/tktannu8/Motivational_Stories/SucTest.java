/*
 * Checks the success stories screen: its opening texts, its four-second timer cycle, and dispatch
 * and errors through the frame.
 */
package com.lanvilio.android.tktannu8.Motivational_Stories;

import static com.lanvilio.android.tktannu8.Motivational_Stories.ShowScreen.call;
import static com.lanvilio.android.tktannu8.Motivational_Stories.ShowScreen.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import gnu.mapping.Symbol;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The success stories screen's jobs, each as a user sees it. */
@RunWith(RobolectricTestRunner.class)
public class SucTest
{
  private final List<?> stories = (List<?>) suc.lambda4();
  private suc screen;

  @Before
  public void open()
  {
    screen = Robolectric.buildActivity(suc.class).setup().get();
  }

  @Test
  public void opensOnTheFirstStory()
  {
    assertEquals("Success Stories", screen.getTitle());
    // Label1 is built before Label2, so the story is the first text.
    assertEquals(Arrays.asList(stories.get(0), "A new story every few seconds"), texts(screen));
  }

  @Test
  public void timerShowsEachStoryInTurnThenTheFirstAgain()
  {
    for (int tick = 1; tick <= stories.size(); tick++)
    {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
      // Tick k shows element k mod size. With four stories, tick 1 sets index 1 % 4 + 1 = 2, which
      // is element 1, and tick 4 sets 4 % 4 + 1 = 1, which is element 0.
      assertEquals(stories.get(tick % stories.size()), texts(screen).get(0));
    }
  }

  @Test
  public void frameProceduresDispatchTheTimerAndShowErrors() throws Throwable
  {
    Object clock1 = screen.lookupInFormEnvironment(Symbol.valueOf("Clock1"));
    // Dispatching Timer directly runs Clock1$Timer at once, without waiting for the clock.
    assertEquals(Boolean.TRUE, call(screen, "dispatchEvent", clock1, "Clock1", "Timer", new Object[0]));
    assertEquals(stories.get(1), texts(screen).get(0));
    call(screen, "process-exception", new IllegalStateException("No stories"));
    // process-exception shows the exception's message in a Toast.
    assertEquals("No stories", ShadowToast.getTextOfLatestToast());
  }
}
