/*
 * Reads the installed app's versionName through a package lookup that adapts to the API level, and
 * checks it against a minimum version string.
 */
package com.zalnenor.clarin.helpers

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import com.zalnenor.clarin.utils.Utils

/**
 * From API 33 the flags go through PackageInfoFlags as a Long; earlier releases use the deprecated
 * Int overload. Like getPackageInfo, it throws NameNotFoundException for an unknown package.
 */
fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    else
        @Suppress("DEPRECATION")
        getPackageInfo(packageName, flags)

class VersionHelper {

    companion object {

        /**
         * True when the app's versionName is at least minVersion ("6.9"-style, compared part by
         * part). A null or blank minVersion always passes.
         */
        fun checkVersion(minVersion: String?, context: Context): Boolean {
            if (minVersion.isNullOrBlank()) return true
            // A missing versionName also passes the check.
            val appVersion = context.packageManager.getPackageInfoCompat(context.packageName).versionName ?: return true
            // Both strings are trimmed and split on dots before parsing, so " 6.10 " becomes the
            // parts "6" and "10".
            return Utils.compareVersionArrays(
                Utils.parseStringArray(appVersion.trim().split(".").toTypedArray()),
                Utils.parseStringArray(minVersion.trim().split(".").toTypedArray()),
                0
            )
        }
    }
}
