// Replaces App Inventor's runtime class Form, which no registry serves: the members the frames call.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of every screen. A screen's $define registers its globals, components, properties and
 * handlers here; onCreate builds the screen from them, and events reach their handlers through the
 * screen's frame.
 */
public abstract class Form extends Activity implements Component
{
  private static final String LOG_TAG = "Form";

  /** Scheme names of the procedures that selectors 1-14 and 16 mean in every frame. */
  private static final String[] FORM_PROCEDURES = {null, "android-log-form", "add-to-form-environment",
    "lookup-in-form-environment", null, "is-bound-in-form-environment", "add-to-global-var-environment",
    "add-to-events", "add-to-components", "add-to-global-vars", "add-to-form-do-after-creation",
    "send-error", "process-exception", "dispatchEvent", "lookup-handler", null, "$define"};

  private static Form activeForm;

  private final HashMap<Symbol, Object> formEnvironment = new HashMap<>();
  private final HashMap<Symbol, Object> globalVarEnvironment = new HashMap<>();
  private final LinkedHashMap<Object, Object> globalVars = new LinkedHashMap<>();
  private final ArrayList<Object[]> components = new ArrayList<>();
  private final ArrayList<Object> afterCreation = new ArrayList<>();
  private final HashSet<String> events = new HashSet<>();
  private ModuleBody frame;
  LinearLayout layout;

  /** Each screen's registrations, run through its frame when the screen is built. */
  public abstract void $define();

  /** The screen being shown, for the static thunks, which have no screen of their own. */
  public static Form getActiveForm()
  {
    return activeForm;
  }

  /** The component bound under name in the screen being shown, for the static thunks. */
  protected static Object lookupComponent(String name)
  {
    return activeForm.lookupInFormEnvironment(Symbol.valueOf(name));
  }

  /** Takes the screen's frame and binds the form procedures it routes, so they are reachable by name. */
  protected void bindFrame(ModuleBody frame)
  {
    this.frame = frame;
    for (int selector = 1; selector < FORM_PROCEDURES.length; selector++)
    {
      if (FORM_PROCEDURES[selector] != null)
      {
        Symbol name = Symbol.valueOf(FORM_PROCEDURES[selector]);
        addToFormEnvironment(name, new ModuleMethod(frame, selector, name));
      }
    }
  }

  /** The frame's procedure for a lambda's selector, to hand on as a thunk. */
  protected ModuleMethod lambda(int selector)
  {
    return new ModuleMethod(frame, selector, null);
  }

  /** Binds the frame's procedure for selector as componentName$eventName and adds that event. */
  protected void addHandler(int selector, String componentName, String eventName)
  {
    Symbol name = Symbol.valueOf(componentName + "$" + eventName);
    addToFormEnvironment(name, new ModuleMethod(frame, selector, name));
    addToEvents(componentName, eventName);
  }

  public void addToFormEnvironment(Symbol name, Object value)
  {
    formEnvironment.put(name, value);
  }

  public Object lookupInFormEnvironment(Symbol name)
  {
    return formEnvironment.get(name);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue)
  {
    return formEnvironment.getOrDefault(name, defaultValue);
  }

  public boolean isBoundInFormEnvironment(Symbol name)
  {
    return formEnvironment.containsKey(name);
  }

  /** Registers a global; its thunk gives the first value when the screen is built. */
  public void addToGlobalVars(Object name, Object thunk)
  {
    globalVars.put(name, thunk);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object value)
  {
    globalVarEnvironment.put(name, value);
  }

  public Object lookupInGlobalVarEnvironment(Symbol name)
  {
    return globalVarEnvironment.get(name);
  }

  /** Registers a component: its container's name, its class, its name and its designer-property thunks. */
  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunks)
  {
    components.add(new Object[] {containerName, componentType, componentName, initThunks});
  }

  /** Registers a thunk for the screen's own properties, run once its components are set up. */
  public void addToFormDoAfterCreation(Object thunk)
  {
    afterCreation.add(thunk);
  }

  public void addToEvents(Object componentName, Object eventName)
  {
    events.add(componentName + "$" + eventName);
  }

  public Object lookupHandler(Object componentName, Object eventName)
  {
    return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
  }

  /**
   * Runs the handler of an added event; false when the event was not added or has no handler. The
   * screens' events carry no arguments, so args is not passed on.
   */
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args)
  {
    Object handler = lookupHandler(componentName, eventName);
    if (handler == null || !events.contains(componentName + "$" + eventName))
    {
      return false;
    }
    call(handler);
    return true;
  }

  /** Dispatches a component's event under the name the component is bound by. */
  boolean dispatch(Component component, String eventName)
  {
    for (Map.Entry<Symbol, Object> binding : formEnvironment.entrySet())
    {
      if (binding.getValue() == component)
      {
        return dispatchEvent(component, binding.getKey().getName(), eventName, new Object[0]);
      }
    }
    return false;
  }

  /** Runs a procedure of the frame; what it throws is reported to the user, not raised. */
  private Object call(Object procedure)
  {
    try
    {
      return ((ModuleMethod) procedure).apply0();
    }
    catch (Throwable e)
    {
      processException(e);
      return null;
    }
  }

  public void processException(Object exception)
  {
    sendError(((Throwable) exception).getMessage());
  }

  /** Shows an error in a Toast, so the user sees it, and logs it. */
  public void sendError(Object message)
  {
    Toast.makeText(this, String.valueOf(message), Toast.LENGTH_LONG).show();
    androidLogForm(message);
  }

  public void androidLogForm(Object message)
  {
    Log.i(LOG_TAG, String.valueOf(message));
  }

  /** Builds the screen from what $define registers, in the order the thunks expect, then initializes it. */
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    activeForm = this;
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
    call(lookupInFormEnvironment(Symbol.valueOf("$define")));
    for (Object[] component : components)
    {
      Object container = lookupInFormEnvironment((Symbol) component[0]);
      try
      {
        addToFormEnvironment((Symbol) component[2], ((Class<?>) component[1]).getConstructor(Form.class).newInstance(container));
      }
      catch (ReflectiveOperationException e)
      {
        throw new IllegalStateException(e);
      }
    }
    for (Map.Entry<Object, Object> global : globalVars.entrySet())
    {
      addToGlobalVarEnvironment((Symbol) global.getKey(), call(global.getValue()));
    }
    for (Object[] component : components)
    {
      for (Object thunk : (Object[]) component[3])
      {
        call(thunk);
      }
    }
    for (Object thunk : afterCreation)
    {
      call(thunk);
    }
    dispatch(this, "Initialize");
  }

  /** Back goes to the screen's BackPressed handler; the default, closing, only when none ran. */
  @Override
  public void onBackPressed()
  {
    if (!dispatch(this, "BackPressed"))
    {
      super.onBackPressed();
    }
  }

  public void Title(String title)
  {
    setTitle(title);
  }

  public void BackgroundColor(int color)
  {
    layout.setBackgroundColor(color);
  }
}
