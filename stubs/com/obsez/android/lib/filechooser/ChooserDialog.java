/* Stand-in for the file chooser library, which no registry serves: a small working chooser dialog. */
package com.obsez.android.lib.filechooser;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obsez.android.lib.filechooser.internals.ExtFileFilter;
import com.obsez.android.lib.filechooser.permissions.PermissionsUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists a folder's folders and the files the filter lets through; a tap on a folder enters it,
 * a tap on a file hands it to the callback and closes the dialog.
 */
public final class ChooserDialog {
    public final Context context;
    public File currentDir;
    public boolean dirOnly;
    /** The dialog has no title here, so there is nothing for it to follow. */
    public boolean followDir;
    public boolean displayPath;
    public ExtFileFilter fileFilter;
    public CustomizePathView customizePathView;
    public Result result;
    public PermissionsUtil.OnPermissionListener permissionListener;
    public AlertDialog alertDialog;
    public ArrayAdapter<String> adapter;
    private TextView pathView;
    private final List<File> entries = new ArrayList<>();

    public ChooserDialog(Context context) {
        this.context = context;
    }

    /** Starts in the given folder, when it is one. */
    public ChooserDialog withStartFile(String startPath) {
        File dir = new File(startPath);
        if (dir.isDirectory()) {
            currentDir = dir;
        }
        return this;
    }

    /** Builds the dialog. */
    public ChooserDialog build() {
        pathView = new TextView(context);
        if (customizePathView != null) {
            customizePathView.customize(pathView);
        }
        ListView listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> choose(entries.get(position)));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        if (displayPath) {
            layout.addView(pathView);
        }
        layout.addView(listView);
        alertDialog = new AlertDialog.Builder(context).setView(layout).create();
        return this;
    }

    /** Shows the dialog at the start folder. */
    public void showDialog() {
        if (alertDialog == null) {
            build();
        }
        list(currentDir);
        alertDialog.show();
    }

    private void choose(File file) {
        if (file.isDirectory()) {
            list(file);
        } else {
            alertDialog.dismiss();
            result.onChoosePath(file.getPath(), file);
        }
    }

    private void list(File dir) {
        currentDir = dir;
        entries.clear();
        adapter.clear();
        pathView.setText(dir == null ? "" : dir.getPath());
        if (dir == null) {
            return;
        }
        if (dir.getParentFile() != null) {
            entries.add(dir.getParentFile());
            adapter.add("..");
        }
        File[] files = dir.listFiles(fileFilter);
        if (files != null) {
            Arrays.sort(files, (one, other) -> one.isDirectory() != other.isDirectory()
                    ? (one.isDirectory() ? -1 : 1) : one.getName().compareToIgnoreCase(other.getName()));
            for (File file : files) {
                entries.add(file);
                adapter.add(file.isDirectory() ? file.getName() + "/" : file.getName());
            }
        }
    }

    /** Styles the path line. */
    public interface CustomizePathView {
        void customize(TextView pathView);
    }

    /** Receives the chosen file. */
    public interface Result {
        void onChoosePath(String path, File pathFile);
    }
}
