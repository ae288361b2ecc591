/*
 * A WebView that uses a software rendering layer. Each of the three constructors calls init after
 * the superclass constructor, so the view starts with a software layer whether it is inflated from
 * XML or built in code.
 */
package com.elmelix.unite.comcourier.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

/**
 * 使用软件绘制层的webview
 */
public class XWebView extends WebView{



    public XWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public XWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public XWebView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // LAYER_TYPE_SOFTWARE renders this view through a software bitmap. The null Paint applies
        // no extra layer effect.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
}
