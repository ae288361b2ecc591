/*
 * Wraps LiveData in sf and adds observer helpers callable from any thread, plus an EditText
 * binding and a visibility binding. The Safe variants call LiveData directly on the main thread.
 * From other threads they launch the call on Dispatchers.Main, so the change happens after the
 * helper returns. bindEditText pairs an observer that pushes values into the EditText with a
 * watcher that writes edits back.
 */
package com.evrario.lib.common.wrapper

import android.os.Looper
import android.widget.EditText
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

val <E> LiveData<out E>.sf: ExtensionWrapper<LiveData<out E>>
    get() = ExtensionWrapper(this)

val <E> MutableLiveData<out E>.sf: ExtensionWrapper<MutableLiveData<out E>>
    get() = ExtensionWrapper(this)

fun <E> ExtensionWrapper<out LiveData<out E>>.observeSafe(owner: LifecycleOwner, observer: Observer<in E>) {
    if (isMainThread()) {
        origin.observe(owner, observer)
    } else {
        CoroutineScope(Dispatchers.Main).launch {
            origin.observe(owner, observer)
        }
    }
}

fun <E> ExtensionWrapper<out LiveData<out E>>.observeForeverSafe(observer: Observer<in E>) {
    if (isMainThread()) {
        origin.observeForever(observer)
    } else {
        CoroutineScope(Dispatchers.Main).launch {
            origin.observeForever(observer)
        }
    }
}

fun <E> ExtensionWrapper<out LiveData<out E>>.removeObserverSafe(observer: Observer<in E>) {
    if (isMainThread()) {
        origin.removeObserver(observer)
    } else {
        CoroutineScope(Dispatchers.Main).launch {
            origin.removeObserver(observer)
        }
    }
}

fun ExtensionWrapper<MutableLiveData<out String>>.bindEditText(
        lifeCycleOwner: LifecycleOwner,
        editText: EditText,
        onChange: (String) -> Unit = {}
) {
    origin.observe(lifeCycleOwner, Observer<String> {
        // Skipping equal text leaves the field untouched when the value came from the user's own
        // edit. onChange still runs for every emitted value.
        if (editText.text.toString() != it) {
            editText.setText(it)
        }
        onChange(it)
        }
    )
    editText.sf.afterTextChanged {
        // Only differing text is written, so the observer's own setText, whose text already
        // matches the value, causes no write-back.
        if (it.toString() != origin.value) {
            // The cast allows assignment through the out-projected element type.
            @Suppress("UNCHECKED_CAST")
            (origin as MutableLiveData<String>).value = it.toString()
        }
    }
}

fun ExtensionWrapper<MutableLiveData<out Boolean>>.bindVisibleGone(
        lifeCycleOwner: LifecycleOwner,
        vararg views: View
) {
    origin.observe(lifeCycleOwner, Observer<Boolean> {
        views.forEach { view ->
            if (it) view.sf.visible() else view.sf.gone()
        }
    })
}

private fun isMainThread(): Boolean = Looper.getMainLooper().thread == Thread.currentThread()
