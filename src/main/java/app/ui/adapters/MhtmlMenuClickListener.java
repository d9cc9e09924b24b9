/*
 * Handles the more-options icon of a file row by showing popup_menu anchored to that icon and
 * mapping the chosen item to one of five MhtmlFileListener calls. The adapter supplies the
 * context, listener and list; the holder supplies only the anchor view.
 */
package app.ui.adapters;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.util.MhtmlFile;

import com.landeza.mhtviewer.R;

public final class MhtmlMenuClickListener implements View.OnClickListener {
    public final MhtmlFileAdapter adapter;
    public final MhtmlFileAdapter.MhtmlFileViewHolder holder;
    public final int position;

    public MhtmlMenuClickListener(MhtmlFileAdapter adapter, MhtmlFileAdapter.MhtmlFileViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        // The holder is needed only for this anchor, so the popup appears next to the icon that
        // was tapped.
        PopupMenu popupMenu = new PopupMenu(this.adapter.context, this.holder.moreOptionImage);
        popupMenu.inflate(R.menu.popup_menu);
        popupMenu.show();
        // Set after show(); a selection arrives later as a UI event, so the listener is in place
        // before any item can be picked.
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem item) {
                MhtmlFileAdapter.MhtmlFileListener fileListener;
                MhtmlFile mhtmlFile;

                // Each case looks up the file at the stored position only when the item is chosen,
                // then calls the matching method; for example menu_rename leads to onRenameFile.
                switch(item.getItemId()) {
                    case R.id.menu_delete :
                        fileListener = adapter.listener;
                        mhtmlFile = adapter.mhtmlFiles.get(position);

                        fileListener.onDeleteFile(mhtmlFile);
                        break;
                    case R.id.menu_filePath :
                        fileListener = adapter.listener;
                        mhtmlFile = adapter.mhtmlFiles.get(position);

                        fileListener.onShowFilePath(mhtmlFile);
                        break;
                    case R.id.menu_openFile :
                        fileListener = adapter.listener;
                        mhtmlFile = adapter.mhtmlFiles.get(position);

                        fileListener.onOpenFile(mhtmlFile);
                        break;
                    case R.id.menu_rename :
                        fileListener = adapter.listener;
                        mhtmlFile = adapter.mhtmlFiles.get(position);

                        fileListener.onRenameFile(mhtmlFile);
                        break;
                    case R.id.menu_share :
                        fileListener = adapter.listener;
                        mhtmlFile = adapter.mhtmlFiles.get(position);

                        fileListener.onShareFile(mhtmlFile);
                        break;
                }

                // Returns true even for an id that matches no case, so every menu click counts as
                // handled.
                return true;
            }
        });
    }
}
