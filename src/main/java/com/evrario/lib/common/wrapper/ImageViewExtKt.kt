/*
 * Wraps any ImageView in a new ExtensionWrapper each time sf is read.
 */
package com.evrario.lib.common.wrapper

import android.widget.ImageView

val ImageView.sf: ExtensionWrapper<ImageView>
    get() = ExtensionWrapper(this)
