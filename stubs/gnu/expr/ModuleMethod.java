// Replaces Kawa's gnu.expr.ModuleMethod, which no registry serves in the form the frames call.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

/**
 * A procedure that lives in a frame: calling it asks the frame's matchN, then runs its applyN, so
 * the frame's type checks and dispatch are the only path in.
 */
public class ModuleMethod
{
  final ModuleBody module;
  public final int selector;
  private final Object name;

  public ModuleMethod(ModuleBody module, int selector, Object name)
  {
    this.module = module;
    this.selector = selector;
    this.name = name;
  }

  public Object apply0() throws Throwable
  {
    CallContext ctx = new CallContext();
    return run(module.match0(this, ctx), ctx);
  }

  public Object apply1(Object a) throws Throwable
  {
    CallContext ctx = new CallContext();
    return run(module.match1(this, a, ctx), ctx, a);
  }

  public Object apply2(Object a, Object b) throws Throwable
  {
    CallContext ctx = new CallContext();
    return run(module.match2(this, a, b, ctx), ctx, a, b);
  }

  public Object apply4(Object a, Object b, Object c, Object d) throws Throwable
  {
    CallContext ctx = new CallContext();
    return run(module.match4(this, a, b, c, d, ctx), ctx, a, b, c, d);
  }

  /** A non-zero match names the refused argument in its low bits (0: no call of this form). */
  private Object run(int match, CallContext ctx, Object... args) throws Throwable
  {
    if (match != 0)
    {
      int argNo = match & 0xFFFF;
      throw new WrongType(null, String.valueOf(name), argNo, argNo == 0 ? null : args[argNo - 1]);
    }
    return module.apply(ctx);
  }
}
