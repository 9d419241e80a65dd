/*
 * Groups a media Uri with a file's current path, new path and name.
 */
package app.media.db

import android.net.Uri

data class RenameFileData(val mediaUri:Uri,val fullPath:String,val newPath:String,val newFileName:String)
