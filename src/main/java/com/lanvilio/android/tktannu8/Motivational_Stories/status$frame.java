/*
 * Routes calls from the Kawa runtime to the procedures of the status form, choosing the target by
 * the selector number stored in each ModuleMethod. Each arity has a pair of methods. A matchN
 * method checks the argument types, stores the arguments, the method and the argument count in the
 * CallContext and returns 0, or returns a negative code for the first bad argument. An applyN
 * method casts the arguments and calls either a method on the form held in $main or a static
 * lambda of status. Selectors not handled here fall through to the ModuleBody version of the same
 * method.
 */
package com.lanvilio.android.tktannu8.Motivational_Stories;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Selector numbers are shared across arities. Selector 3 appears in both the one- and two-argument
 * dispatch, so lookup-in-form-environment can be called with or without a second argument.
 */
public class status$frame extends ModuleBody
{
  /**
   * Form instance that receives every non-static call. It is not assigned in this class, so
   * whoever creates the frame must set it first; while it is null, those cases throw
   * NullPointerException.
   */
  status $main;
  
  /**
   * Runs a one-argument call for a selector that match1 accepts. Cases needing a Symbol cast again
   * even though match1 checked the type, so a call that skipped match1 still fails with a
   * WrongType naming the Scheme procedure and argument position 1. Calls with no useful result
   * return Values.empty rather than null.
   */
  public Object apply1(ModuleMethod method, Object value)
    throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply1(method, value);
    case 1: 
      this.$main.androidLogForm(value);
      return Values.empty;
    case 3: 
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)value;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, value);
      }
      // This is the one-argument overload; apply2 handles the same selector 3 and passes an extra
      // second argument.
      return this.$main.lookupInFormEnvironment(symbol);
    }
    case 5: 
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)value;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "is-bound-in-form-environment", 1, value);
      }
      // The Java boolean is mapped to the shared Boolean constants so the Scheme caller receives a
      // true or false object.
      return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
    }
    case 10: 
      this.$main.addToFormDoAfterCreation(value);
      return Values.empty;
    case 11: 
      this.$main.sendError(value);
      return Values.empty;
    case 12: 
      // match1 accepts selector 12 only for a Throwable; here the value is passed on without a
      // cast.
      this.$main.processException(value);
      return Values.empty;
    }
  }
  
  /**
   * Decides whether a one-argument call fits a selector before it runs. On success it saves the
   * argument in value1, records the method in proc, sets pc to the argument count 1 and returns 0.
   * On a type failure it returns the negative code and stores nothing. For example, selector 5
   * given a String returns -786431 and leaves the context unchanged.
   */
  public int match1(ModuleMethod method, Object value, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match1(method, value, context);
    case 1: 
      context.value1 = value;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 3: 
      // negative result: argument 1 has the wrong type
      if (!(value instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 5: 
      if (!(value instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 10: 
      context.value1 = value;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 11: 
      context.value1 = value;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 12: 
      // processException is matched only when it is handed a Throwable, so any other value is
      // rejected before apply1 runs.
      if (!(value instanceof Throwable)) {
        return -786431;
      }
      context.value1 = value;
      context.proc = method;
      context.pc = 1;
      return 0;
    }
  }
  
  /**
   * Runs two-argument calls. Only the first argument is cast, to Symbol, for selectors 2, 3 and 6.
   * The second argument is handed on as any object, either as a value to store or as the extra
   * lookup argument.
   */
  public Object apply2(ModuleMethod method, Object value1, Object value2)
    throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply2(method, value1, value2);
    case 2: 
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)value1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "add-to-form-environment", 1, value1);
      }
      this.$main.addToFormEnvironment(symbol, value2);
      return Values.empty;
    }
    case 3: 
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)value1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, value1);
      }
      // Selector 3 with two arguments passes value2 through as the extra argument to
      // lookupInFormEnvironment.
      return this.$main.lookupInFormEnvironment(symbol, value2);
    }
    case 6: 
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)value1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "add-to-global-var-environment", 1, value1);
      }
      this.$main.addToGlobalVarEnvironment(symbol, value2);
      return Values.empty;
    }
    case 7: 
      this.$main.addToEvents(value1, value2);
      return Values.empty;
    case 9: 
      this.$main.addToGlobalVars(value1, value2);
      return Values.empty;
    case 14: 
      // Along with selector 3, this is the only two-argument case whose result is returned instead
      // of Values.empty.
      return this.$main.lookupHandler(value1, value2);
    }
  }
  
  /**
   * Same protocol as match1 with two slots, so pc becomes 2. Only the first argument is
   * type-checked, and only for selectors 2, 3 and 6, which need a Symbol.
   */
  public int match2(ModuleMethod method, Object value1, Object value2, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match2(method, value1, value2, context);
    case 2: 
      if (!(value1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 3: 
      if (!(value1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 6: 
      if (!(value1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 7: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 9: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 14: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    }
  }
  
  /**
   * Selector 8 forwards four unchecked values. Selector 13 casts its arguments in order to
   * Component, String, String and Object[]. The first failed cast stops with a WrongType naming
   * that position, so a bad later argument is reported only after the earlier ones pass.
   */
  public Object apply4(ModuleMethod method, Object value1, Object value2, Object value3, Object value4)
    throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply4(method, value1, value2, value3, value4);
    case 8: 
      this.$main.addToComponents(value1, value2, value3, value4);
      return Values.empty;
    case 13: 
    {
      Component component;
      try
      {
        component = (Component)value1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 1, value1);
      }
      String componentName;
      try
      {
        componentName = (String)value2;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 2, value2);
      }
      String eventName;
      try
      {
        eventName = (String)value3;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 3, value3);
      }
      Object[] args;
      try
      {
        args = (Object[])value4;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 4, value4);
      }
      // The boolean from dispatchEvent becomes Boolean.TRUE or Boolean.FALSE for the Scheme
      // caller.
      return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
    }
    }
  }
  
  /**
   * Checks the arguments of selector 13 from left to right and returns at the first mismatch. Each
   * argument is stored just after its own check passes, so a failure can leave earlier value slots
   * filled while proc and pc stay unset. The failure codes step up by one per position: argument 1
   * gives -786431, and argument 4 gives -786428.
   */
  public int match4(ModuleMethod method, Object value1, Object value2, Object value3, Object value4, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match4(method, value1, value2, value3, value4, context);
    case 8: 
      context.value1 = value1;
      context.value2 = value2;
      context.value3 = value3;
      context.value4 = value4;
      context.proc = method;
      context.pc = 4;
      return 0;
    case 13: 
      if (!(value1 instanceof Component)) {
        return -786431;
      }
      context.value1 = value1;
      if (!(value2 instanceof String)) {
        return -786430;
      }
      context.value2 = value2;
      if (!(value3 instanceof String)) {
        return -786429;
      }
      context.value3 = value3;
      if (!(value4 instanceof Object[])) {
        return -786428;
      }
      context.value4 = value4;
      context.proc = method;
      context.pc = 4;
      return 0;
    }
  }
  
  /**
   * Runs zero-argument calls. Most selectors call static lambda methods of status, which need no
   * form instance. Selector 16 runs the form's $define. Selectors 18, 19, 28, 33, 38 and 41 call
   * the named handlers on $main and return their results.
   */
  public Object apply0(ModuleMethod method)
    throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply0(method);
    case 15: 
      return status.lambda2();
    case 16: 
      // $define yields no result, so the empty Values object is returned in its place.
      this.$main.$define();
      return Values.empty;
    case 17: 
      return status.lambda3();
    case 18: 
      return this.$main.status$BackPressed();
    case 19: 
      return this.$main.status$Initialize();
    case 20: 
      return status.lambda4();
    case 21: 
      return status.lambda5();
    case 22: 
      return status.lambda6();
    case 23: 
      return status.lambda7();
    case 24: 
      return status.lambda8();
    case 25: 
      return status.lambda9();
    case 26: 
      return status.lambda10();
    case 27: 
      return status.lambda11();
    case 28: 
      return this.$main.Button1$Click();
    case 29: 
      return status.lambda12();
    case 30: 
      return status.lambda13();
    case 31: 
      return status.lambda14();
    case 32: 
      return status.lambda15();
    case 33: 
      return this.$main.Button2$Click();
    case 34: 
      return status.lambda16();
    case 35: 
      return status.lambda17();
    case 36: 
      return status.lambda18();
    case 37: 
      return status.lambda19();
    case 38: 
      return this.$main.Button3$Click();
    case 39: 
      return status.lambda20();
    case 40: 
      return status.lambda21();
    case 41: 
      return this.$main.Clock1$Timer();
    case 42: 
      return status.lambda22();
    case 43: 
      return status.lambda23();
    case 44: 
      return status.lambda24();
    case 45: 
      return status.lambda25();
    case 46: 
      return status.lambda26();
    case 47: 
      return status.lambda27();
    case 48: 
      return status.lambda28();
    case 49: 
      return status.lambda29();
    case 50: 
      return status.lambda30();
    case 51: 
      return status.lambda31();
    }
  }
  
  /**
   * With no arguments to check, every selector from 15 to 51 matches without condition: it records
   * the method, sets pc to 0 and returns 0. A selector added to apply0 must also be listed here,
   * or matching falls through to ModuleBody.match0.
   */
  public int match0(ModuleMethod method, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match0(method, context);
    case 15: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 16: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 17: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 18: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 19: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 20: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 21: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 22: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 23: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 24: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 25: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 26: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 27: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 28: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 29: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 30: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 31: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 32: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 33: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 34: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 35: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 36: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 37: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 38: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 39: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 40: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 41: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 42: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 43: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 44: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 45: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 46: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 47: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 48: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 49: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 50: 
      context.proc = method;
      context.pc = 0;
      return 0;
    case 51: 
      context.proc = method;
      context.pc = 0;
      return 0;
    }
  }
}
