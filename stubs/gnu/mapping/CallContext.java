// Replaces Kawa's gnu.mapping.CallContext, which no registry serves in the form the frames call.
package gnu.mapping;

import gnu.expr.ModuleMethod;

/** What a frame's matchN saves for its applyN: the arguments, the procedure and their count. */
public class CallContext
{
  public Object value1;
  public Object value2;
  public Object value3;
  public Object value4;
  public ModuleMethod proc;
  public int pc;
}
