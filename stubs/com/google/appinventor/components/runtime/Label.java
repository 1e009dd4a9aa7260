// Replaces App Inventor's runtime component Label, which no registry serves: the members the screens call.
package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.widget.TextView;

/** A text shown in its form; Button shares its text properties. */
public class Label implements Component
{
  final TextView view;

  public Label(Form container)
  {
    this(container, new TextView(container));
  }

  Label(Form container, TextView view)
  {
    this.view = view;
    container.layout.addView(view);
  }

  public void Text(String text)
  {
    view.setText(text);
  }

  public String Text()
  {
    return view.getText().toString();
  }

  public void FontSize(float size)
  {
    view.setTextSize(size);
  }

  public void FontBold(boolean bold)
  {
    view.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
  }

  public void TextColor(int color)
  {
    view.setTextColor(color);
  }

  public void BackgroundColor(int color)
  {
    view.setBackgroundColor(color);
  }
}
