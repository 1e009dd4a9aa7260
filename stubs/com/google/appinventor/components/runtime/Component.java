// Replaces App Inventor's runtime interface Component, which no registry serves.
package com.google.appinventor.components.runtime;

/** What a screen is made of; the frames use it as a type only. */
public interface Component
{
}
