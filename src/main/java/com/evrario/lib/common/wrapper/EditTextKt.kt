/*
 * Exposes an EditText through the sf wrapper and adds text-watching and scroll helpers to any
 * wrapped TextView. The three single-callback helpers each call addTextChangedListener with only
 * one slot filled. That function attaches a new TextWatcher to the wrapped view, which forwards
 * each event to whichever lambdas are non-null. Every call adds another watcher, and nothing here
 * removes one.
 */
package com.evrario.lib.common.wrapper

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

val EditText.sf: ExtensionWrapper<EditText>
    get() = ExtensionWrapper(this)

fun ExtensionWrapper<out TextView>.beforeTextChanged(
        callback: (CharSequence?, Int, Int, Int) -> Unit
) {
    addTextChangedListener(
            beforeTextChanged = callback
    )
}

fun ExtensionWrapper<out TextView>.onTextChanged(
        callback: (CharSequence?, Int, Int, Int) -> Unit
) {
    addTextChangedListener(
            onTextChanged = callback
    )
}


fun ExtensionWrapper<out TextView>.afterTextChanged(
        callback: (Editable?) -> Unit
) {
    addTextChangedListener(
            afterTextChanged = callback
    )
}

fun ExtensionWrapper<out TextView>.addTextChangedListener(
        beforeTextChanged: ((CharSequence?, Int, Int, Int) -> Unit)? = null,
        onTextChanged: ((CharSequence?, Int, Int, Int) -> Unit)? = null,
        afterTextChanged: ((Editable?) -> Unit)? = null
) {
    origin.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    afterTextChanged?.invoke(s)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    beforeTextChanged?.invoke(s, start, count, after)
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    onTextChanged?.invoke(s, start, before, count)
                }

            }
    )

}


// True when the text layout is taller than the visible area, so the view can scroll vertically.
val ExtensionWrapper<out TextView>.canVerticalScroll: Boolean
    get() {
        val scrollY = origin.scrollY
        // When the view has no Layout yet, the answer is false.
        val layout = origin.layout ?: return false
        val layoutHeight = layout.height
        val visibleHeight = origin.height - (origin.compoundPaddingTop + origin.compoundPaddingBottom)
        val scrollRange = layoutHeight - visibleHeight
        // A layout that exactly fits gives no scrolling. A shorter layout gives a negative range,
        // and at scrollY 0 both tests below are then false.
        if (scrollRange == 0) {
            return false
        }
        // Layout height 500 and visible height 300 give a range of 200. At scrollY 0 this is true
        // because 0 < 199, and at scrollY 199 it is true because 199 > 0.
        return (scrollY > 0 || scrollY < scrollRange - 1)
    }
