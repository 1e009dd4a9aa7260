package com.lanvilio.android.tktannu8.Motivational_Stories;

import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;

import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.Arrays;
import java.util.List;

/**
 * The success stories screen: one story at a time, the next on every tick of a timer. The runtime
 * reaches every procedure here through suc$frame.
 */
public class suc extends Form
{
  public suc()
  {
    suc$frame frame = new suc$frame();
    frame.$main = this;
    bindFrame(frame);
  }

  /** Registers what the build runs: globals, components with their properties, and handlers. */
  public void $define()
  {
    Symbol screen = Symbol.valueOf("suc");
    addToFormEnvironment(screen, this);
    addToGlobalVars(Symbol.valueOf("stories"), lambda(19));
    addToGlobalVars(Symbol.valueOf("index"), lambda(20));
    addToComponents(screen, Label.class, Symbol.valueOf("Label1"),
      new Object[] {lambda(21), lambda(22), lambda(23), lambda(24)});
    addToComponents(screen, Clock.class, Symbol.valueOf("Clock1"), new Object[] {lambda(26), lambda(27)});
    addToComponents(screen, Label.class, Symbol.valueOf("Label2"),
      new Object[] {lambda(28), lambda(29), lambda(30), lambda(31)});
    addToFormDoAfterCreation(lambda(15));
    addToFormDoAfterCreation(lambda(17));
    addHandler(18, "suc", "Initialize");
    addHandler(25, "Clock1", "Timer");
  }

  /** Screen properties, run after the components are set up. */
  static Object lambda2()
  {
    getActiveForm().Title("Success Stories");
    return Values.empty;
  }

  static Object lambda3()
  {
    getActiveForm().BackgroundColor(0xFF1B5E20);
    return Values.empty;
  }

  /** First values of the globals stories and index. */
  static Object lambda4()
  {
    return Arrays.asList(
      "Turned down by dozens of publishers, a young writer kept sending her book out until one said yes.",
      "A shop owner lost everything in a flood, started again from a market stall and now runs three stores.",
      "A runner who finished last in her first race trained every morning and won the city marathon.",
      "A student who failed maths twice asked for help, kept practising and now teaches it.");
  }

  static Object lambda5()
  {
    return 1;
  }

  /** Designer properties, one thunk each, as the build runs them. */
  static Object lambda6()
  {
    ((Label) lookupComponent("Label1")).FontSize(20);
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
    ((Label) lookupComponent("Label1")).BackgroundColor(0xFF2E7D32);
    return Values.empty;
  }

  static Object lambda10()
  {
    ((Clock) lookupComponent("Clock1")).TimerInterval(4000);
    return Values.empty;
  }

  static Object lambda11()
  {
    ((Clock) lookupComponent("Clock1")).TimerEnabled(true);
    return Values.empty;
  }

  static Object lambda12()
  {
    ((Label) lookupComponent("Label2")).Text("A new story every few seconds");
    return Values.empty;
  }

  static Object lambda13()
  {
    ((Label) lookupComponent("Label2")).FontSize(14);
    return Values.empty;
  }

  static Object lambda14()
  {
    ((Label) lookupComponent("Label2")).TextColor(0xFFC8E6C9);
    return Values.empty;
  }

  static Object lambda15()
  {
    ((Label) lookupComponent("Label2")).FontBold(false);
    return Values.empty;
  }

  /** Shows the story at index. */
  public Object suc$Initialize()
  {
    List<?> stories = (List<?>) lookupInGlobalVarEnvironment(Symbol.valueOf("stories"));
    ((Label) lookupComponent("Label1")).Text((String) stories.get((Integer) lookupInGlobalVarEnvironment(Symbol.valueOf("index")) - 1));
    return Values.empty;
  }

  /** Moves index to the next story, after the last back to the first, and shows it. */
  public Object Clock1$Timer()
  {
    int count = ((List<?>) lookupInGlobalVarEnvironment(Symbol.valueOf("stories"))).size();
    addToGlobalVarEnvironment(Symbol.valueOf("index"), (Integer) lookupInGlobalVarEnvironment(Symbol.valueOf("index")) % count + 1);
    return suc$Initialize();
  }
}
