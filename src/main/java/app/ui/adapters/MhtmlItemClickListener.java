/*
 * Opens the file for a tapped row: on click it looks up the entry at the stored position in the
 * adapter's list at that moment and passes it to onOpenFile.
 */
package app.ui.adapters;

import android.view.View;

import app.util.MhtmlFile;

public final class MhtmlItemClickListener implements View.OnClickListener {
    public final MhtmlFileAdapter adapter;
    public final int position;

    public MhtmlItemClickListener(MhtmlFileAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        MhtmlFileAdapter adapter = this.adapter;
        MhtmlFileAdapter.MhtmlFileListener mhtmlFileListener = adapter.listener;
        MhtmlFile mhtmlFile = adapter.mhtmlFiles.get(this.position);

        mhtmlFileListener.onOpenFile(mhtmlFile);
    }
}
