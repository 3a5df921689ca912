/*
 * Builds a screen whose behaviour is a set of procedures looked up by name. run binds each entry
 * of PROCEDURES as a ModuleMethod on frame under its Scheme name. It then calls those procedures
 * to record the components, the global count, the designer thunks and the two handlers. $define,
 * which Form.onCreate runs, creates the components by reflection, evaluates the globals, runs the
 * thunks in order and registers the events. At run time each Clock1 tick raises count and shows it
 * as the title, and a click on Image1 toggles the timer; the static screen lets the static thunks
 * reach the running form.
 */
package io.zaldatec.azrulfanani.StartApp_Earning;

import android.util.Log;
import android.widget.Toast;

import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Image;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The screen: its procedures are bound in the form environment and run through auto$frame. */
public class auto extends Form implements Runnable
{
  /** Scheme names of the procedures, indexed by selector. */
  private static final String[] PROCEDURES = {null, "get-simple-name", "android-log-form",
    "add-to-form-environment", "lookup-in-form-environment", null, "is-bound-in-form-environment",
    "add-to-global-var-environment", "add-to-events", "add-to-components", "add-to-global-vars",
    "add-to-form-do-after-creation", "send-error", "process-exception", "dispatchEvent",
    "dispatchGenericEvent", "lookup-handler", null, "$define"};

  /** The running screen, for the designer thunks. */
  static auto screen;

  /**
   * Package-private so code in this package, such as the test, can build procedures on the same
   * frame.
   */
  final auto$frame frame = new auto$frame();
  /**
   * Holds the procedures of PROCEDURES, the screen under auto, each created component under its
   * name and each handler under Component$Event; Symbol.valueOf interns names, so equal names hit
   * the same key.
   */
  private final Map<Symbol, Object> formEnvironment = new HashMap<>();
  /**
   * count gets its first value from its thunk in $define, and Clock1$Timer rewrites it on every
   * tick.
   */
  private final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
  /** (type, name) of each component, (component, event) of each handler, (name, thunk) of globals. */
  private final List<Object[]> components = new ArrayList<>(), events = new ArrayList<>();
  private final List<Object[]> globalVars = new ArrayList<>();
  /**
   * Thunks run in order of addition, so the form's properties are set before Image1's and
   * Clock1's.
   */
  private final List<Object> formDoAfterCreation = new ArrayList<>();

  public auto()
  {
    // The frame has this screen as $main from construction on, ahead of the first call through it
    // in run.
    frame.$main = this;
  }

  /** Binds the procedures and registers the screen's parts through them. */
  @Override
  public void run()
  {
    // Starts at 1 because entry 0 is null; the null entries at 5 and 17 are skipped, and 17 is
    // given to count's thunk below.
    for (int selector = 1; selector < PROCEDURES.length; selector++)
    {
      if (PROCEDURES[selector] != null)
      {
        // Each name gets the selector equal to its index, e.g. add-to-components gets 9.
        addToFormEnvironment(Symbol.valueOf(PROCEDURES[selector]), procedure(selector, PROCEDURES[selector]));
      }
    }
    // Registration goes through the procedures just bound, so a name that fails stops the rest,
    // and processException shows the failure.
    try
    {
      // Four arguments: container, type, name and init thunk, of which only (Image, Image1) is
      // kept; Image1 is listed first, so its view becomes the column's first child.
      call("add-to-components", "auto", "Image", "Image1", Boolean.FALSE);
      call("add-to-components", "auto", "Clock", "Clock1", Boolean.FALSE);
      // Only the (name, thunk) pair is stored here; $define evaluates the thunk later to give
      // count its starting value.
      call("add-to-global-vars", Symbol.valueOf("count"), procedure(17, "count"));
      // The designer thunks: the form's, then Image1's and Clock1's; 38 is a handler.
      for (int selector = 19; selector <= 50; selector++)
      {
        if (selector != 38)
        {
          call("add-to-form-do-after-creation", procedure(selector, "thunk"));
        }
      }
      // Handlers are bound under the Component$Event name that lookupHandler builds; 38 lies
      // inside the thunk range, which is why the loop skips it.
      call("add-to-form-environment", Symbol.valueOf("Image1$Click"), procedure(38, "Image1$Click"));
      // Kept until the end of $define, where it goes to registerEvent once the components exist.
      call("add-to-events", "Image1", "Click");
      call("add-to-form-environment", Symbol.valueOf("Clock1$Timer"), procedure(51, "Clock1$Timer"));
      call("add-to-events", "Clock1", "Timer");
    }
    catch (Throwable x)
    {
      processException(x);
    }
  }

  private ModuleMethod procedure(int selector, String name)
  {
    return new ModuleMethod(frame, selector, name, 0);
  }

  /** Runs the procedure bound to name in the form environment. */
  private Object call(String name, Object... args)
    throws Throwable
  {
    // An unbound name gives Boolean.FALSE, so the cast throws ClassCastException; the length of
    // args decides which match and apply the procedure is called with.
    return ((ModuleMethod) lookupInFormEnvironment(Symbol.valueOf(name))).applyN(args);
  }

  /**
   * Form.onCreate calls this after it builds the column, which the Image constructor adds its view
   * to.
   */
  @Override
  public void $define()
  {
    try
    {
      // run only records what to build; nothing is created until the loops below.
      run();
      // Set before any thunk runs, since the static lambdas and Image1() and Clock1() reach the
      // form only through screen.
      screen = this;
      addToFormEnvironment(Symbol.valueOf("auto"), this);
      for (Object[] component : components)
      {
        // Type names resolve in Image's package, e.g. Clock becomes
        // com.google.appinventor.components.runtime.Clock, and are built with the (Form)
        // constructor; binding them by name is what Image1() and Clock1() rely on.
        Object created = Class.forName(Image.class.getPackage().getName() + "." + component[0])
            .getConstructor(Form.class).newInstance(this);
        addToFormEnvironment(Symbol.valueOf(component[1].toString()), created);
      }
      for (Object[] global : globalVars)
      {
        // count must come out a Number here, since Clock1$Timer casts it.
        addToGlobalVarEnvironment((Symbol) global[0], ((ModuleMethod) global[1]).apply0());
      }
      // Run only after every component exists, since the Image1 and Clock1 thunks look them up;
      // the clock's thunks start its timer here.
      for (Object thunk : formDoAfterCreation)
      {
        ((ModuleMethod) thunk).apply0();
      }
      // Events are registered last; the first tick is only posted with a delay, so this loop ends
      // before any Timer reaches Form.dispatch.
      for (Object[] event : events)
      {
        registerEvent(event[0].toString(), event[1].toString());
      }
    }
    catch (Throwable x)
    {
      // A failure ends $define at that step, leaving out later components, thunks and events.
      processException(x);
    }
  }

  public String getSimpleName(Object object)
  {
    // Gives the middle of the generic handler's name, e.g. Image in any$Image$Click; a null object
    // throws NullPointerException.
    return object.getClass().getSimpleName();
  }

  public void androidLogForm(Object message)
  {
    // A null message is logged as the text null.
    Log.i("auto", String.valueOf(message));
  }

  public void addToFormEnvironment(Symbol name, Object value)
  {
    // A later binding under the same name replaces the earlier one.
    formEnvironment.put(name, value);
  }

  /** The value bound to name, or Boolean.FALSE when it is unbound. */
  public Object lookupInFormEnvironment(Symbol name)
  {
    // A name bound to Boolean.FALSE looks the same as an unbound one here;
    // isBoundInFormEnvironment tells them apart.
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue)
  {
    // A key mapped to null returns null; the default comes only when the key is absent.
    return formEnvironment.getOrDefault(name, defaultValue);
  }

  public boolean isBoundInFormEnvironment(Symbol name)
  {
    return formEnvironment.containsKey(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object value)
  {
    globalVarEnvironment.put(name, value);
  }

  public void addToEvents(Object componentName, Object eventName)
  {
    events.add(new Object[] {componentName, eventName});
  }

  /** The form's column is the only container, and no component has an initializer of its own. */
  public void addToComponents(Object containerName, Object typeName, Object componentName, Object initThunk)
  {
    // Components are created in $define in this order of registration.
    components.add(new Object[] {typeName, componentName});
  }

  public void addToGlobalVars(Object name, Object thunk)
  {
    globalVars.add(new Object[] {name, thunk});
  }

  public void addToFormDoAfterCreation(Object thunk)
  {
    formDoAfterCreation.add(thunk);
  }

  /** Logs the error and shows it to the user. */
  public void sendError(Object error)
  {
    Log.e("auto", String.valueOf(error));
    Toast.makeText(this, String.valueOf(error), Toast.LENGTH_LONG).show();
  }

  public void processException(Object x)
  {
    // A Throwable is reduced to its message, e.g. IllegalStateException("disk full") shows disk
    // full, and one without a message shows null; anything else is passed on unchanged.
    sendError(x instanceof Throwable ? ((Throwable) x).getMessage() : x);
  }

  /** Runs componentName$eventName, if bound, when componentName is bound to component. */
  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args)
  {
    Object handler = lookupHandler(componentName, eventName);
    // Form.dispatch offers an event under every registered name, and the identity check turns away
    // names bound to another component, e.g. Clock1's Timer offered as Image1. An unbound handler
    // also gives false, leaving notAlreadyHandled true.
    if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component || handler == Boolean.FALSE)
    {
      return false;
    }
    // A failing handler is shown by processException but still counts as handled.
    try
    {
      ((ModuleMethod) handler).applyN(args);
    }
    catch (Throwable x)
    {
      processException(x);
    }
    return true;
  }

  /** Runs any$Type$eventName, if bound, with the component, notAlreadyHandled and the arguments. */
  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args)
  {
    try
    {
      // For an Image and Click this builds any$Image$Click; both lookups go through the bound
      // procedures, so rebinding them changes dispatch.
      Symbol handler = Symbol.valueOf("any$" + call("get-simple-name", component) + "$" + eventName);
      if (call("is-bound-in-form-environment", handler) != Boolean.FALSE)
      {
        // The handler gets the component, then notAlreadyHandled, then the event's own arguments,
        // so a Click with none becomes a two-argument call.
        List<Object> all = new ArrayList<>(Arrays.asList(component, notAlreadyHandled));
        all.addAll(Arrays.asList(args));
        ((ModuleMethod) lookupInFormEnvironment(handler)).applyN(all.toArray());
      }
    }
    catch (Throwable x)
    {
      processException(x);
    }
  }

  public Object lookupHandler(Object componentName, Object eventName)
  {
    // E.g. Image1 and Click give Image1$Click, or Boolean.FALSE when nothing is bound there.
    return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
  }

  /** Image1 pauses or resumes the count. */
  public Object Image1$Click()
  {
    // Sets the opposite of the current state; with the shown Clock, disabling drops the pending
    // tick and enabling posts a new one a full interval ahead.
    Clock1().TimerEnabled(!Clock1().TimerEnabled());
    return Values.empty;
  }

  /** Counts one more and shows the count as the title. */
  public Object Clock1$Timer()
  {
    Symbol count = Symbol.valueOf("count");
    // Reads count afresh each tick, so a value rebound from outside is continued, e.g. 41 becomes
    // 42; a non-Number throws ClassCastException and an unbound count NullPointerException, both
    // caught in dispatchEvent.
    int next = ((Number) globalVarEnvironment.get(count)).intValue() + 1;
    addToGlobalVarEnvironment(count, next);
    Title(String.valueOf(next));
    return Values.empty;
  }

  private static Image Image1()
  {
    // Needs $define to have set screen; a name rebound to another type throws ClassCastException.
    return (Image) screen.lookupInFormEnvironment(Symbol.valueOf("Image1"));
  }

  private static Clock Clock1()
  {
    return (Clock) screen.lookupInFormEnvironment(Symbol.valueOf("Clock1"));
  }

  /** The initial value of the global count. */
  static Object lambda2()
  {
    return 0;
  }

  static Object lambda3()
  {
    screen.AppName("StartApp_Earning");
    return Values.empty;
  }

  static Object lambda4()
  {
    screen.Title("auto");
    return Values.empty;
  }

  static Object lambda5()
  {
    screen.AboutScreen("Counts while the clock runs; tap the image to pause.");
    return Values.empty;
  }

  static Object lambda6()
  {
    // 3 is centre in Form's numbering, and AlignVertical's 2 below is centre too, so the column's
    // contents are centred.
    screen.AlignHorizontal(3);
    return Values.empty;
  }

  static Object lambda7()
  {
    screen.AlignVertical(2);
    return Values.empty;
  }

  static Object lambda8()
  {
    // Opaque white in ARGB.
    screen.BackgroundColor(0xFFFFFFFF);
    return Values.empty;
  }

  static Object lambda9()
  {
    screen.ScreenOrientation("portrait");
    return Values.empty;
  }

  static Object lambda10()
  {
    screen.ShowStatusBar(true);
    return Values.empty;
  }

  static Object lambda11()
  {
    screen.TitleVisible(true);
    return Values.empty;
  }

  static Object lambda12()
  {
    screen.Scrollable(false);
    return Values.empty;
  }

  static Object lambda13()
  {
    screen.PrimaryColor(0xFF3F51B5);
    return Values.empty;
  }

  static Object lambda14()
  {
    screen.PrimaryColorDark(0xFF303F9F);
    return Values.empty;
  }

  static Object lambda15()
  {
    screen.AccentColor(0xFFFF4081);
    return Values.empty;
  }

  static Object lambda16()
  {
    screen.Theme("Classic");
    return Values.empty;
  }

  static Object lambda17()
  {
    screen.Sizing("Responsive");
    return Values.empty;
  }

  static Object lambda18()
  {
    screen.VersionCode(1);
    return Values.empty;
  }

  static Object lambda19()
  {
    screen.VersionName("1.0");
    return Values.empty;
  }

  static Object lambda20()
  {
    screen.ShowListsAsJson(true);
    return Values.empty;
  }

  static Object lambda21()
  {
    screen.OpenScreenAnimation("default");
    return Values.empty;
  }

  static Object lambda22()
  {
    screen.CloseScreenAnimation("default");
    return Values.empty;
  }

  static Object lambda23()
  {
    // -2 fills the parent's width.
    Image1().Width(-2);
    return Values.empty;
  }

  static Object lambda24()
  {
    // A plain number is taken as pixels.
    Image1().Height(300);
    return Values.empty;
  }

  static Object lambda25()
  {
    Image1().Clickable(true);
    return Values.empty;
  }

  static Object lambda26()
  {
    Image1().Visible(true);
    return Values.empty;
  }

  static Object lambda27()
  {
    Image1().ScalePictureToFit(true);
    return Values.empty;
  }

  static Object lambda28()
  {
    Image1().RotationAngle(0);
    return Values.empty;
  }

  static Object lambda29()
  {
    Image1().AlternateText("auto");
    return Values.empty;
  }

  static Object lambda30()
  {
    Image1().Scaling(0);
    return Values.empty;
  }

  static Object lambda31()
  {
    Clock1().TimerAlwaysFires(true);
    return Values.empty;
  }

  static Object lambda32()
  {
    // Starts the ticking; the interval set next restarts it at 1000 ms, one Timer a second.
    Clock1().TimerEnabled(true);
    return Values.empty;
  }

  static Object lambda33()
  {
    Clock1().TimerInterval(1000);
    return Values.empty;
  }
}
