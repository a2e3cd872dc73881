package com.lorbetra.welvolor.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lorbetra.welvolor.App;
import com.lorbetra.welvolor.di.AppComponent;
import com.lorbetra.welvolor.di.component.ActivityComponent;

public abstract class DaggerActivity extends AppCompatActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection is skipped while no app component exists, and the subclass's injected fields then
    // stay null.
    if (App.getAppComponent() != null) {
      inject(App.getAppComponent());
    }
  }

  /** Screens of the app component override this; the others ask for their members through {@link #inject(ActivityComponent)}. */
  public void inject(AppComponent component) {
    inject((ActivityComponent) component);
  }

  public void inject(ActivityComponent component) {
  }
}
