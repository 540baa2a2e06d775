/*
 * Launches the main screen once and prints each child's class name, adding the text of TextView
 * subclasses. It then checks the starting screen.
 */
package com.google.android.apps.education.bloom.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.apps.education.bloom.app.gaia.FrictionlessGaiaView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: runs the app in its host and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
  @Test
  public void run() {
    MainActivity activity = MainActivityTest.launch();
    ViewGroup root = MainActivityTest.root(activity);
    for (int i = 0; i < root.getChildCount(); i++) {
      View view = root.getChildAt(i);
      // Button and EditText extend TextView, so their captions are printed as well.
      String text = view instanceof TextView ? ": " + ((TextView) view).getText() : "";
      System.out.println(view.getClass().getSimpleName() + text);
    }
    assertNotNull(((FrictionlessGaiaView) root.getChildAt(0)).peer());
    // With no request made yet, the label already reads DENIED.
    assertEquals("Microphone permission: DENIED", MainActivityTest.text(activity, 1));
    assertEquals("Allow microphone", MainActivityTest.text(activity, 2));
    // Neither an error screen nor a settings page was started.
    assertNull(shadowOf(activity).getNextStartedActivity());
  }
}
