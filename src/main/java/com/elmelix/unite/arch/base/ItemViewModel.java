/*
 * Gives subclasses a protected handle to a BaseViewModel subtype passed in at construction.
 */
package com.elmelix.unite.arch.base;

public class ItemViewModel<VM extends BaseViewModel> {

    protected VM viewModel;

    public ItemViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }


}
