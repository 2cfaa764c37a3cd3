/*
 * Holds one parsed plugin: its package info, its resources and the path of its file. Equality and
 * hash code depend on the path alone. So two instances with the same path, or both with a null
 * path, are equal whatever their package info or resources.
 */
package plugin

import android.content.pm.PackageInfo
import android.content.res.Resources

class LoadedPlugin {
    // 插件包信息
    @Transient
    private var packageInfo: PackageInfo? = null
    // 插件资源
    @Transient
    private var resources: Resources? = null

    // 插件地址
    private var filePath: String? = null

    fun getPackageName(): String? {
        return packageInfo?.packageName
    }

    override fun toString(): String {
        return "${super.toString()}[ filePath=$filePath, pkg=${getPackageName()} ]"
    }

    fun getPackageInfo(): PackageInfo? {
        return packageInfo
    }

    fun getResources(): Resources? {
        return resources
    }

    override fun equals(any: Any?): Boolean {
        if (this === any) {
            return true
        }
        if (any == null) {
            return false
        }
        if (javaClass != any.javaClass) {
            return false
        }
        val plugin = any as LoadedPlugin
        if (filePath == null) {
            if (plugin.filePath != null) {
                return false
            }
        } else if (filePath != plugin.filePath) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val prime = 31
        var result = 1
        // A null path hashes to 31*1 + 0 = 31; otherwise the result is 31 + filePath.hashCode().
        result = prime * result + if (filePath == null) 0 else filePath.hashCode()
        return result
    }
}
