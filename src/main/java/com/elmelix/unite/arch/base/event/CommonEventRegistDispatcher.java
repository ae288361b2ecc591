/*
 * Connects a view model's common events to a host Activity or Fragment so that posted requests
 * become real navigation. registerCommonEvent uses the CommonEventEnum value to pick which
 * register methods to run. Each register method fetches a channel through getCommonEvent and
 * observes it with the host as LifecycleOwner, so delivery follows the host's lifecycle. Each
 * observer logs a verbose line, branches on the host's type, and calls startActivity, finish,
 * onBackPressed or eventOccur on the host or its activity.
 */
package com.elmelix.unite.arch.base.event;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.elmelix.unite.arch.base.BaseActivity;
import com.elmelix.unite.arch.base.BaseFragment;
import com.elmelix.unite.arch.base.BaseViewModel;
import com.elmelix.unite.arch.base.inject.CommonEventEnum;

import java.util.Map;

public class CommonEventRegistDispatcher {

    public static void registerCommonEvent(final Object target, final BaseViewModel viewModel, @NonNull CommonEventEnum cee) {
       // Every register method casts target to LifecycleOwner, so any other host is dropped here
       // before a ClassCastException could occur.
       if (!(target instanceof LifecycleOwner)) {
           return;
       }

        // finish and none have no case, so those values register nothing.
        switch (cee) {
            // all registers the six handled events in turn, one observer each.
            case all:
                registerStartActivityEvent(viewModel, target);
                registerStartActivityByIntent(viewModel, target);
                registerStartActivityEventWithFinish(viewModel, target);
                registerStartActivityByIntentWithFinish(viewModel, target);
                registerBackPressedEvent(viewModel, target);
                registerTranformEvent(viewModel, target);
                break;

            case startActivity:
                registerStartActivityEvent(viewModel, target);
                break;

            case startActivityByIntent:
                registerStartActivityByIntent(viewModel, target);
                break;

            case backPressed:
                registerBackPressedEvent(viewModel, target);
                break;

            case tranform:
                registerTranformEvent(viewModel, target);
                break;

            case startActivityWithFinish:
                registerStartActivityEventWithFinish(viewModel, target);
                break;
            case startActivityByIntentWithFinish:
                registerStartActivityByIntentWithFinish(viewModel, target);
                break;
        }
    }


    /**
     * Opens the activity class stored in the posted map and passes the stored Bundle to the host's
     * startActivity.
     */
    private static void registerStartActivityEvent(final BaseViewModel viewModel, final Object target) {
        viewModel.getCommonEvent().getStartActivityEvent().observe((LifecycleOwner) target, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(@Nullable Map<String, Object> params) {
                Log.v("AndroidTest", "getStartActivityEvent");
                // The posted map must be non-null because it is read without a check; a missing
                // CLASS or BUNDLE key just yields null for that value.
                Class<?> clz = (Class<?>) params.get(BaseViewModel.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);

                // Only BaseActivity and BaseFragment hosts act on the event; any other
                // LifecycleOwner receives it and does nothing.
                if (target instanceof BaseActivity) {
                    ((BaseActivity)target).startActivity(clz, bundle);
                } else if (target instanceof BaseFragment) {
                    ((BaseFragment)target).startActivity(clz, bundle);
                }
            }
        });
    }

    /**
     * Observes the Void back-press channel; the posted value itself is never read.
     */
    private static void registerBackPressedEvent(final BaseViewModel viewModel, final Object target) {
        viewModel.getCommonEvent().getOnBackPressedEvent().observe((LifecycleOwner) target, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void aVoid) {
                Log.v("AndroidTest", "getOnBackPressedEvent");
                // For a fragment host, the press goes to the hosting activity's onBackPressed.
                if (target instanceof BaseActivity) {
                    ((BaseActivity)target).onBackPressed();
                } else if (target instanceof BaseFragment) {
                    ((BaseFragment)target).getActivity().onBackPressed();
                }

            }
        });
    }

    private static void registerTranformEvent(BaseViewModel viewModel, final Object target) {
        viewModel.getCommonEvent().getTranformEvent().observe((LifecycleOwner) target, new Observer<Bundle>() {
            @Override
            public void onChanged(@Nullable Bundle bundle) {
                Log.v("AndroidTest", "getTranformEvent");
                // Hands the posted Bundle, possibly null, to the host's eventOccur without
                // inspecting it.
                if (target instanceof BaseActivity) {
                    ((BaseActivity)target).eventOccur(bundle);
                } else if (target instanceof BaseFragment) {
                    ((BaseFragment)target).eventOccur(bundle);
                }
            }
        });
    }

    private static void registerStartActivityByIntent(BaseViewModel viewModel, final Object target) {
        viewModel.getCommonEvent().getStartActivityEventByIntent().observe((LifecycleOwner) target, new Observer<Intent>() {
            @Override
            public void onChanged(@Nullable Intent intent) {
                Log.v("AndroidTest", "getStartActivityEventByIntent");
                // The fragment check here uses the androidx Fragment type, so plain fragments
                // outside BaseFragment also start the Intent.
                if (target instanceof BaseActivity) {
                    ((BaseActivity)target).startActivity(intent);
                } else if (target instanceof Fragment) {
                    ((Fragment)target).startActivity(intent);
                }
            }
        });
    }

    private static void registerStartActivityEventWithFinish(BaseViewModel viewModel, final Object target) {
        viewModel.getCommonEvent().getStartActivityEventWithFinish().observe((LifecycleOwner) target, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(@Nullable Map<String, Object> params) {
                Log.v("AndroidTest", "registerStartActivityEventWithFinish");
                Class<?> clz = (Class<?>) params.get(BaseViewModel.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
                // The new activity is started before the current one finishes. For a fragment host
                // it is the hosting activity that is finished, taking the fragment with it.
                if (target instanceof BaseActivity) {
                    ((BaseActivity)target).startActivity(clz, bundle);
                    ((BaseActivity)target).finish();
                } else if (target instanceof BaseFragment) {
                    ((BaseFragment)target).startActivity(clz, bundle);
                    ((BaseFragment)target).getActivity().finish();
                }

            }
        });
    }

    /**
     * Observes the Intent channel whose requests both open a screen and close the current one.
     */
    private static void registerStartActivityByIntentWithFinish(BaseViewModel viewModel, final Object target) {
        viewModel.getCommonEvent().getStartActivityEventByIntentWithFinish().observe((LifecycleOwner) target, new Observer<Intent>() {
            @Override
            public void onChanged(@Nullable Intent intent) {
                Log.v("AndroidTest", "registerStartActivityByIntentWithFinish");
                // Uses the same start-then-finish order as the map-based variant, but any androidx
                // Fragment qualifies and the Intent is passed through unchanged.
                if (target instanceof BaseActivity) {
                    ((BaseActivity)target).startActivity(intent);
                    ((BaseActivity)target).finish();
                } else if (target instanceof Fragment) {
                    ((Fragment)target).startActivity(intent);
                    ((Fragment)target).getActivity().finish();
                }

            }
        });
    }
}
