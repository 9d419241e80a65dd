/*
 * Immutable value holding a folder's full path, name, secret flag and FolderType.
 */
package app.main

data class FolderRequestItem(val fullPath: String, val name: String, val isSecret: Boolean, val type: FolderType)
