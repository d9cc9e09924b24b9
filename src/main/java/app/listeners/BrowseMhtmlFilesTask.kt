/*
 * Builds a list of storage directories, hands each one to PdfFinder.collectFiles, and then reads
 * MhtmlFileCache.files to fill the activity's list. The directory scan runs on whatever dispatcher
 * calls run(). Only the view changes are switched to Dispatchers.Main. When the cache holds files,
 * each one becomes an MhtmlFile model with a formatted size and date, and the list is shown.
 * Otherwise the empty-state layout is shown and the list is hidden.
 */
package app.listeners

import android.os.Build
import android.os.Environment
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ViewIds
import app.util.MhtmlFile
import app.util.MhtmlFileCache
import app.util.PdfFinder
import com.landeza.mhtviewer.activities.ViewMHTMLFilesActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BrowseMhtmlFilesTask(private val activity: ViewMHTMLFilesActivity) {
    suspend fun run() {
        val dirsToScan = mutableListOf<String>()
        val primaryExternal = Environment.getExternalStorageDirectory()

        // On KitKat and newer, the app-specific Documents, Downloads and cache directories on each
        // storage volume are added, plus internal filesDir. A volume that is not available yields
        // a null entry, which the ?.let calls skip. Older versions scan only the primary external
        // root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val documentDirs = activity.getExternalFilesDirs(Environment.DIRECTORY_DOCUMENTS)
            val downloadDirs = activity.getExternalFilesDirs(Environment.DIRECTORY_DOWNLOADS)
            val caches = activity.externalCacheDirs
            documentDirs!!.forEach {
                it?.let { dirsToScan.add(it.absolutePath) }
            }
            downloadDirs!!.forEach {
                it?.let { dirsToScan.add(it.absolutePath) }
            }
            for (dir in caches) {
                dir?.let { dirsToScan.add(it.absolutePath) }
            }
            activity.filesDir?.let { dirsToScan.add(it.absolutePath) }
        }

        primaryExternal?.let { dirsToScan.add(it.absolutePath) }

        // Directories are scanned one after another, in the order they were added.
        for (dir in dirsToScan) {
            PdfFinder.collectFiles(File(dir), false)
        }

        // Views are updated on the main thread
        withContext(Dispatchers.Main) {
            if (MhtmlFileCache.files.isNotEmpty()) {
                activity.findViewById<LinearLayout>(ViewIds.layoutMhtml).visibility = View.GONE
                activity.findViewById<RecyclerView>(ViewIds.recyclerViewMhtmlFile).visibility = View.VISIBLE

                MhtmlFileCache.files.forEach { file ->
                    val modDate = Date(file.lastModified())
                    // The pattern gives a 12-hour time with no AM/PM marker, for example "Mon 05,
                    // 03:07". Day names follow the device locale.
                    val dateFormat = SimpleDateFormat("EEE dd, hh:mm", Locale.getDefault())
                    val date = dateFormat.format(modDate)

                    val mhtmlFile = MhtmlFile(
                        file.name,
                        ViewMHTMLFilesActivity.formatFileSize(activity, file.length()),
                        file.path,
                        date
                    )
                    activity.mhtmlModels.add(mhtmlFile)
                }
                // The adapter may still be null, so the refresh is skipped in that case. The whole
                // data set is redrawn rather than only the added rows.
                activity.adapter?.notifyDataSetChanged()
            } else {
                activity.findViewById<LinearLayout>(ViewIds.layoutMhtml).visibility = View.VISIBLE
                activity.findViewById<RecyclerView>(ViewIds.recyclerViewMhtmlFile).visibility = View.GONE
            }
        }
    }
}
