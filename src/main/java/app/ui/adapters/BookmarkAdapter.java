/*
 * Binds a list of BookMark entries to RecyclerView rows inflated from layout_bookmark_row and
 * forwards two row gestures to a caller-supplied BookmarkListener. RecyclerView calls
 * onCreateViewHolder to inflate a row and cache its views in a BookmarkViewHolder, then
 * onBindViewHolder to fill them from the entry at a position. The adapter holds the caller's list
 * reference, so the count and bound rows follow that list as it is when RecyclerView asks.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.history.model.BookMark;

import com.landeza.mhtviewer.R;

import java.util.List;

public final class BookmarkAdapter extends RecyclerView.Adapter<BookmarkAdapter.BookmarkViewHolder> {
    /**
     * Receives unmark and open events; it must be non-null for row clicks to work.
     */
    public final BookmarkListener listener;
    public final List<BookMark> bookmarks;

    public BookmarkAdapter(List<BookMark> bookMarkList, BookmarkListener listener) {
        this.bookmarks = bookMarkList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return bookmarks.size();
    }

    @Override
    public void onBindViewHolder(BookmarkViewHolder holder, final int position) {
        // Each rebind of a recycled holder overwrites all four texts, so nothing from a previous
        // entry stays visible.
        holder.titleView.setText(bookmarks.get(position).title);
        holder.dateView.setText(bookmarks.get(position).date);
        holder.timeView.setText(bookmarks.get(position).time);
        String pageUrl = bookmarks.get(position).url;
        holder.urlView.setText(pageUrl);

        // The lambdas capture the bind-time position and look the entry up again on click; they
        // replace any listeners set by an earlier bind of the same holder.
        holder.unBookmarkImage.setOnClickListener(v -> listener.onBookmarkUnmark(bookmarks.get(position)));
        holder.itemLayout.setOnClickListener(v -> listener.onBookmarkOpen(bookmarks.get(position)));
    }

    @Override
    public BookmarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_bookmark_row, parent, false);
        return new BookmarkViewHolder(view);
    }

    public interface BookmarkListener {
        void onBookmarkUnmark(BookMark bookMark);

        void onBookmarkOpen(BookMark bookMark);
    }

    public static final class BookmarkViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout itemLayout;
        public final TextView titleView;
        public final TextView urlView;
        public final TextView timeView;
        public final TextView dateView;
        public final ImageView unBookmarkImage;

        /**
         * The fields assume layout_bookmark_row holds these ids with these view types. A missing id
         * leaves a null field, which fails later at bind.
         */
        public BookmarkViewHolder(View itemView) {
            super(itemView);

            this.titleView = itemView.findViewById(R.id.tvPageTitle);
            this.urlView = itemView.findViewById(R.id.tvPageUrl);
            this.timeView = itemView.findViewById(R.id.tvSearchTime);
            this.dateView = itemView.findViewById(R.id.tvSearchDate);
            this.unBookmarkImage = itemView.findViewById(R.id.imgUnBookMark);

            this.itemLayout = itemView.findViewById(R.id.layoutBookmarkItems);
        }
    }
}
