// Stand-in for rxlifecycle2's rxlifecycle-android ActivityEvent (its AAR is built on android.support).
// The activity lifecycle events RxAppCompatActivity emits.
package com.trello.rxlifecycle2.android;

public enum ActivityEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}
