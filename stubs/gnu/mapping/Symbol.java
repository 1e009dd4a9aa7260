// Replaces Kawa's gnu.mapping.Symbol, which no registry serves in the form the frames call.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A Scheme symbol. One instance a name, so symbols compare by identity as the form environment
 * expects.
 */
public class Symbol
{
  private static final ConcurrentHashMap<String, Symbol> table = new ConcurrentHashMap<>();

  private final String name;

  private Symbol(String name)
  {
    this.name = name;
  }

  /** The one symbol of that name, made on first use. */
  public static Symbol valueOf(String name)
  {
    return table.computeIfAbsent(name, Symbol::new);
  }

  public String getName()
  {
    return name;
  }

  public String toString()
  {
    return name;
  }
}
