/*
 * Lists MHTML files in a RecyclerView and handles the adapter's per-file actions: open, share,
 * rename, delete and show path. onCreate hands mhtmlModels to the adapter, empties MhtmlFileCache,
 * and runs BrowseMhtmlFilesTask on an IO coroutine while a progress bar shows; the job's
 * completion cause goes to ProgressErrorHandler on the main thread. Rename and delete change the
 * file on disk first; when that step fails they show a toast and leave the list as it is. A
 * floating button opens a file chooser for .mht and .mhtml files, and the picked file is opened
 * through onOpenFile. View lookups go through findCachedViewById, which memoises findViewById by
 * id.
 */
package com.landeza.mhtviewer.activities;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.landeza.mhtviewer.R;
import com.obsez.android.lib.filechooser.ChooserDialog;
import com.obsez.android.lib.filechooser.ChooserPermissionListener;
import com.obsez.android.lib.filechooser.internals.ExtFileFilter;
import com.obsez.android.lib.filechooser.permissions.PermissionsUtil;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.widget.Toast;

import app.ViewIds;
import app.listeners.BrowseMhtmlFilesTask;
import app.listeners.ProgressErrorHandler;
import app.ui.adapters.MhtmlFileAdapter;
import app.util.AdsHelper;
import app.util.MhtmlFile;
import app.util.MhtmlFileCache;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Pattern;

public final class ViewMHTMLFilesActivity extends AppCompatActivity implements MhtmlFileAdapter.MhtmlFileListener {
    /**
     * List handed to the adapter in onCreate; rename and delete edit it and then call
     * notifyDataSetChanged so the RecyclerView matches.
     */
    public ArrayList<MhtmlFile> mhtmlModels = new ArrayList<>();
    /**
     * Null until onCreate sets it, which is why the handlers check for null before notifying.
     */
    public MhtmlFileAdapter adapter;
    /**
     * Regex character class used by the rename dialog: a name containing any one of / : * ? < > |
     * is rejected.
     */
    public final String invalidFileNameChars = "[/:*?<>|]";
    /**
     * Created lazily by findCachedViewById and keyed by view id.
     */
    public HashMap<Integer, View> viewCache;

    /**
     * Turns a byte count into a short label using the largest unit that fits. Zero and negative
     * sizes both give "0 KB".
     */
    public static final String formatFileSize(ViewMHTMLFilesActivity activity, long size) {
        String formatted = null;
        // Units run largest first, so the first one not larger than size wins; any positive size
        // matches at least the 1-byte entry, so formatted is always set when size > 0.
        long[] unitSizes = new long[]{1099511627776L, 1073741824L, 1048576L, 1024L, 1L};
        String[] unitNames = new String[]{"TB", "GB", "MB", "KB", "B"};
        if (size > 0L) {
            int index = 0;

            while (true) {
                if (index >= 5) {
                    break;
                }

                long unitSize = unitSizes[index];
                if (size >= unitSize) {
                    String unitName = unitNames[index];
                    double value = (double) size;
                    // Bytes are shown without dividing.
                    if (unitSize > 1L) {
                        value /= (double) unitSize;
                    }

                    // The pattern adds grouping and at most one decimal: 1536 → 1536/1024 = 1.5 →
                    // "1.5 KB"; 1073741824 → "1 GB"; 500 → "500 B".
                    formatted = new DecimalFormat("#,##0.#").format(value) + " " + unitName;
                    break;
                }

                ++index;
            }

            return formatted;
        } else {
            return "0 KB";
        }
    }

    /**
     * Shares the file through a content URI rather than a raw path; the authority must match the
     * app's FileProvider declaration and the file must lie in its configured paths, otherwise
     * getUriForFile throws.
     */
    @Override // app.ui.adapters.MhtmlFileAdapter.MhtmlFileListener
    public void onShareFile(MhtmlFile mhtmlModel) {
        String authorities = this.getPackageName() + ".provider";
        File file = new File(mhtmlModel.filePath);
        Uri uri = FileProvider.getUriForFile(this, authorities, file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        // A wildcard type lets the chooser offer any app that accepts a stream.
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        this.startActivity(Intent.createChooser(intent, "Share MHTML/MHT Using..."));
    }

    @Override // app.ui.adapters.MhtmlFileAdapter.MhtmlFileListener
    public void onOpenFile(MhtmlFile mhtmlModel) {
        Log.d("tester", "Path: " + mhtmlModel.filePath);
        Intent intent = new Intent(this, MHTMLFileBrowseActivity.class);
        // Opens the browser activity in a fresh task, clearing any instance of it already on top
        // of the stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("file_path", mhtmlModel.filePath);
        intent.putExtra("view_mhtml_files", true);
        this.startActivity(intent);
    }

    /**
     * Shows a dialog prefilled with the current name and renames the file on disk when OK passes
     * validation. The dialog closes only on success or cancel; every failed check leaves it open
     * with a toast or the warning text.
     */
    @Override // app.ui.adapters.MhtmlFileAdapter.MhtmlFileListener
    public void onRenameFile(MhtmlFile mhtmlModel) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        View renameLayout = LayoutInflater.from(this).inflate(R.layout.layout_rename_dialog, null);
        EditText editTextRename = renameLayout.findViewById(R.id.editTextRename);
        Button cancelButton = renameLayout.findViewById(R.id.btnCancel);
        Button okayButton = renameLayout.findViewById(R.id.btnChange);
        TextView charsNotSupportView = renameLayout.findViewById(R.id.tvCharsNotSupport);
        // use the inflated layout as the dialog's custom view
        alertBuilder.setView(renameLayout);
        editTextRename.setText(mhtmlModel.fileName);
        // Puts the cursor just before the last dot so typing edits the name and leaves the
        // extension in place.
        if (mhtmlModel.fileName.length() > mhtmlModel.fileName.lastIndexOf(".")) {
            editTextRename.setSelection(mhtmlModel.fileName.lastIndexOf("."));
        }

        AlertDialog alertDialog = alertBuilder.create();
        cancelButton.setOnClickListener(new CancelButtonListener(alertDialog));
        okayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Checks run in order: empty text, invalid characters, unchanged name, then the
                // rename itself.
                if (editTextRename.getText().toString().length() > 0) {
                    String newFileName = editTextRename.getText().toString();
                    Pattern pattern = Pattern.compile(invalidFileNameChars);
                    // find() matches a forbidden character anywhere in the name; the warning view
                    // stays visible until an attempt passes this check.
                    if (pattern.matcher(newFileName).find()) {
                        charsNotSupportView.setVisibility(View.VISIBLE);
                    } else {
                        charsNotSupportView.setVisibility(View.GONE);
                        if (Intrinsics.areEqual(mhtmlModel.fileName, newFileName)) {
                            Toast.makeText(ViewMHTMLFilesActivity.this, "Enter a new file name", Toast.LENGTH_SHORT).show();
                        } else {
                            File oldFile = new File(mhtmlModel.filePath);
                            String filePath = mhtmlModel.filePath;
                            // Keeps everything up to and including the last slash, e.g.
                            // "/sdcard/docs/a.mht" → "/sdcard/docs/".
                            String parentPath = filePath.substring(0, filePath.lastIndexOf("/") + 1);
                            File newFile;
                            // ".mht" is appended unless the name already contains ".mht" anywhere,
                            // which also covers ".mhtml": "b" → "b.mht", "b.mhtml" stays as typed.
                            if (newFileName.contains(".mht")) {
                                newFile = new File(parentPath + newFileName);
                            } else {
                                newFile = new File(parentPath + newFileName + ".mht");
                            }

                            // renameTo reports failure by returning false; the list and the dialog
                            // are then left untouched.
                            if (!oldFile.renameTo(newFile)) {
                                Toast.makeText(ViewMHTMLFilesActivity.this, "File could not be renamed", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Removing and re-adding moves the entry to the end of the list, now
                            // under its new name.
                            ViewMHTMLFilesActivity.this.mhtmlModels.remove(mhtmlModel);
                            mhtmlModel.fileName = newFileName;
                            ViewMHTMLFilesActivity.this.mhtmlModels.add(mhtmlModel);
                            MhtmlFileAdapter currentAdapter = ViewMHTMLFilesActivity.this.adapter;
                            if (currentAdapter != null) {
                                // notify observers that the list changed
                                currentAdapter.notifyDataSetChanged();
                            }

                            Toast.makeText(ViewMHTMLFilesActivity.this, "File is renamed successfully", Toast.LENGTH_SHORT).show();
                            alertDialog.dismiss();
                            // The activity then restarts itself and finishes, so onCreate rebuilds
                            // the list with a fresh scan.
                            Intent intent = new Intent(ViewMHTMLFilesActivity.this, ViewMHTMLFilesActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            ViewMHTMLFilesActivity.this.startActivity(intent);
                            ViewMHTMLFilesActivity.this.finish();
                        }
                    }
                } else {
                    Toast.makeText(ViewMHTMLFilesActivity.this, "Enter a valid file name", Toast.LENGTH_SHORT).show();
                }

            }
        });
        alertDialog.show();
    }

    /**
     * Deletes the file and drops its entry from the list, switching to the empty layout once no
     * entries are left.
     */
    @Override // app.ui.adapters.MhtmlFileAdapter.MhtmlFileListener
    public void onDeleteFile(MhtmlFile mhtmlModel) {
        File originalFile = new File(mhtmlModel.filePath);
        // A file that is already gone counts as deleted; only an existing file that fails to
        // delete stops here.
        if (originalFile.exists() && !originalFile.delete()) {
            Toast.makeText(this, "File could not be deleted", Toast.LENGTH_SHORT).show();
            return;
        }

        this.mhtmlModels.remove(mhtmlModel);
        MhtmlFileAdapter currentAdapter = this.adapter;
        if (currentAdapter != null) {
            // notify observers that the list changed
            currentAdapter.notifyDataSetChanged();
        }

        Toast.makeText(this, "File is successfully deleted", Toast.LENGTH_SHORT).show();
        // With no entries left, the empty-state layout takes the RecyclerView's place.
        if (this.mhtmlModels.isEmpty()) {
            LinearLayout emptyLayout = (LinearLayout) this.findCachedViewById(ViewIds.layoutMhtml);
            emptyLayout.setVisibility(View.VISIBLE);
            RecyclerView recyclerView = (RecyclerView) this.findCachedViewById(ViewIds.recyclerViewMhtmlFile);
            recyclerView.setVisibility(View.GONE);
        }

    }

    /**
     * Sets up the list, starts the background scan and wires the pick button. The layout must be
     * set before any findCachedViewById call, because a lookup made earlier finds no view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_view_mhtmlfiles);
        ((RecyclerView) this.findCachedViewById(ViewIds.recyclerViewMhtmlFile)).setHasFixedSize(true);
        RecyclerView recyclerView = (RecyclerView) this.findCachedViewById(ViewIds.recyclerViewMhtmlFile);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The activity is passed both as context and as the listener receiving the per-file
        // actions.
        this.adapter = new MhtmlFileAdapter(this, this.mhtmlModels, this);
        RecyclerView fileList = (RecyclerView) this.findCachedViewById(ViewIds.recyclerViewMhtmlFile);
        fileList.setAdapter(this.adapter);
        // Emptied before the scan is launched, so the scan starts from an empty shared cache.
        MhtmlFileCache.files.clear();
        ProgressBar progressBar = (ProgressBar) this.findCachedViewById(ViewIds.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        // The scan runs on the IO dispatcher so the main thread stays free; invokeOnCompletion
        // fires on success, failure or cancellation, with a null cause on success.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new BrowseMhtmlFilesTask(this).run(continuation))
                .invokeOnCompletion(cause -> {
                    // the job completes on a worker thread; views are touched on the main thread
                    runOnUiThread(() -> new ProgressErrorHandler(this).invoke(cause));
                    return kotlin.Unit.INSTANCE;
                });
        LinearLayout adContainer = (LinearLayout) this.findCachedViewById(ViewIds.layoutAdContainer);
        // Loads a banner ad into its container below the list.
        AdsHelper.loadAdBanner(this, adContainer);
        ((FloatingActionButton) this.findCachedViewById(ViewIds.fabPickMHT)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Each tap builds a new chooser that starts at external storage and also lets the
                // user enter subfolders.
                ChooserDialog chooser = new ChooserDialog(ViewMHTMLFilesActivity.this);
                File storageDirectory = Environment.getExternalStorageDirectory();
                String storagePath = storageDirectory.getAbsolutePath();
                chooser.withStartFile(storagePath);
                chooser.withStartFile(Environment.getExternalStorageDirectory() + "/");
                chooser.dirOnly = false;
                // Only files with the mht or mhtml extension are listed alongside folders.
                chooser.fileFilter = new ExtFileFilter(false, false, new String[]{"mht", "mhtml"});
                chooser.followDir = true;
                chooser.displayPath = true;
                // End gravity keeps the deepest folder name visible when the path is wider than
                // the view.
                chooser.customizePathView = PathEndAligner.instance;
                chooser.result = new ChooserDialog.Result() {
                    @Override
                    public final void onChoosePath(String path, File pathFile) {
                        // Builds the same MhtmlFile the list uses from the picked path, so
                        // onOpenFile treats the picked file like a list entry.
                        File myFile = new File(path);
                        long lastModified = myFile.lastModified();
                        Date modifiedAt = new Date(lastModified);
                        Locale locale = Locale.getDefault();
                        // Gives labels such as "Mon 05, 03:12": day name, day of month and a
                        // 12-hour time with no AM/PM marker.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE dd, hh:mm", locale);
                        String modifiedDate = dateFormat.format(modifiedAt);
                        String name = myFile.getName();
                        String fileSize = formatFileSize(ViewMHTMLFilesActivity.this, myFile.length());
                        String filePath = myFile.getPath();
                        MhtmlFile mhtmlModel = new MhtmlFile(name, fileSize, filePath, modifiedDate);
                        ViewMHTMLFilesActivity.this.onOpenFile(mhtmlModel);
                    }
                };
                chooser.build();
                // The second build runs only if the first left the dialog or its adapter null.
                if (chooser.alertDialog == null || chooser.adapter == null) {
                    chooser.build();
                }

                // Before API 23 the dialog opens at once; from API 23 on, READ_EXTERNAL_STORAGE
                // goes through a runtime check using the chooser's permission listener, created on
                // first use.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    chooser.showDialog();
                } else {
                    if (chooser.permissionListener == null) {
                        chooser.permissionListener = new ChooserPermissionListener(chooser);
                    }

                    String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
                    PermissionsUtil.checkPermissions(chooser.context, chooser.permissionListener, permissions);
                }

            }
        });
    }

    /**
     * Shows the file's name without its extension and its full path in a dialog that OK dismisses.
     */
    @Override // app.ui.adapters.MhtmlFileAdapter.MhtmlFileListener
    public void onShowFilePath(MhtmlFile mhtmlModel) {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        View dialogLayout = LayoutInflater.from(this).inflate(R.layout.layout_file_path_dialog, null);
        TextView fileNameView = dialogLayout.findViewById(R.id.tvFileName);
        TextView filePathView = dialogLayout.findViewById(R.id.tvFilePath);
        Button okayButton = dialogLayout.findViewById(R.id.btnOkay);
        String fileName = mhtmlModel.fileName;
        // Cuts at the last dot: "report.mht" → "report", "a.b.mhtml" → "a.b".
        String nameWithoutExtension = fileName.substring(0, fileName.lastIndexOf("."));
        fileNameView.setText(nameWithoutExtension);
        filePathView.setText(mhtmlModel.filePath);
        okayButton.setOnClickListener(new OkayButtonListener(alertDialog));
        // use the inflated layout as the dialog's custom view
        alertDialog.setView(dialogLayout);
        alertDialog.show();
    }

    /**
     * Returns the view for an id, calling findViewById only the first time an id is asked for and
     * serving it from viewCache afterwards.
     */
    public View findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = this.viewCache.get(viewId);
        // A null result is stored too, but since get then returns null again, that id is looked up
        // afresh on the next call.
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }
}
