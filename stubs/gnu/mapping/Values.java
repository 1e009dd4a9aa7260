// Replaces Kawa's gnu.mapping.Values, which no registry serves in the form the frames call.
package gnu.mapping;

/** Multiple values; the frames use only the empty one, "no value", as a void procedure's result. */
public class Values
{
  public static final Values empty = new Values();

  private Values()
  {
  }
}
