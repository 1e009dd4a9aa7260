// Replaces App Inventor's runtime component Button, which no registry serves: the members the screens call.
package com.google.appinventor.components.runtime;

/** A button in its form, with Label's text properties; a click dispatches Click. */
public class Button extends Label
{
  public Button(Form container)
  {
    super(container, new android.widget.Button(container));
    view.setOnClickListener(clicked -> container.dispatch(this, "Click"));
  }
}
