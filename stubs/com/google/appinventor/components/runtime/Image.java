// Stand-in for App Inventor's Image: a picture in the form's column that reports Click.
package com.google.appinventor.components.runtime;

import android.view.ViewGroup;
import android.widget.ImageView;

public class Image implements Component
{
  private final ImageView view;
  private int scaling;

  public Image(Form form)
  {
    view = new ImageView(form);
    view.setOnClickListener(clicked -> form.dispatch(this, "Click"));
    form.column.addView(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  /** Pixels, or -1 to fit the picture, -2 to fill the parent; Height likewise. */
  public void Width(int width)
  {
    view.getLayoutParams().width = size(width);
    view.requestLayout();
  }

  public void Height(int height)
  {
    view.getLayoutParams().height = size(height);
    view.requestLayout();
  }

  private static int size(int size)
  {
    return size == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : size == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : size;
  }

  public void Clickable(boolean clickable)
  {
    view.setClickable(clickable);
  }

  public void Visible(boolean visible)
  {
    view.setVisibility(visible ? ImageView.VISIBLE : ImageView.GONE);
  }

  public void ScalePictureToFit(boolean fit)
  {
    view.setScaleType(fit ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.FIT_CENTER);
  }

  public void RotationAngle(double degrees)
  {
    view.setRotation((float) degrees);
  }

  public void AlternateText(String text)
  {
    view.setContentDescription(text);
  }

  /** 0 scales proportionally, 1 to fit. */
  public void Scaling(int mode)
  {
    // Only stored in this stub, while App Inventor's Image uses it to choose how the picture is
    // scaled.
    scaling = mode;
  }
}
