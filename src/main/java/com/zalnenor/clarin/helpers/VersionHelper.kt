package com.zalnenor.clarin.helpers

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

/**
 * API 33 and up need PackageInfoFlags; older versions take plain int flags. An unknown package
 * throws NameNotFoundException.
 */
fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    else
        @Suppress("DEPRECATION")
        getPackageInfo(packageName, flags)
