/*
 * Walk predicate for the audio scan, skipping hidden or dot-named entries.
 */
package app.shared

import java.io.File

internal object NonHiddenFilter : (File) -> Boolean {
    override fun invoke(fileItem: File): Boolean = !fileItem.isHidden && !fileItem.name.startsWith(".")
}
