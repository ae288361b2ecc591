// Stand-in for rxlifecycle2's rxlifecycle-android FragmentEvent (its AAR is built on android.support).
// The fragment lifecycle events RxFragment emits.
package com.trello.rxlifecycle2.android;

public enum FragmentEvent {
    ATTACH,
    CREATE,
    CREATE_VIEW,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY_VIEW,
    DESTROY,
    DETACH
}
