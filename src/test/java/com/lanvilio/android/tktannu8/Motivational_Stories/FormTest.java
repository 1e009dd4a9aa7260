/*
 * Checks the Form procedures that a screen's frame routes by Scheme name. It uses ShowScreen.call,
 * which looks each procedure up and applies it with the given arguments. The tests run against a
 * fully created status screen, so its globals, components and handlers are in place. They cover
 * event dispatch, argument type checks and how handler errors reach the user.
 */
package com.lanvilio.android.tktannu8.Motivational_Stories;

import static com.lanvilio.android.tktannu8.Motivational_Stories.ShowScreen.call;
import static com.lanvilio.android.tktannu8.Motivational_Stories.ShowScreen.click;
import static com.lanvilio.android.tktannu8.Motivational_Stories.ShowScreen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The runtime's procedures as Scheme code reaches them: by name, through the screen's frame. */
@RunWith(RobolectricTestRunner.class)
public class FormTest
{
  private status screen;

  @Before
  public void open()
  {
    screen = Robolectric.buildActivity(status.class).setup().get();
  }

  @Test
  public void formProceduresRunThroughTheFrame() throws Throwable
  {
    Symbol motto = Symbol.valueOf("motto");
    // motto is unbound at first, so lookup without a default gives null and lookup with one gives
    // that default.
    assertEquals(Boolean.FALSE, call(screen, "is-bound-in-form-environment", motto));
    assertNull(call(screen, "lookup-in-form-environment", motto));
    assertEquals("none", call(screen, "lookup-in-form-environment", motto, "none"));
    assertSame(Values.empty, call(screen, "add-to-form-environment", motto, "Keep going"));
    assertEquals(Boolean.TRUE, call(screen, "is-bound-in-form-environment", motto));
    assertEquals("Keep going", call(screen, "lookup-in-form-environment", motto, "none"));
    // index 3 plus Next's step of 1 gives index 4, which shows element 3 in Label1, the second
    // view.
    call(screen, "add-to-global-var-environment", Symbol.valueOf("index"), 3);
    ((ModuleMethod) call(screen, "lookup-handler", "Button2", "Click")).apply0();
    assertEquals(((List<?>) status.lambda4()).get(3), texts(screen).get(1));
  }

  @Test
  public void wrongTypeNamesTheProcedureAndArgument()
  {
    // A String where a Symbol is expected is refused with WrongType, whose message names the
    // argument's position and value.
    WrongType refused = assertThrows(WrongType.class, () -> call(screen, "lookup-in-form-environment", "Label1"));
    assertEquals("Argument #1 (Label1) to 'lookup-in-form-environment' has the wrong type", refused.getMessage());
  }

  @Test
  public void handlerErrorIsShownInAToast() throws Throwable
  {
    // With an empty list, step's floorMod throws ArithmeticException, and Form catches it and
    // shows its message as a Toast.
    call(screen, "add-to-global-var-environment", Symbol.valueOf("statuses"), Collections.emptyList());
    click(screen, "Next");
    assertEquals("/ by zero", ShadowToast.getTextOfLatestToast());
    call(screen, "process-exception", new IllegalStateException("No statuses"));
    assertEquals("No statuses", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void dispatchEventNeedsAnAddedEventAndABoundHandler() throws Throwable
  {
    Component button1 = (Component) screen.lookupInFormEnvironment(Symbol.valueOf("Button1"));
    call(screen, "add-to-form-environment", Symbol.valueOf("Button1$LongClick"), screen.lookupHandler("Button2", "Click"));
    // LongClick has a bound handler but was never added as an event, and GotFocus is the reverse,
    // so neither runs; Click has both.
    assertFalse(screen.dispatchEvent(button1, "Button1", "LongClick", new Object[0]));
    call(screen, "add-to-events", "Button1", "GotFocus");
    assertFalse(screen.dispatchEvent(button1, "Button1", "GotFocus", new Object[0]));
    assertTrue(screen.dispatchEvent(button1, "Button1", "Click", new Object[0]));
    // Through the frame, dispatchEvent's boolean comes back boxed.
    assertEquals(Boolean.TRUE, call(screen, "dispatchEvent", button1, "Button1", "Click", new Object[0]));
  }

  @Test
  public void backWithoutAHandlerClosesTheScreen()
  {
    suc screen = Robolectric.buildActivity(suc.class).setup().get();
    // suc registers no BackPressed handler, so Form falls back to the default close.
    screen.onBackPressed();
    assertTrue(screen.isFinishing());
  }
}
