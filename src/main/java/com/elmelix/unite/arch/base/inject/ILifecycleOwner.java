/*
 * Lets a host take a BaseViewModel to bind and later drop it.
 */
package com.elmelix.unite.arch.base.inject;

import com.elmelix.unite.arch.base.BaseViewModel;

public interface ILifecycleOwner {

    <T extends BaseViewModel> void bindViewModel(T viewModel);

    void unbindViewModel();
}
