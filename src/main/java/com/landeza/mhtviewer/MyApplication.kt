/*
 * On Android P and later, gives WebView its own data directory suffix in any app process whose
 * name differs from the package name. The process name is found by matching this process's pid
 * among the running app processes.
 */
package com.landeza.mhtviewer

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.webkit.WebView

class MyApplication() : Application() {
    fun getCurrentProcessName(context: Context): String? {
        val manager = context.getSystemService(
            ACTIVITY_SERVICE
        ) as ActivityManager

        for (processInfo in manager.runningAppProcesses)
            if (processInfo.pid == Process.myPid())
                return processInfo.processName
        // Null when no running entry has this process's pid.
        return null
    }

    override fun onCreate() {
        super.onCreate()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getCurrentProcessName(this)

            if (packageName != processName)
                WebView.setDataDirectorySuffix(processName!!)
        }
    }
}
