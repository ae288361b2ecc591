/*
 * Opens the clause dialog over a Robolectric activity with a title and a page URL. It then checks,
 * in order, that the dialog is showing, that the web view taken from it last loaded exactly the
 * constructor's URL, and that it is no longer showing after the closing call.
 */
package com.cmic.gen.sdk.tencent.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The sign-in SDK's clause dialog (d) shows the clause page in its web view and closes on back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ClauseDialogTest {

  @Test
  public void showsClausePageAndDismissesOnBack() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    d dialog = new d(activity, android.R.style.Theme_Material_Light_NoActionBar, "Terms",
        "http://127.0.0.1/clause.html");

    dialog.show();

    assertTrue(dialog.isShowing());
    WebView webView = d.a(dialog);
    // The shadow records the URL handed to the web view, so this holds only if the dialog has
    // loaded the page by the time show returns.
    assertEquals("http://127.0.0.1/clause.html", shadowOf(webView).getLastLoadedUrl());

    dialog.b();
    assertFalse(dialog.isShowing());
  }
}
