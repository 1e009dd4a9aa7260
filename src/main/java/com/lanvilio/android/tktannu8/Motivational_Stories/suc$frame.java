/*
 * Routes calls from the Kawa runtime to the procedures of the suc form, using the selector number
 * held in each ModuleMethod. For each arity, a matchN method checks the types and fills the
 * CallContext. The matching applyN method then casts the arguments and calls the form held in
 * $main or a static lambda of suc. Any selector not listed falls through to the ModuleBody
 * implementation.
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
 * One selector can be served in more than one arity. Selector 3 is handled by both apply1 and
 * apply2, so the lookup works with one or two arguments.
 */
public class suc$frame extends ModuleBody
{
  /**
   * Form that receives every non-static call. Nothing here assigns it, so it must be set before
   * those selectors run, or they throw NullPointerException.
   */
  suc $main;
  
  /**
   * Casts and forwards one-argument calls. The Symbol casts repeat the check in match1, so a call
   * that bypassed matching still ends in WrongType for argument 1 instead of a bare
   * ClassCastException. Cases with no result return Values.empty.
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
      // The boolean answer is turned into the Boolean.TRUE or Boolean.FALSE object expected by
      // Scheme code.
      return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
    }
    case 10: 
      this.$main.addToFormDoAfterCreation(value);
      return Values.empty;
    case 11: 
      this.$main.sendError(value);
      return Values.empty;
    case 12: 
      // Only a Throwable passes match1 for this selector; the value itself goes on uncast.
      this.$main.processException(value);
      return Values.empty;
    }
  }
  
  /**
   * On success it stores the argument in value1, the method in proc, and 1 in pc, then returns 0.
   * A type failure returns the negative code before anything is stored; for example, selector 3
   * given a number returns -786431.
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
      // processException accepts only Throwable arguments at match time.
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
   * Two-argument dispatch. Selectors 2, 3 and 6 require a Symbol as the first argument, while the
   * second argument and all other selectors take any object.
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
      // The second argument is passed through as the extra lookup argument.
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
      // lookupHandler's result is passed straight back to the caller, unlike the storing cases
      // that return Values.empty.
      return this.$main.lookupHandler(value1, value2);
    }
  }
  
  /**
   * Sets pc to 2 on success. The Symbol check on value1 for selectors 2, 3 and 6 is the only test;
   * value2 is never checked.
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
   * Selector 13 casts in order to Component, String, String and Object[], and the first failure
   * reports its position in WrongType. Selector 8 forwards its four values uncast.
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
      return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
    }
    }
  }
  
  /**
   * For selector 13, each argument is stored right after its check, so an early return can leave
   * earlier slots filled with pc unset. The code rises by one per argument, from -786431 for the
   * first to -786428 for the fourth.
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
   * Selectors 18 and 25 call the suc$Initialize and Clock1$Timer handlers on $main, and selector
   * 16 runs $define. The remaining selectors call static lambdas of suc, which work without a form
   * instance.
   */
  public Object apply0(ModuleMethod method)
    throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply0(method);
    case 15: 
      return suc.lambda2();
    case 16: 
      // $define has no result, so the empty Values object is returned.
      this.$main.$define();
      return Values.empty;
    case 17: 
      return suc.lambda3();
    case 18: 
      return this.$main.suc$Initialize();
    case 19: 
      return suc.lambda4();
    case 20: 
      return suc.lambda5();
    case 21: 
      return suc.lambda6();
    case 22: 
      return suc.lambda7();
    case 23: 
      return suc.lambda8();
    case 24: 
      return suc.lambda9();
    case 25: 
      return this.$main.Clock1$Timer();
    case 26: 
      return suc.lambda10();
    case 27: 
      return suc.lambda11();
    case 28: 
      return suc.lambda12();
    case 29: 
      return suc.lambda13();
    case 30: 
      return suc.lambda14();
    case 31: 
      return suc.lambda15();
    }
  }
  
  /**
   * Every selector from 15 to 31 matches with no checks: pc is 0 and the method goes into proc.
   * Selectors missing here are passed to ModuleBody.match0, so this list must stay in step with
   * apply0.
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
    }
  }
}
