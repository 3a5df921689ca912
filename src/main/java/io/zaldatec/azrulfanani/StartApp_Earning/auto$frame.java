/*
 * Routes calls on ModuleMethod objects, chosen by their selector number, either to instance
 * methods of the auto object held in $main or to static auto.lambda methods. Each call takes two
 * steps. A matchN method checks the argument types for the selector, stores the arguments, the
 * method and the argument count in the CallContext, and returns 0. The matching applyN then casts
 * the arguments and makes the call. Argument counts 0, 1, 2 and 4 are handled, and any selector
 * not listed falls through to the ModuleBody superclass.
 */
package io.zaldatec.azrulfanani.StartApp_Earning;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class auto$frame extends ModuleBody
{
  /**
   * Every selector below 17 that this class handles, plus 18, 38 and 51, calls through this field,
   * so it must be set before those calls reach apply; otherwise they fail with a
   * NullPointerException. The static auto.lambda cases in apply0 never read it.
   */
  auto $main;
  
  
  /**
   * Runs the one-argument procedure chosen by method.selector. Selector 1 returns what
   * getSimpleName gives, 4 returns the lookup result and 6 returns a Boolean. The others return
   * Values.empty as their no-value result.
   */
  public Object apply1(ModuleMethod method, Object value)
  {
    try
    {
      switch (method.selector)
      {
      default: 
        return super.apply1(method, value);
      case 11: 
        this.$main.addToFormDoAfterCreation(value);
        return Values.empty;
      case 1: 
        return this.$main.getSimpleName(value);
      case 2: 
        this.$main.androidLogForm(value);
        return Values.empty;
      case 6: 
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)value;
        }
        catch (ClassCastException e)
        {
          // A failed cast becomes a WrongType that carries the procedure name, the 1-based
          // argument position and the offending value. For example, passing a String here reports
          // argument 1 of is-bound-in-form-environment.
          throw new WrongType(e, "is-bound-in-form-environment", 1, value);
        }
        // Maps the Java boolean onto the shared Boolean.TRUE or Boolean.FALSE objects instead of
        // boxing a fresh value.
        return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
      }
      // Selector 4 also appears in apply2. With one argument it calls the one-parameter
      // lookupInFormEnvironment, and with two it calls the overload that takes a second value.
      case 4: 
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
      case 13: 
        this.$main.processException(value);
        return Values.empty;
      case 12: 
        this.$main.sendError(value);
        return Values.empty;
      }
    }
    catch (Throwable thrown)
    {
      // Rethrows anything from the dispatched call without wrapping it, including checked
      // exceptions and the WrongType errors above, even though apply1 declares no checked
      // exceptions.
      throw sneakyThrow(thrown);
    }
  }
  
  /**
   * Vets one argument for a selector before apply1 runs it. On success it stores the argument, the
   * method and pc = 1 (the argument count) in the context and returns 0. Only selectors 4 and 6
   * check the type, mirroring the Symbol casts in apply1, so a type rule changed in one method
   * must be changed in the other.
   */
  public int match1(ModuleMethod method, Object value, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match1(method, value, context);
    case 11: 
      context.value1 = value;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 1: 
      context.value1 = value;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 2: 
      context.value1 = value;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 6: 
      // A non-Symbol argument, such as a String, returns this negative code before anything is
      // written to the context, so the context keeps its earlier contents.
      if (!(value instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 4: 
      if (!(value instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 13: 
      context.value1 = value;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 12: 
      context.value1 = value;
      context.proc = method;
      context.pc = 1;
      return 0;
    }
  }
  
  /**
   * Two-argument dispatch. Only value1 is type-checked, and only for selectors 3, 4 and 7; value2
   * passes through as any Object. Selectors 4 and 16 return their lookup results, and the rest
   * return Values.empty.
   */
  public Object apply2(ModuleMethod method, Object value1, Object value2)
  {
    try
    {
      switch (method.selector)
      {
      default: 
        return super.apply2(method, value1, value2);
      case 10: 
        this.$main.addToGlobalVars(value1, value2);
        return Values.empty;
      case 8: 
        this.$main.addToEvents(value1, value2);
        return Values.empty;
      case 16: 
        return this.$main.lookupHandler(value1, value2);
      case 7: 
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
      case 3: 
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
      case 4: 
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
        return this.$main.lookupInFormEnvironment(symbol, value2);
      }
      }
    }
    catch (Throwable thrown)
    {
      throw sneakyThrow(thrown);
    }
  }
  
  /**
   * On success it stores both values and sets pc = 2. For selectors 3, 4 and 7, a non-Symbol first
   * argument returns the same code as in match1, and nothing is stored.
   */
  public int match2(ModuleMethod method, Object value1, Object value2, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match2(method, value1, value2, context);
    case 10: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 8: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 16: 
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 7: 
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
    case 4: 
      if (!(value1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    }
  }
  
  /**
   * Selectors 14 and 15 cast their typed arguments in order, so the first bad argument is the one
   * reported; selector 9 forwards all four arguments untouched. Only selector 14 returns a value,
   * a Boolean built from dispatchEvent.
   */
  public Object apply4(ModuleMethod method, Object value1, Object value2, Object value3, Object value4)
  {
    try
    {
      switch (method.selector)
      {
      default: 
        return super.apply4(method, value1, value2, value3, value4);
      case 15: 
      {
        Component component;
        try
        {
          component = (Component)value1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchGenericEvent", 1, value1);
        }
        String eventName;
        try
        {
          eventName = (String)value2;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchGenericEvent", 2, value2);
        }
        // value3 is not cast for selector 15 because it is converted to a boolean at the call
        // below instead.
        Object[] args;
        try
        {
          args = (Object[])value4;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchGenericEvent", 4, value4);
        }
        // The third argument becomes a Java boolean by identity. Only the Boolean.FALSE object
        // gives false, so null, a number or any other object gives true.
        this.$main.dispatchGenericEvent(component, eventName, value3 != Boolean.FALSE, args);
        return Values.empty;
      }
      case 9: 
        this.$main.addToComponents(value1, value2, value3, value4);
        return Values.empty;
      case 14: 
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
    catch (Throwable thrown)
    {
      throw sneakyThrow(thrown);
    }
  }
  
  /**
   * Checks arguments left to right and writes each one into the context as soon as it passes, so a
   * later failure can leave earlier slots already filled. The failure code rises by one per
   * position: -786431 for the first, -786430 for the second, -786429 for the third and -786428 for
   * the fourth.
   */
  public int match4(ModuleMethod method, Object value1, Object value2, Object value3, Object value4, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match4(method, value1, value2, value3, value4, context);
    case 15: 
      if (!(value1 instanceof Component)) {
        return -786431;
      }
      context.value1 = value1;
      if (!(value2 instanceof String)) {
        return -786430;
      }
      context.value2 = value2;
      // The third argument of selector 15 is always accepted.
      context.value3 = value3;
      if (!(value4 instanceof Object[])) {
        return -786428;
      }
      context.value4 = value4;
      context.proc = method;
      context.pc = 4;
      return 0;
    case 9: 
      context.value1 = value1;
      context.value2 = value2;
      context.value3 = value3;
      context.value4 = value4;
      context.proc = method;
      context.pc = 4;
      return 0;
    case 14: 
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
   * Zero-argument dispatch. Most selectors call static auto.lambda methods and do not touch $main;
   * selector 18 runs $define, and 38 and 51 call instance methods on $main. Because this method
   * declares throws Throwable, it needs no sneakyThrow wrapper.
   */
  public Object apply0(ModuleMethod method)
    throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply0(method);
    case 17: 
      return auto.lambda2();
    case 18: 
      this.$main.$define();
      return Values.empty;
    case 19: 
      return auto.lambda3();
    case 20: 
      return auto.lambda4();
    case 21: 
      return auto.lambda5();
    case 22: 
      return auto.lambda6();
    case 23: 
      return auto.lambda7();
    case 24: 
      return auto.lambda8();
    case 25: 
      return auto.lambda9();
    case 26: 
      return auto.lambda10();
    case 27: 
      return auto.lambda11();
    case 28: 
      return auto.lambda12();
    case 29: 
      return auto.lambda13();
    case 30: 
      return auto.lambda14();
    case 31: 
      return auto.lambda15();
    case 32: 
      return auto.lambda16();
    case 33: 
      return auto.lambda17();
    case 34: 
      return auto.lambda18();
    case 35: 
      return auto.lambda19();
    case 36: 
      return auto.lambda20();
    case 37: 
      return auto.lambda21();
    case 38: 
      return this.$main.Image1$Click();
    case 39: 
      return auto.lambda22();
    case 40: 
      return auto.lambda23();
    case 41: 
      return auto.lambda24();
    case 42: 
      return auto.lambda25();
    case 43: 
      return auto.lambda26();
    case 44: 
      return auto.lambda27();
    case 45: 
      return auto.lambda28();
    case 46: 
      return auto.lambda29();
    case 47: 
      return auto.lambda30();
    case 48: 
      return auto.lambda31();
    case 49: 
      return auto.lambda32();
    case 50: 
      return auto.lambda33();
    case 51: 
      return this.$main.Clock1$Timer();
    }
  }
  
  /**
   * Every zero-argument selector listed here is accepted unconditionally with pc = 0. A selector
   * added to apply0 needs a case here too, or its calls fall to the superclass match0.
   */
  public int match0(ModuleMethod method, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match0(method, context);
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
  
  // Rethrows any throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown)
    throws T
  {
    // The cast to the type variable T is erased, so no check happens at run time and the throwable
    // leaves unchanged, checked or not. The RuntimeException return type lets callers write throw
    // sneakyThrow(...), so the compiler treats that branch as ending there.
    throw (T)thrown;
  }
}
