/*
 * Walks a directory tree depth first and appends matching files to the shared list
 * MhtmlFileCache.files: every PDF, or every file whose name ends with a suffix from
 * MhtmlFileCache.fileTypes. Results build up across calls, and nothing here clears the list.
 */
package app.util;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Locale;

public final class PdfFinder {

    private PdfFinder() {

    }

    public final static void collectFiles(File directory, boolean isPdfFind) {
        Intrinsics.checkParameterIsNotNull(directory, "directory");
        try {
            File[] fileList = directory.listFiles();
            // listFiles gives null when the path is not a readable directory, so such a path adds
            // nothing, and neither does an empty directory.
            if (fileList != null && fileList.length != 0) {
                int index=0;
                int len = fileList.length;
                do {
                    if (index >= len) {
                        return;
                    }

                    if (fileList[index].isDirectory()) {

                        // Each recursive call has its own try, so a failure inside one
                        // subdirectory is logged there and the scan of this directory continues.
                        collectFiles(fileList[index],isPdfFind);
                    } else {
                        String name = fileList[index].getName();
                        Intrinsics.checkExpressionValueIsNotNull(name, "fileList[i].name");
                        Locale locale = Locale.getDefault();
                        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");

                        // Lower-casing makes suffix matching ignore case, so Report.PDF matches
                        // .pdf.
                        String lowerCaseName = name.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerCaseName, "(this as java.lang.String).toLowerCase(locale)");
                        if(!isPdfFind){
                            for(String type: MhtmlFileCache.fileTypes){
                                if(lowerCaseName.endsWith(type)){
                                    MhtmlFileCache.files.add(fileList[index]);
                                    // The break adds a file once even if several suffixes match
                                    // it.
                                    break;
                                }
                            }
                        }else if(lowerCaseName.endsWith(".pdf")){
                            MhtmlFileCache.files.add(fileList[index]);
                        }
                    }

                    ++index;
                } while(true);
            }
        } catch (Exception e) {

                Log.d("devtag", "Error: " + e.getMessage() + " and directory: " + directory.getAbsoluteFile());
            }

    }
}
