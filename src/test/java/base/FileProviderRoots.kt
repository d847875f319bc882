package base

import androidx.core.content.FileProvider

/** FileProvider keeps the roots it first read, for the whole test JVM: let each test read its own storage. */
fun forgetFileProviderRoots() =
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
