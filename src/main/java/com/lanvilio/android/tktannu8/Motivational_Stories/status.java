/*
 * Shows one motivational status at a time from a five-item list, moved by Previous, Next and a
 * five-second timer, and wraps at both ends. $define only registers globals, components, property
 * thunks and handlers. Form.onCreate then builds the components, sets the globals, runs the thunks
 * and dispatches Initialize. The handlers share the globals statuses and index, and step is where
 * index changes.
 */
package com.lanvilio.android.tktannu8.Motivational_Stories;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.Sharing;

import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.Arrays;
import java.util.List;

/**
 * The status screen: motivational statuses, one at a time, stepped by Previous, Next and a timer,
 * and shared on request. The runtime reaches every procedure here through status$frame.
 */
public class status extends Form
{
  public status()
  {
    status$frame frame = new status$frame();
    frame.$main = this;
    // bindFrame binds $define under its Scheme name, and onCreate reaches $define only through
    // that binding; lambda and addHandler also need the frame it stores.
    bindFrame(frame);
  }

  /** Registers what the build runs: globals, components with their properties, and handlers. */
  public void $define()
  {
    Symbol screen = Symbol.valueOf("status");
    // Binding the screen under status lets dispatch find that name for Initialize and BackPressed.
    addToFormEnvironment(screen, this);
    addToGlobalVars(Symbol.valueOf("statuses"), lambda(20));
    addToGlobalVars(Symbol.valueOf("index"), lambda(21));
    // onCreate builds components in registration order, and StatusTest's expected texts show
    // Label2 above Label1 and the buttons.
    addToComponents(screen, Label.class, Symbol.valueOf("Label2"),
      new Object[] {lambda(26), lambda(27), lambda(49), lambda(50), lambda(51)});
    addToComponents(screen, Label.class, Symbol.valueOf("Label1"),
      new Object[] {lambda(22), lambda(23), lambda(24), lambda(25)});
    addToComponents(screen, Button.class, Symbol.valueOf("Button1"),
      new Object[] {lambda(29), lambda(30), lambda(31), lambda(32), lambda(46)});
    addToComponents(screen, Button.class, Symbol.valueOf("Button2"),
      new Object[] {lambda(34), lambda(35), lambda(36), lambda(37), lambda(47)});
    addToComponents(screen, Button.class, Symbol.valueOf("Button3"),
      new Object[] {lambda(39), lambda(40), lambda(42), lambda(43), lambda(48)});
    // Clock posts with the interval it holds when it is enabled, so its interval thunk must run
    // before the enabling one.
    addToComponents(screen, Clock.class, Symbol.valueOf("Clock1"), new Object[] {lambda(44), lambda(45)});
    addToComponents(screen, Sharing.class, Symbol.valueOf("Sharing1"), new Object[0]);
    addToFormDoAfterCreation(lambda(15));
    addToFormDoAfterCreation(lambda(17));
    // A handler runs only when both its binding and its event are added, as addHandler does. With
    // BackPressed handled, back no longer closes the screen by itself.
    addHandler(19, "status", "Initialize");
    addHandler(18, "status", "BackPressed");
    addHandler(28, "Button1", "Click");
    addHandler(33, "Button2", "Click");
    addHandler(38, "Button3", "Click");
    addHandler(41, "Clock1", "Timer");
  }

  /** Screen properties, run after the components are set up. */
  static Object lambda2()
  {
    getActiveForm().Title("Status");
    return Values.empty;
  }

  static Object lambda3()
  {
    // Same opaque ARGB value as Label2's background.
    getActiveForm().BackgroundColor(0xFF263238);
    return Values.empty;
  }

  /** First values of the globals statuses and index. */
  static Object lambda4()
  {
    // step reads this list's size as count, so adding an entry widens the cycle with no other
    // change.
    return Arrays.asList("Dream big, start small, act now.", "Progress, not perfection.",
      "Every day is a fresh start.", "Doubt kills more dreams than failure does.",
      "Work hard in silence; let success make the noise.");
  }

  static Object lambda5()
  {
    // index is 1-based: Initialize and step subtract 1 before using it as a list position.
    return 1;
  }

  /** Designer properties, one thunk each, as the build runs them. */
  static Object lambda6()
  {
    ((Label) lookupComponent("Label1")).FontSize(22);
    return Values.empty;
  }

  static Object lambda7()
  {
    ((Label) lookupComponent("Label1")).FontBold(true);
    return Values.empty;
  }

  static Object lambda8()
  {
    ((Label) lookupComponent("Label1")).TextColor(0xFFFFFFFF);
    return Values.empty;
  }

  static Object lambda9()
  {
    ((Label) lookupComponent("Label1")).BackgroundColor(0xFF37474F);
    return Values.empty;
  }

  static Object lambda10()
  {
    ((Label) lookupComponent("Label2")).FontSize(26);
    return Values.empty;
  }

  static Object lambda11()
  {
    ((Label) lookupComponent("Label2")).TextColor(0xFFFFC107);
    return Values.empty;
  }

  static Object lambda12()
  {
    ((Button) lookupComponent("Button1")).Text("Previous");
    return Values.empty;
  }

  static Object lambda13()
  {
    ((Button) lookupComponent("Button1")).FontSize(18);
    return Values.empty;
  }

  static Object lambda14()
  {
    ((Button) lookupComponent("Button1")).TextColor(0xFFFFFFFF);
    return Values.empty;
  }

  static Object lambda15()
  {
    ((Button) lookupComponent("Button1")).BackgroundColor(0xFF00897B);
    return Values.empty;
  }

  static Object lambda16()
  {
    ((Button) lookupComponent("Button2")).Text("Next");
    return Values.empty;
  }

  static Object lambda17()
  {
    ((Button) lookupComponent("Button2")).FontSize(18);
    return Values.empty;
  }

  static Object lambda18()
  {
    ((Button) lookupComponent("Button2")).TextColor(0xFFFFFFFF);
    return Values.empty;
  }

  static Object lambda19()
  {
    ((Button) lookupComponent("Button2")).BackgroundColor(0xFF00897B);
    return Values.empty;
  }

  static Object lambda20()
  {
    ((Button) lookupComponent("Button3")).Text("Share");
    return Values.empty;
  }

  static Object lambda21()
  {
    ((Button) lookupComponent("Button3")).FontSize(18);
    return Values.empty;
  }

  static Object lambda22()
  {
    ((Button) lookupComponent("Button3")).TextColor(0xFFFFFFFF);
    return Values.empty;
  }

  static Object lambda23()
  {
    ((Button) lookupComponent("Button3")).BackgroundColor(0xFF3949AB);
    return Values.empty;
  }

  static Object lambda24()
  {
    ((Clock) lookupComponent("Clock1")).TimerInterval(5000);
    return Values.empty;
  }

  static Object lambda25()
  {
    ((Clock) lookupComponent("Clock1")).TimerEnabled(true);
    return Values.empty;
  }

  static Object lambda26()
  {
    ((Button) lookupComponent("Button1")).FontBold(true);
    return Values.empty;
  }

  static Object lambda27()
  {
    ((Button) lookupComponent("Button2")).FontBold(true);
    return Values.empty;
  }

  static Object lambda28()
  {
    ((Button) lookupComponent("Button3")).FontBold(true);
    return Values.empty;
  }

  static Object lambda29()
  {
    ((Label) lookupComponent("Label2")).FontBold(true);
    return Values.empty;
  }

  static Object lambda30()
  {
    ((Label) lookupComponent("Label2")).BackgroundColor(0xFF263238);
    return Values.empty;
  }

  static Object lambda31()
  {
    ((Label) lookupComponent("Label2")).Text("Today's status");
    return Values.empty;
  }

  /** Shows the status at index. */
  public Object status$Initialize()
  {
    List<?> statuses = (List<?>) lookupInGlobalVarEnvironment(Symbol.valueOf("statuses"));
    // With index 1, element 0 shows. With an empty list, get throws and Form reports it in a
    // Toast.
    int index = (Integer) lookupInGlobalVarEnvironment(Symbol.valueOf("index"));
    ((Label) lookupComponent("Label1")).Text((String) statuses.get(index - 1));
    return Values.empty;
  }

  /** Stops the timer, so no tick runs for a closed screen, and closes the screen. */
  public Object status$BackPressed()
  {
    ((Clock) lookupComponent("Clock1")).TimerEnabled(false);
    // Form.onBackPressed skips its own close once this handler runs, so finish must be called
    // here.
    finish();
    return Values.empty;
  }

  public Object Button1$Click()
  {
    return step(-1);
  }

  public Object Button2$Click()
  {
    return step(1);
  }

  /**
   * Shares whatever Label1 shows, which is the status step last set.
   */
  public Object Button3$Click()
  {
    ((Sharing) lookupComponent("Sharing1")).ShareMessage(((Label) lookupComponent("Label1")).Text());
    return Values.empty;
  }

  public Object Clock1$Timer()
  {
    // A click does not restart the timer, so ticks keep their own schedule.
    return step(1);
  }

  /** Moves index by step, from either end round to the other, and shows that status. */
  private Object step(int step)
  {
    // An empty list makes floorMod divide by zero, and the ArithmeticException reaches the user as
    // a Toast.
    int count = ((List<?>) lookupInGlobalVarEnvironment(Symbol.valueOf("statuses"))).size();
    int index = (Integer) lookupInGlobalVarEnvironment(Symbol.valueOf("index"));
    // floorMod stays in 0..count-1 for negative input, where % would not. From index 1 with step
    // -1, floorMod(-1, 5) is 4 and index becomes 5. From 5 with step 1, floorMod(5, 5) is 0 and
    // index becomes 1.
    addToGlobalVarEnvironment(Symbol.valueOf("index"), Math.floorMod(index - 1 + step, count) + 1);
    // Initialize redraws Label1 from the new index.
    return status$Initialize();
  }
}
