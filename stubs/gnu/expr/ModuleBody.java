// Replaces Kawa's gnu.expr.ModuleBody, which no registry serves in the form the frames call.
package gnu.expr;

import gnu.mapping.CallContext;

/**
 * Base of the frames. A frame overrides matchN and applyN for its own selectors; whatever it does
 * not handle falls through to these defaults, which refuse the call.
 */
public abstract class ModuleBody
{
  /** Answer of a matchN that does not know the selector at that argument count. */
  static final int NO_MATCH = -983040;

  public Object apply0(ModuleMethod method) throws Throwable
  {
    throw unhandled(method);
  }

  public Object apply1(ModuleMethod method, Object value) throws Throwable
  {
    throw unhandled(method);
  }

  public Object apply2(ModuleMethod method, Object value1, Object value2) throws Throwable
  {
    throw unhandled(method);
  }

  public Object apply4(ModuleMethod method, Object value1, Object value2, Object value3, Object value4)
    throws Throwable
  {
    throw unhandled(method);
  }

  public int match0(ModuleMethod method, CallContext context)
  {
    return NO_MATCH;
  }

  public int match1(ModuleMethod method, Object value, CallContext context)
  {
    return NO_MATCH;
  }

  public int match2(ModuleMethod method, Object value1, Object value2, CallContext context)
  {
    return NO_MATCH;
  }

  public int match4(ModuleMethod method, Object value1, Object value2, Object value3, Object value4, CallContext context)
  {
    return NO_MATCH;
  }

  /** Runs the applyN for the argument count that matchN saved, with the saved procedure and values. */
  public Object apply(CallContext ctx) throws Throwable
  {
    switch (ctx.pc)
    {
    case 0:
      return apply0(ctx.proc);
    case 1:
      return apply1(ctx.proc, ctx.value1);
    case 2:
      return apply2(ctx.proc, ctx.value1, ctx.value2);
    case 4:
      return apply4(ctx.proc, ctx.value1, ctx.value2, ctx.value3, ctx.value4);
    default:
      throw unhandled(ctx.proc);
    }
  }

  private static RuntimeException unhandled(ModuleMethod method)
  {
    return new IllegalStateException("selector " + method.selector + " is not handled by " + method.module.getClass().getName());
  }
}
