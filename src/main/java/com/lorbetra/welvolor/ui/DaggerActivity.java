package com.lorbetra.welvolor.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lorbetra.welvolor.App;
import com.lorbetra.welvolor.di.AppComponent;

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

  public abstract void inject(AppComponent component);
}
