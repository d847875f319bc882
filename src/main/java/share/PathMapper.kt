/*
 * Function objects that turn a path into a File and test whether it exists.
 */
package share

import java.io.File

object PathMapper : (String) -> File {
    override fun invoke(path: String) = File(path)
}

object PathPredicate : (File) -> Boolean {
    override fun invoke(file: File) = file.exists()
}
