/* Stand-in for the file chooser library, which no registry serves: a small working chooser dialog. */
package i.d.a.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists a folder's folders and the files the filter lets through; a tap on a folder enters it,
 * a tap on a file hands it to the callback and closes the dialog.
 */
public final class p {
    public final Context n;
    public File currentDir;
    public boolean r;
    public boolean z;
    public boolean A;
    public i.d.a.a.a.z.a s_2;
    public e C;
    public g_2 q_2;
    public o U;
    public AlertDialog o_2;
    public ArrayAdapter<String> p;
    private TextView pathView;
    private final List<File> entries = new ArrayList<>();

    public p(Context context) {
        this.n = context;
    }

    /** Starts in the given folder, when it is one. */
    public p k(String startPath) {
        File dir = new File(startPath);
        if (dir.isDirectory()) {
            currentDir = dir;
        }
        return this;
    }

    /** Builds the dialog. */
    public p a() {
        pathView = new TextView(n);
        if (C != null) {
            C.a(pathView);
        }
        ListView listView = new ListView(n);
        p = new ArrayAdapter<>(n, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(p);
        listView.setOnItemClickListener((parent, view, position, id) -> choose(entries.get(position)));
        LinearLayout layout = new LinearLayout(n);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(pathView);
        layout.addView(listView);
        o_2 = new AlertDialog.Builder(n).setView(layout).create();
        return this;
    }

    /** Shows the dialog at the start folder. */
    public void j() {
        if (o_2 == null) {
            a();
        }
        list(currentDir);
        o_2.show();
    }

    private void choose(File file) {
        if (file.isDirectory()) {
            list(file);
        } else {
            o_2.dismiss();
            q_2.a(file.getPath(), file);
        }
    }

    private void list(File dir) {
        currentDir = dir;
        entries.clear();
        p.clear();
        pathView.setText(dir == null ? "" : dir.getPath());
        if (dir == null) {
            return;
        }
        if (dir.getParentFile() != null) {
            entries.add(dir.getParentFile());
            p.add("..");
        }
        File[] files = dir.listFiles(s_2);
        if (files != null) {
            Arrays.sort(files, (one, other) -> one.isDirectory() != other.isDirectory()
                    ? (one.isDirectory() ? -1 : 1) : one.getName().compareToIgnoreCase(other.getName()));
            for (File file : files) {
                entries.add(file);
                p.add(file.isDirectory() ? file.getName() + "/" : file.getName());
            }
        }
    }

    /** Styles the path line. */
    public interface e {
        void a(TextView pathView);
    }

    /** Receives the chosen file. */
    public interface g_2 {
        void a(String path, File pathFile);
    }
}
