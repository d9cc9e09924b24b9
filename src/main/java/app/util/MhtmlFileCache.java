package app.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The MHTML files found by the last scan, each kept once in the order found (the scanned folders
 * overlap).
 */
public final class MhtmlFileCache {

    private MhtmlFileCache() {

    }

    public static final String[] fileTypes = {".mht", ".mhtml"};

    public static final List<File> files = new ArrayList<File>() {
        @Override
        public boolean add(File file) {
            return !contains(file) && super.add(file);
        }
    };
}
