// Stand-in for Kawa's gnu.expr.ModuleMethod: a procedure that its module runs by selector.
package gnu.expr;

import gnu.mapping.CallContext;

public class ModuleMethod
{
  public final int selector;
  private final ModuleBody module;
  final Object name;

  /** numArgs is the arity Kawa records; here the module's matchN checks the arguments. */
  public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs)
  {
    this.module = module;
    this.selector = selector;
    this.name = name;
  }

  public Object apply0()
    throws Throwable
  {
    return applyN(new Object[0]);
  }

  /**
   * Runs the module's matchN for that many arguments, then its applyN on what the match stored;
   * a nonzero match code rejects the call.
   */
  public Object applyN(Object[] args)
    throws Throwable
  {
    CallContext context = new CallContext();
    int code = switch (args.length)
    {
      case 0 -> module.match0(this, context);
      case 1 -> module.match1(this, args[0], context);
      case 2 -> module.match2(this, args[0], args[1], context);
      case 4 -> module.match4(this, args[0], args[1], args[2], args[3], context);
      // Three arguments, or more than four, are always rejected here, while Kawa's ModuleMethod
      // handles them through match3 and matchN.
      default -> ModuleBody.NO_MATCH;
    };
    if (code != 0)
    {
      throw new IllegalArgumentException("call to " + name + " rejected (" + code + ")");
    }
    return switch (args.length)
    {
      case 0 -> module.apply0(this);
      case 1 -> module.apply1(this, context.value1);
      case 2 -> module.apply2(this, context.value1, context.value2);
      default -> module.apply4(this, context.value1, context.value2, context.value3, context.value4);
    };
  }
}
