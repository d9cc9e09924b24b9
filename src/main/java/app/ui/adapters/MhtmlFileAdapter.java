/*
 * Lists MhtmlFile entries in rows from layout_mhtml_file_row and routes row actions to an
 * MhtmlFileListener. Binding wires two handlers per row: tapping the detail area opens the file
 * through MhtmlItemClickListener, and the more-options icon shows a popup handled by
 * MhtmlMenuClickListener, which uses the adapter's context and the holder's icon as anchor. Both
 * handlers read the listener and file list back from the adapter when clicked.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.MhtmlFile;

import com.landeza.mhtviewer.R;

import java.util.ArrayList;

public final class MhtmlFileAdapter extends RecyclerView.Adapter<MhtmlFileAdapter.MhtmlFileViewHolder> {
    /**
     * Used to build the popup menu in MhtmlMenuClickListener.
     */
    public final Context context;
    public final ArrayList<MhtmlFile> mhtmlFiles;
    public final MhtmlFileAdapter.MhtmlFileListener listener;

    public MhtmlFileAdapter(Context context, ArrayList<MhtmlFile> mhtmlFileList, MhtmlFileListener listener) {
        this.context = context;
        this.mhtmlFiles = mhtmlFileList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.mhtmlFiles.size();
    }

    @Override
    public void onBindViewHolder(MhtmlFileViewHolder holder, int position) {
        holder.titleView.setText(mhtmlFiles.get(position).fileName);
        // The two values are joined by string concatenation with " | " between them, so each
        // appears in its string form.
        holder.detailView.setText(mhtmlFiles.get(position).lastModified + " | " + mhtmlFiles.get(position).fileSize);

        holder.detailLayout.setOnClickListener(new MhtmlItemClickListener(this, position));

        holder.moreOptionImage.setOnClickListener(new MhtmlMenuClickListener(this, holder, position));
    }

    @Override
    public MhtmlFileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_mhtml_file_row, parent, false);
        return new MhtmlFileViewHolder(view);
    }

    public interface MhtmlFileListener {
        void onOpenFile(MhtmlFile mhtmlFile);

        void onShareFile(MhtmlFile mhtmlFile);

        void onDeleteFile(MhtmlFile mhtmlFile);

        void onRenameFile(MhtmlFile mhtmlFile);

        void onShowFilePath(MhtmlFile mhtmlFile);
    }

    /**
     * An inner, non-static class, so each holder also keeps a reference to the adapter that
     * created it.
     */
    public final class MhtmlFileViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView detailView;
        public final ImageView moreOptionImage;
        public final LinearLayout detailLayout;

        /**
         * The fields assume layout_mhtml_file_row uses these ids with these view types.
         */
        public MhtmlFileViewHolder(View itemView) {
            super(itemView);

            this.titleView = itemView.findViewById(R.id.tvFileName);
            this.detailView = itemView.findViewById(R.id.tvFileDetail);
            this.moreOptionImage = itemView.findViewById(R.id.imgMoreOption);
            this.detailLayout = itemView.findViewById(R.id.layoutFileDetail);
        }
    }
}
