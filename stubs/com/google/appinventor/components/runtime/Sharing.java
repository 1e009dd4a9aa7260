// Replaces App Inventor's runtime component Sharing, which no registry serves: the members the screens call.
package com.google.appinventor.components.runtime;

import android.content.Intent;

/** Hands a message to whichever app the user picks, through the system chooser. */
public class Sharing implements Component
{
  private final Form container;

  public Sharing(Form container)
  {
    this.container = container;
  }

  public void ShareMessage(String message)
  {
    Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message);
    container.startActivity(Intent.createChooser(send, null));
  }
}
