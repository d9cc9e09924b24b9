/* Stand-in for the file chooser library, which no registry serves: a small working chooser dialog. */
package i.d.a.a.a.z;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

/** Lets through folders and the files whose extension is listed. */
public final class a implements FileFilter {
    private final boolean dirsOnly;
    private final boolean showHidden;
    private final String[] extensions;

    public a(boolean dirsOnly, boolean showHidden, String[] extensions) {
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
