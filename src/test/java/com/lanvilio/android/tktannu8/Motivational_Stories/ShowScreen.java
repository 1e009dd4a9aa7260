package com.lanvilio.android.tktannu8.Motivational_Stories;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.appinventor.components.runtime.Form;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command, which surefire's test patterns skip: opens the screen that -Dscreen names
 * (status or suc) as the host launches it, taps the buttons -Dclick names (texts, comma
 * separated), waits -Dwait seconds, presses back if -Dback is given, then prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowScreen
{
  @Test
  public void show() throws Exception
  {
    String screenName = getClass().getPackageName() + "." + System.getProperty("screen", "status");
    Activity screen = Robolectric.buildActivity(Class.forName(screenName).asSubclass(Activity.class)).setup().get();
    for (String text : System.getProperty("click", "").split(","))
    {
      if (!text.isEmpty())
      {
        click(screen, text);
      }
    }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.getLong("wait", 0)));
    if (System.getProperty("back") != null)
    {
      screen.onBackPressed();
    }
    System.out.println("Title: " + screen.getTitle());
    texts(screen).forEach(System.out::println);
    Intent chooser = shadowOf(screen).getNextStartedActivity();
    if (chooser != null)
    {
      System.out.println("Shared: " + chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }
    if (ShadowToast.getTextOfLatestToast() != null)
    {
      System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
    }
    if (screen.isFinishing())
    {
      System.out.println("(screen closed)");
    }
  }

  /** The views of the screen, top to bottom. */
  private static List<TextView> views(Activity screen)
  {
    ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    List<TextView> views = new ArrayList<>();
    for (int i = 0; i < layout.getChildCount(); i++)
    {
      views.add((TextView) layout.getChildAt(i));
    }
    return views;
  }

  /** The texts the screen shows, top to bottom; a button's in brackets. */
  static List<String> texts(Activity screen)
  {
    List<String> texts = new ArrayList<>();
    for (TextView view : views(screen))
    {
      texts.add(view instanceof android.widget.Button ? "[" + view.getText() + "]" : view.getText().toString());
    }
    return texts;
  }

  /** Taps the button that shows text, as a user would. */
  static void click(Activity screen, String text)
  {
    views(screen).stream().filter(view -> text.contentEquals(view.getText())).findFirst().orElseThrow().performClick();
  }

  /** Calls the procedure bound under that Scheme name in screen: the frame's match, then its apply. */
  static Object call(Form screen, String name, Object... args) throws Throwable
  {
    ModuleMethod procedure = (ModuleMethod) screen.lookupInFormEnvironment(Symbol.valueOf(name));
    return args.length == 1 ? procedure.apply1(args[0])
      : args.length == 2 ? procedure.apply2(args[0], args[1]) : procedure.apply4(args[0], args[1], args[2], args[3]);
  }
}
