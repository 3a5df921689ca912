/*
 * Drives the screen under Robolectric. Each test starts from a freshly created activity whose
 * onCreate has already run $define, and reaches the screen's procedures through the form
 * environment, as the screen itself does. Clock ticks come from idling the main looper for virtual
 * seconds, so titles can be checked against an exact count. Clicks go through the image's view,
 * passing Form.dispatch, dispatchEvent and dispatchGenericEvent as at run time, while
 * recordGenericClicks binds a generic handler that writes its arguments into seen.
 */
package io.zaldatec.azrulfanani.StartApp_Earning;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Image;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The screen's jobs, each from its start as Form.onCreate runs it. */
@RunWith(RobolectricTestRunner.class)
public class autoTest
{
  private auto screen;
  private LinearLayout column;
  private View image;
  /**
   * JUnit makes a new instance per test, so seen starts empty in each.
   */
  private final List<Object> seen = new ArrayList<>();

  @Before
  public void start()
  {
    screen = Robolectric.buildActivity(auto.class).setup().get();
    // setContentView made the column the content view's first child; Image1 was created first, so
    // its view is the column's first child.
    column = (LinearLayout) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    image = column.getChildAt(0);
  }

  private Object call(String procedure, Object... args)
    throws Throwable
  {
    // An unbound name gives Boolean.FALSE and fails the cast.
    return ((ModuleMethod) screen.lookupInFormEnvironment(Symbol.valueOf(procedure))).applyN(args);
  }

  private Object lookup(String name)
    throws Throwable
  {
    return call("lookup-in-form-environment", Symbol.valueOf(name));
  }

  private static void seconds(int seconds)
  {
    // Runs every main-looper task that falls due within that virtual time, which is how the
    // Clock's posted ticks fire.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
  }

  /** Binds any$Image$Click to a procedure that adds its two arguments to seen. */
  private void recordGenericClicks()
    throws Throwable
  {
    // The body accepts any two arguments by storing them in the context and returning 0, the code
    // applyN takes as a match; it never reads selector 1.
    call("add-to-form-environment", Symbol.valueOf("any$Image$Click"), new ModuleMethod(new ModuleBody()
    {
      @Override
      public int match2(ModuleMethod method, Object value1, Object value2, CallContext context)
      {
        context.value1 = value1;
        context.value2 = value2;
        return 0;
      }

      @Override
      public Object apply2(ModuleMethod method, Object value1, Object value2)
      {
        // ArrayList.add returns true, so both arguments are always added.
        return seen.add(value1) && seen.add(value2);
      }
    }, 1, "record", 2));
  }

  @Test
  public void startCreatesTheComponentsAndAppliesTheDesigner()
    throws Throwable
  {
    // No toast means $define finished without a caught error.
    assertNull(ShadowToast.getLatestToast());
    assertSame(screen, lookup("auto"));
    assertTrue(lookup("Image1") instanceof Image);
    assertEquals("auto", screen.getTitle());
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
    assertEquals(Color.WHITE, ((ColorDrawable) column.getBackground()).getColor());
    // AlignHorizontal 3 and AlignVertical 2 give CENTER_HORIZONTAL and CENTER_VERTICAL, which
    // together make Gravity.CENTER.
    assertEquals(Gravity.CENTER, column.getGravity());
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, image.getLayoutParams().width);
    assertEquals(300, image.getLayoutParams().height);
  }

  @Test
  public void timerCountsEverySecondIntoTheTitleFromTheGlobalVarEnvironment()
    throws Throwable
  {
    // Ticks at 1 s and 2 s raise count from 0 to 2.
    seconds(2);
    assertEquals("2", screen.getTitle());
    // The next tick reads this 41 and shows 42.
    call("add-to-global-var-environment", Symbol.valueOf("count"), 41);
    seconds(1);
    assertEquals("42", screen.getTitle());
  }

  @Test
  public void clickPausesAndResumesTheCount()
  {
    // The first click disables the timer, so two seconds pass without a tick and the designer's
    // title stays.
    image.performClick();
    seconds(2);
    assertEquals("auto", screen.getTitle());
    // Re-enabling posts a tick one interval ahead, so one second brings count 1.
    image.performClick();
    seconds(1);
    assertEquals("1", screen.getTitle());
  }

  @Test
  public void formEnvironmentBindsAndLooksUp()
    throws Throwable
  {
    Symbol name = Symbol.valueOf("answer");
    // Compared by identity, so the procedure must return the Boolean.TRUE and Boolean.FALSE
    // objects.
    assertSame(Boolean.FALSE, call("is-bound-in-form-environment", name));
    assertSame(Boolean.FALSE, lookup("answer"));
    assertEquals("none", call("lookup-in-form-environment", name, "none"));
    call("add-to-form-environment", name, 42);
    assertSame(Boolean.TRUE, call("is-bound-in-form-environment", name));
    assertEquals(42, call("lookup-in-form-environment", name, "none"));
    // The handler bound in run has selector 38.
    assertEquals(38, ((ModuleMethod) call("lookup-handler", "Image1", "Click")).selector);
  }

  @Test
  public void clickGoesToTheNamedHandlerOnlyForItsComponentAndThenToTheGenericOne()
    throws Throwable
  {
    recordGenericClicks();
    image.performClick();
    // The named handler ran first, so the generic one gets notAlreadyHandled false.
    assertEquals(List.of(lookup("Image1"), false), seen);
    Clock clock = (Clock) lookup("Clock1");
    // Image1 is bound to the image, not the clock, and Clock1 has no Click handler, so both return
    // false.
    assertFalse(screen.dispatchEvent(clock, "Image1", "Click", new Object[0]));
    assertFalse(screen.dispatchEvent(clock, "Clock1", "Click", new Object[0]));
  }

  @Test
  public void logsAndErrors()
    throws Throwable
  {
    assertEquals("auto", call("get-simple-name", screen));
    call("android-log-form", "hello");
    call("send-error", "no network");
    assertEquals("no network", ShadowToast.getTextOfLatestToast());
    // Both calls log under the tag auto, in call order.
    assertEquals("[hello, no network]", ShadowLog.getLogsForTag("auto").stream().map(log -> log.msg).toList().toString());
    // Selector 99 is expected to fail with a message naming broken; dispatchEvent catches that and
    // toasts it.
    call("add-to-form-environment", Symbol.valueOf("Image1$Click"), new ModuleMethod(screen.frame, 99, "broken", 0));
    image.performClick();
    assertTrue(ShadowToast.getTextOfLatestToast().contains("broken"));
    call("add-to-form-do-after-creation", new ModuleMethod(screen.frame, 98, "failing", 0));
    // Reruns registration and all queued thunks, so the failing one is reached and toasted.
    call("$define");
    assertTrue(ShadowToast.getTextOfLatestToast().contains("failing"));
  }

  @Test
  public void processExceptionAndDispatchRunThroughTheirProcedures()
    throws Throwable
  {
    call("process-exception", new IllegalStateException("disk full"));
    assertEquals("disk full", ShadowToast.getTextOfLatestToast());
    Object component = lookup("Image1");
    // dispatchEvent's result comes back as Boolean.TRUE, and running Image1$Click paused the
    // clock, so no tick changes the title.
    assertSame(Boolean.TRUE, call("dispatchEvent", component, "Image1", "Click", new Object[0]));
    seconds(1);
    assertEquals("auto", screen.getTitle());
    recordGenericClicks();
    call("dispatchGenericEvent", component, "Click", Boolean.TRUE, new Object[0]);
    assertEquals(List.of(component, true), seen);
    // A String where a Component belongs, and a String where the Object[] of arguments belongs,
    // both end in IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> call("dispatchEvent", "Image1", "Image1", "Click", new Object[0]));
    assertThrows(IllegalArgumentException.class, () -> call("dispatchGenericEvent", component, "Click", true, "none"));
  }
}
