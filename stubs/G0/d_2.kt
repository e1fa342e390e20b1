// Stand-in for the Play services availability check (a host service, not rebuilt): reads the installed
// package's version from the PackageManager.
package G0

import android.content.Context
import android.content.pm.PackageManager

class d_2 {
    // 0 when com.google.android.gms is installed at minApkVersion or newer, 2 (update required) when
    // it is older, 1 (missing) when it is not installed.
    fun b(context: Context, minApkVersion: Int): Int {
        return try {
            val info = context.getPackageManager().getPackageInfo("com.google.android.gms", 0)
            // Unlike Play services, a disabled or wrongly signed package still gives 0.
            if (info.versionCode >= minApkVersion) 0 else 2
        } catch (e: PackageManager.NameNotFoundException) {
            1
        }
    }

    companion object {
        @JvmField
        val d = d_2()
    }
}
