/*
 * Stand-in for the one-key sign-in SDK's title bar builder e (com.cmic, not in this tree): the
 * custom view (or a plain bar with a back text) holding the title, as d uses it.
 */
package com.cmic.gen.sdk.tencent.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class e {

  private e() {
  }

  public static ViewGroup a(Context context, View customView, int id, int backgroundColor, String title,
      View.OnClickListener backListener) {
    LinearLayout bar = new LinearLayout(context);
    bar.setId(id);
    bar.setOrientation(LinearLayout.HORIZONTAL);
    bar.setBackgroundColor(backgroundColor);
    if (customView != null) {
      bar.addView(customView);
      return bar;
    }
    TextView back = new TextView(context);
    back.setText("<");
    back.setOnClickListener(backListener);
    bar.addView(back);
    TextView titleView = new TextView(context);
    titleView.setText(title);
    bar.addView(titleView);
    return bar;
  }
}
