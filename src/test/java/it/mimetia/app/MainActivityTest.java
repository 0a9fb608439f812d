/*
 * Robolectric test that starts the activity, checks that its web view loads localhost, and checks
 * that back presses ask the page first.
 */
package it.mimetia.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void startsAndAsksThePageOnBack() {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    // The shadow records loads and evaluated scripts, so the test can answer each script's
    // callback itself.
    ShadowWebView page = shadowOf(activity.getBridge().getWebView());
    assertEquals("http://localhost", page.getLastLoadedUrl());
    activity.getOnBackPressedDispatcher().onBackPressed();
    assertEquals("(window.App && App.handleBack()) === true", page.getLastEvaluatedJavascript());
    // A "true" reply means the page handled back, so the activity stays open.
    page.getLastEvaluatedJavascriptCallback().onReceiveValue("true");
    assertFalse(activity.isFinishing());
    activity.getOnBackPressedDispatcher().onBackPressed();
    // A "null" reply is expected to let the activity finish.
    page.getLastEvaluatedJavascriptCallback().onReceiveValue("null");
    assertTrue(activity.isFinishing());
  }
}
