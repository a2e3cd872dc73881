/*
 * Shows nothing: onCreate runs the base AppCompatActivity setup and then calls finish, so the
 * activity closes right after it starts.
 */
package com.lorbetra.welvolor.testing;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public final class DebugActivity extends AppCompatActivity {
  public DebugActivity() {
    super();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.finish();
  }
}
