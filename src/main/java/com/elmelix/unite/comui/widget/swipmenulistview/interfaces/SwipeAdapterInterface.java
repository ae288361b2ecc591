/*
 * Adapter contract: a swipe layout resource for each position, plus change notification.
 */
package com.elmelix.unite.comui.widget.swipmenulistview.interfaces;

public interface SwipeAdapterInterface {

    int getSwipeLayoutResourceId(int position);

    void notifyDatasetChanged();
}
