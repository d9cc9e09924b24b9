/*
 * Describes one found file by four required strings: name, size, path and last-modified text, each
 * compared as plain text. Value equality, hashing and text form all use the four fields.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

public final class MhtmlFile {


    public MhtmlFile(String fileName,String fileSize, String filePath, String lastModified) {
        // The checks throw on null, so every field starts non-null.
        Intrinsics.checkParameterIsNotNull(fileName, "fileName");
        Intrinsics.checkParameterIsNotNull(fileSize, "fileSize");
        Intrinsics.checkParameterIsNotNull(filePath, "filePath");
        Intrinsics.checkParameterIsNotNull(lastModified, "lastModified");
        this.fileName=fileName;
        this.fileSize = fileSize;
        this.filePath = filePath;
        this.lastModified = lastModified;
    }



    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MhtmlFile) {
                MhtmlFile otherFile = (MhtmlFile)other;
                // Size and date are compared as strings, so the same size written two different
                // ways counts as a different file.
                if (Intrinsics.areEqual(this.fileName, otherFile.fileName) &&
                        Intrinsics.areEqual(this.fileSize, otherFile.fileSize) && Intrinsics.areEqual(this.filePath, otherFile.filePath)
                        && Intrinsics.areEqual(this.lastModified, otherFile.lastModified)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String fname = this.fileName;
        // Same fold as String hashing with multiplier 31: ((name*31 + size)*31 + path)*31 +
        // lastModified.
        int fileNameHash = (fname != null ? fname.hashCode() : 0) * 31;
        String value = this.fileSize;
        int fileSizeHash = (fileNameHash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.filePath;
        int filePathHash = (fileSizeHash + (value != null ? value.hashCode() : 0)) * 31;
        value = this.lastModified;
        return filePathHash + (value != null ? value.hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("MhtmlModel(fileName=");
        builder.append(this.fileName).append(", fileSize=").
                append(this.fileSize).append(", filePath=").append(this.filePath).append(", lastModified=");
        return builder.append(this.lastModified).append(")").toString();
    }

    /**
     * fileName can be reassigned, and doing so changes equals and hashCode, so rename an instance
     * only while no hash set or map holds it.
     */
    public String fileName;
    public final String fileSize;
    public final String filePath;
    public final String lastModified;
}
