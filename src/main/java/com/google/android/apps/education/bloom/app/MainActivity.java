/*
 * Creates the main fragment, hosts it, and tags the content view so that events sent under
 * EventSender.KEY reach that fragment's onEvent.
 */
package com.google.android.apps.education.bloom.app;

import android.os.Bundle;

import java.util.function.Consumer;

import unnamed.EventSender;
import unnamed.FragmentActivity;

/** Hosts the launcher fragment and hands it the screen's events. */
public final class MainActivity extends FragmentActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    MainFragment fragment = new MainFragment();
    host(fragment);
    // The tag refers to this one fragment instance.
    findViewById(android.R.id.content)
        .setTag(EventSender.KEY, (Consumer<Object>) fragment::onEvent);
  }
}
