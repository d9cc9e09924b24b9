/*
 * Shows SearchHistory entries as rows from layout_search_history_row, displaying only the host of
 * each entry's URL, and reports a row tap to a HistoryListener. onBindViewHolder fills a
 * HistoryViewHolder and attaches a HistoryItemClickListener, which reads this adapter's listener
 * and list back when the row is clicked.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.history.model.SearchHistory;

import com.landeza.mhtviewer.R;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

public final class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
    public final HistoryAdapter.HistoryListener listener;
    public final List<SearchHistory> historyItems;

    public HistoryAdapter(List<SearchHistory> historyList, HistoryAdapter.HistoryListener listener) {
        this.historyItems = historyList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.historyItems.size();
    }

    @Override
    public void onBindViewHolder(HistoryAdapter.HistoryViewHolder holder, final int position) {
        holder.titleView.setText(historyItems.get(position).title);
        holder.dateView.setText(historyItems.get(position).date);
        holder.timeView.setText(historyItems.get(position).time);
        // The raw URL is parsed below; the encoded form is computed first so it is ready as the
        // fallback text.
        String pageUrl = historyItems.get(position).url;

        String encodedUrl;
        // UTF-8 is a charset every Java platform must support, so the wrapping RuntimeException is
        // not expected in practice.
        try {
            encodedUrl = URLEncoder.encode(pageUrl, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }

        // Show only the host; fall back to the encoded URL when it cannot be parsed
        try {
            URL url = new URL(pageUrl);
            String host = url.getHost();
            holder.urlView.setText(host);
        } catch (MalformedURLException e) {
            holder.urlView.setText(encodedUrl);
        }

        // A separate listener object holds this adapter and the position; a new one replaces the
        // old on each bind.
        holder.itemView.setOnClickListener(new HistoryItemClickListener(this, position));
    }

    @Override
    public HistoryAdapter.HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_search_history_row, parent, false);
        return new HistoryAdapter.HistoryViewHolder(view);
    }

    public interface HistoryListener {
        void onHistoryClick(SearchHistory history);
    }

    public static final class HistoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView urlView;
        public final TextView timeView;
        public final TextView dateView;

        /**
         * The fields assume layout_search_history_row uses these ids with these view types.
         */
        public HistoryViewHolder(View itemView) {
            super(itemView);

            this.titleView = itemView.findViewById(R.id.tvPageTitle);
            this.urlView = itemView.findViewById(R.id.tvPageUrl);
            this.timeView = itemView.findViewById(R.id.tvSearchTime);
            this.dateView = itemView.findViewById(R.id.tvSearchDate);
        }
    }
}
