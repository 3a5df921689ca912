// Stand-in for Kawa's gnu.mapping.WrongType: an argument of a procedure has the wrong type.
package gnu.mapping;

public class WrongType extends IllegalArgumentException
{
  public WrongType(ClassCastException cause, String procname, int argno, Object value)
  {
    super("argument " + argno + " of " + procname + " has the wrong type: " + value, cause);
  }
}
