/*
 * Click handler for a history row: on click it fetches the entry at the stored position from the
 * adapter's list and passes it to the adapter's listener.
 */
package app.ui.adapters;

import android.view.View;

public final class HistoryItemClickListener implements View.OnClickListener {
    public final HistoryAdapter adapter;
    public final int position;

    public HistoryItemClickListener(HistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        this.adapter.listener.onHistoryClick(this.adapter.historyItems.get(position));
    }
}
