// Replaces Kawa's gnu.mapping.WrongType, which no registry serves in the form the frames call.
package gnu.mapping;

/** A procedure was given an argument of the wrong type; the message names both, so a caller can tell which. */
public class WrongType extends RuntimeException
{
  public WrongType(ClassCastException cause, String procedure, int argNo, Object value)
  {
    super("Argument #" + argNo + " (" + value + ") to '" + procedure + "' has the wrong type", cause);
  }
}
