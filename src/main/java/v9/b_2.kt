/*
 * Opens classpath resources by root-relative path, throwing FileNotFoundException naming the path
 * when none exists.
 */
package v9

import java.io.FileNotFoundException
import java.io.InputStream

/** Opens a packaged resource (a path under the resources root) as a stream. */
object b_2 {
    fun a(path: String): InputStream =
        b_2::class.java.classLoader.getResourceAsStream(path) ?: throw FileNotFoundException(path)
}
