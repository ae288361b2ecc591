/*
 * Switches which fragment is visible in a container, building one transaction per call: a target
 * that is already added is shown, otherwise it is added to the container, and a distinct previous
 * fragment is hidden or, in popTargetFragment, removed. Overloads cover both platform android.app
 * fragments and AndroidX fragments, and one variant can register the target under its class name
 * as a tag. Every call returns without change when the manager or target is null or the container
 * id is negative. All transactions go through commit, which uses commitAllowingStateLoss.
 */
package com.elmelix.utils;

import android.app.Fragment;
import android.app.FragmentManager;
import android.util.Log;

import androidx.annotation.IdRes;
import androidx.fragment.app.FragmentTransaction;

/**
 * fragment相关操作
 */
public class FragmentUtils {

    /**
     * show targetFragment and hide from
     *
     * @param fm              FragmentManager
     * @param from            from fragment
     * @param targetFragment  target fragment
     * @param containerViewId container view id
     */
    public static void showTargetFragment(FragmentManager fm, Fragment from, Fragment targetFragment, @IdRes int containerViewId) {
        if (fm == null || targetFragment == null || containerViewId < 0) {
            return;
        }
        // The previous fragment is hidden only when it exists and differs from the target; when
        // from is null or the same object as the target, the target is only shown or added, so it
        // is never hidden right after being shown.
        if (from != null && from != targetFragment) {
            // isAdded decides between show and add, because adding a fragment that is already
            // added makes the transaction throw.
            if (targetFragment.isAdded()) {
                commit(fm.beginTransaction().show(targetFragment).hide(from));
            } else {
                commit(fm.beginTransaction().add(containerViewId, targetFragment).hide(from));
            }

        } else {
            if (targetFragment.isAdded()) {
                commit(fm.beginTransaction().show(targetFragment));
            } else {
                commit(fm.beginTransaction().add(containerViewId, targetFragment));
            }
        }
    }

    /**
     * show targetFragment and hide from
     *
     * @param fm              FragmentManager
     * @param from            from fragment
     * @param targetFragment  target fragment
     * @param containerViewId container view id
     */
    public static void showTargetFragment(androidx.fragment.app.FragmentManager fm,
                                          androidx.fragment.app.Fragment from,
                                          androidx.fragment.app.Fragment targetFragment,
                                          @IdRes int containerViewId) {
        if (fm == null || targetFragment == null || containerViewId < 0) {
            return;
        }
        // Same branching as the platform overload, using AndroidX types so the AndroidX commit
        // overload is chosen.
        if (from != null && from != targetFragment) {
            if (targetFragment.isAdded()) {
                commit(fm.beginTransaction().show(targetFragment).hide(from));
            } else {
                commit(fm.beginTransaction().add(containerViewId, targetFragment).hide(from));
            }

        } else {
            if (targetFragment.isAdded()) {
                commit(fm.beginTransaction().show(targetFragment));
            } else {
                commit(fm.beginTransaction().add(containerViewId, targetFragment));
            }
        }
    }

    /**
     * show targetFragment and hide from
     *
     * @param fm              FragmentManager
     * @param from            from fragment
     * @param targetFragment  target fragment
     * @param containerViewId container view id
     * @param isAddTag        add with the target's simple class name as tag
     */
    public static void showTargetFragment(androidx.fragment.app.FragmentManager fm,
                                          androidx.fragment.app.Fragment from,
                                          androidx.fragment.app.Fragment targetFragment,
                                          @IdRes int containerViewId, boolean isAddTag) {
        if (fm == null || targetFragment == null || containerViewId < 0) {
            Log.e("mmcinfo", "showTargetFragment null");
            return;
        }
        // The tag is the simple class name, so two instances of the same class added with isAddTag
        // share one tag and a lookup by that tag returns only one of them.
        String tag = targetFragment.getClass().getSimpleName();
        if (from != null && from != targetFragment) {
            // The numbered mmcinfo log lines mark the branch taken: --1 is the switch-with-hide
            // path and --2 the show-only path; .1 shows, .2 adds with the tag, .3 adds without it.
            Log.e("mmcinfo", "showTargetFragment --1");
            if (targetFragment.isAdded()) {
                Log.e("mmcinfo", "showTargetFragment --1.1");
                commit(fm.beginTransaction().show(targetFragment).hide(from));
            } else {
                if (isAddTag) {
                    Log.e("mmcinfo", "showTargetFragment --1.2");
                    commit(fm.beginTransaction().add(containerViewId, targetFragment, tag).hide(from));
                } else {
                    Log.e("mmcinfo", "showTargetFragment --1.3");
                    commit(fm.beginTransaction().add(containerViewId, targetFragment).hide(from));
                }
            }

        } else {
            Log.e("mmcinfo", "showTargetFragment --2");
            if (targetFragment.isAdded()) {
                Log.e("mmcinfo", "showTargetFragment --2.1");
                commit(fm.beginTransaction().show(targetFragment));
            } else {
                if (isAddTag) {
                    Log.e("mmcinfo", "showTargetFragment --2.2");
                    commit(fm.beginTransaction().add(containerViewId, targetFragment, tag));
                } else {
                    Log.e("mmcinfo", "showTargetFragment --2.3");
                    commit(fm.beginTransaction().add(containerViewId, targetFragment));
                }
            }
        }
    }

    /**
     * @param fm              fragmentManager
     * @param targetFragment  targetFragment
     * @param containerViewId container id
     */
    public static void showTargetFragment(androidx.fragment.app.FragmentManager fm,
                                          androidx.fragment.app.Fragment targetFragment,
                                          @IdRes int containerViewId) {
        if (fm == null || targetFragment == null || containerViewId < 0) {
            return;
        }
        // No previous fragment is involved here, so whatever else is visible in the container
        // stays visible.
        if (targetFragment.isAdded()) {
            commit(fm.beginTransaction().show(targetFragment));
        } else {
            commit(fm.beginTransaction().add(containerViewId, targetFragment));
        }
    }

    /**
     * show targetFragment and remove from
     *
     * @param fm              FragmentManager
     * @param from            from fragment
     * @param targetFragment  target fragment
     * @param containerViewId container view id
     */
    public static void popTargetFragment(androidx.fragment.app.FragmentManager fm, androidx.fragment.app.Fragment from, androidx.fragment.app.Fragment targetFragment, @IdRes int containerViewId) {
        if (fm == null || targetFragment == null || containerViewId < 0) {
            return;
        }
        // Unlike showTargetFragment, the previous fragment is removed from the manager rather than
        // hidden, so it loses its view and must be added again to reappear.
        if (from != null && from != targetFragment) {
            if (targetFragment.isAdded()) {
                commit(fm.beginTransaction().show(targetFragment).remove(from));
            } else {
                commit(fm.beginTransaction().add(containerViewId, targetFragment).remove(from));
            }

        } else {
            if (targetFragment.isAdded()) {
                commit(fm.beginTransaction().show(targetFragment));
            } else {
                commit(fm.beginTransaction().add(containerViewId, targetFragment));
            }
        }
    }

    /**
     * replaceFragment
     *
     * @param fm              FragmentManager
     * @param targetFragment  target fragment
     * @param containerViewId target fragment container layout id
     */
    public static void replaceFragment(androidx.fragment.app.FragmentManager fm, androidx.fragment.app.Fragment targetFragment, @IdRes int containerViewId) {
        if (fm == null || targetFragment == null || containerViewId < 0) {
            return;
        }
        // replace removes every fragment currently added to containerViewId and then adds the
        // target, so no show or hide bookkeeping is needed.
        commit(fm.beginTransaction().replace(containerViewId, targetFragment));
    }

    /**
     * Commits with state loss allowed, so a call after the host saved its state does not throw,
     * but the change may be lost if the host is later restored; the commit is scheduled rather
     * than run immediately.
     */
    private static void commit(FragmentTransaction fragmentTransaction){
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Same policy for platform transactions; a separate overload is needed because
     * android.app.FragmentTransaction is a different type.
     */
    private static void commit(android.app.FragmentTransaction fragmentTransaction){
        fragmentTransaction.commitAllowingStateLoss();
    }
}
