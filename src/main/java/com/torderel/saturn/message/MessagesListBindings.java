/*
 * Pushes a new item list into the MessageAdapter that sits inside the list view's header-wrapping
 * adapter.
 */
package com.torderel.saturn.message;

import android.widget.HeaderViewListAdapter;

import com.torderel.core.widget.library.PullToRefreshListView;

import java.util.List;

public class MessagesListBindings {
    public static void setItems(PullToRefreshListView listView, List<Message> items) {
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) listView.getAdapter();
        // The casts assume the list holds a HeaderViewListAdapter wrapping the MessageAdapter that
        // setupListAdapter installs.
        MessageAdapter taskAdapter = (MessageAdapter) adapter.getWrappedAdapter();
        if (taskAdapter != null) {
            taskAdapter.replaceData(items);
        }
    }
}
