/*
 * Shows a service check failure as plain text: the code and message carried as intent extras are
 * joined into one TextView that fills the whole screen.
 */
package com.google.android.apps.education.bloom.app;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public final class ErrorActivity extends Activity {
  public static final String EXTRA_CODE = "error_code";
  public static final String EXTRA_MESSAGE = "error_message";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TextView text = new TextView(this);
    // An absent extra comes back null and is printed as the word null.
    text.setText(
        "Error: "
            + getIntent().getStringExtra(EXTRA_CODE)
            + "\n"
            + getIntent().getStringExtra(EXTRA_MESSAGE));
    setContentView(text);
  }
}
