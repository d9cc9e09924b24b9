/* Stand-in for the file chooser library, which no registry serves: a small working chooser dialog. */
package com.obsez.android.lib.filechooser.internals;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

/** Lets through folders and the files whose extension is listed. */
public final class ExtFileFilter implements FileFilter {
    private final boolean dirsOnly;
    private final boolean showHidden;
    private final String[] extensions;

    public ExtFileFilter(boolean dirsOnly, boolean showHidden, String[] extensions) {
        this.dirsOnly = dirsOnly;
        this.showHidden = showHidden;
        this.extensions = extensions;
    }

    @Override
    public boolean accept(File file) {
        if (file.isHidden() && !showHidden) {
            return false;
        }
        if (file.isDirectory()) {
            return true;
        }
        if (dirsOnly) {
            return false;
        }
        String name = file.getName().toLowerCase(Locale.ROOT);
        for (String extension : extensions) {
            if (name.endsWith("." + extension.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }
}
