// Stand-in for App Inventor's Form: the screen as an Android activity, its components in a column.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.List;

public abstract class Form extends Activity
{
  private static final int[] HORIZONTAL = {Gravity.LEFT, Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL};
  private static final int[] VERTICAL = {Gravity.TOP, Gravity.TOP, Gravity.CENTER_VERTICAL, Gravity.BOTTOM};

  /** The column the components are laid out in. */
  LinearLayout column;
  /** (component name, event name) of each handler. */
  private final List<String[]> events = new ArrayList<>();
  private String appName, aboutScreen, theme, sizing, versionName, openAnimation, closeAnimation;
  private boolean scrollable, showListsAsJson;
  private int primaryColor, accentColor, versionCode;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    column = new LinearLayout(this);
    column.setOrientation(LinearLayout.VERTICAL);
    setContentView(column);
    $define();
  }

  /** Creates the screen's components and applies its designer properties. */
  public abstract void $define();

  public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

  public abstract void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);

  public void registerEvent(String componentName, String eventName)
  {
    events.add(new String[] {componentName, eventName});
  }

  /** A component's event: to each registered name for it, then to the generic handlers. */
  void dispatch(Component component, String eventName, Object... args)
  {
    boolean handled = false;
    for (String[] event : events)
    {
      handled |= event[1].equals(eventName) && dispatchEvent(component, event[0], eventName, args);
    }
    dispatchGenericEvent(component, eventName, !handled, args);
  }

  public void AppName(String name)
  {
    appName = name;
  }

  public void Title(String title)
  {
    setTitle(title);
  }

  public void AboutScreen(String text)
  {
    aboutScreen = text;
  }

  /** 1 left, 2 right, 3 centre. */
  public void AlignHorizontal(int alignment)
  {
    // Here 0 acts as 1 and any other value outside 1 to 3 throws ArrayIndexOutOfBoundsException,
    // while App Inventor reports a bad alignment as a screen error.
    column.setHorizontalGravity(HORIZONTAL[alignment]);
  }

  /** 1 top, 2 centre, 3 bottom. */
  public void AlignVertical(int alignment)
  {
    column.setVerticalGravity(VERTICAL[alignment]);
  }

  public void BackgroundColor(int argb)
  {
    column.setBackgroundColor(argb);
  }

  public void ScreenOrientation(String orientation)
  {
    // Other names such as sensor give unspecified here, unlike App Inventor, which maps them.
    setRequestedOrientation("portrait".equals(orientation) ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        : "landscape".equals(orientation) ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
  }

  public void ShowStatusBar(boolean show)
  {
    getWindow().setFlags(show ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
  }

  public void TitleVisible(boolean visible)
  {
    if (visible)
    {
      getActionBar().show();
    }
    else
    {
      getActionBar().hide();
    }
  }

  public void Scrollable(boolean scroll)
  {
    // Only stored here, while App Inventor makes the content scroll.
    scrollable = scroll;
  }

  public void PrimaryColor(int argb)
  {
    primaryColor = argb;
  }

  /** Colours the status bar. */
  public void PrimaryColorDark(int argb)
  {
    getWindow().setStatusBarColor(argb);
  }

  public void AccentColor(int argb)
  {
    accentColor = argb;
  }

  public void Theme(String name)
  {
    theme = name;
  }

  public void Sizing(String name)
  {
    sizing = name;
  }

  public void VersionCode(int code)
  {
    versionCode = code;
  }

  public void VersionName(String name)
  {
    versionName = name;
  }

  public void ShowListsAsJson(boolean json)
  {
    showListsAsJson = json;
  }

  public void OpenScreenAnimation(String animation)
  {
    openAnimation = animation;
  }

  public void CloseScreenAnimation(String animation)
  {
    closeAnimation = animation;
  }
}
