package it.mimetia.app;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Hardware back: ask the web app first.
    // If the app doesn't handle it, fall back to the default back behaviour.
    getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
      @Override
      public void handleOnBackPressed() {
        getBridge().getWebView().evaluateJavascript(
          "(window.App && App.handleBack()) === true", value -> {
            // The result arrives as JSON text, so only "true" counts as handled.
            if (!"true".equals(value)) {
              // Disabled so the dispatcher skips this callback and runs the default instead of
              // recursing.
              setEnabled(false);
              getOnBackPressedDispatcher().onBackPressed();
              setEnabled(true);
            }
          });
      }
    });
  }
}
