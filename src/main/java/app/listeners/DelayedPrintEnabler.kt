/*
 * Suspends the calling coroutine for five seconds, then enables the print button found by
 * ViewIds.imgPrintWebPage.
 */
package app.listeners

import android.widget.ImageView
import app.ViewIds
import com.landeza.mhtviewer.activities.CreateMhtmlFileActivity
import kotlinx.coroutines.delay

class DelayedPrintEnabler(private val activity: CreateMhtmlFileActivity) {
    suspend fun enable() {
        delay(5000)
        val printButton = activity.findViewById<ImageView>(ViewIds.imgPrintWebPage)
        printButton.isEnabled = true
    }
}
