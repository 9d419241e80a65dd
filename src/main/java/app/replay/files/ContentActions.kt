package app.replay.files

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import app.databinding.FileInfoBindingBase
import app.fileutil.FileNameUtils
import app.fileutil.FileUtils
import app.main.FolderType
import app.main.MainActivityViewModel
import app.main.PlayRequestItem
import app.media.db.DeviceFolder
import app.media.db.FileRepository
import app.media.db.MediaSource
import app.media.db.PlayContent
import app.ui.sheet.FileInfoSheet
import app.ui.sheet.ItemAction
import app.ui.sheet.ItemActions
import app.ui.sheet.VideoMoreAction
import app.ui.sheet.VideoMoreActions
import app.ui.sheet.VideoMoreSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.renlera.allformat.player.R
import tv.renlera.fplayer.model.VideoMetadata
import java.io.File

/**
 * What the library screens do with their items: play one with the list it is shown in, and carry
 * out the rows of its sheet (the video sheet of a file or a folder, the info sheet of a picture or
 * a sound).
 */
class ContentActions(private val fragment: Fragment, private val sharedViewModel: MainActivityViewModel) {

    private val repository = FileRepository.getInstance()
    private val context get() = fragment.requireContext()

    /** Posts the play request of content, with the shown files as its playlist and the list it came from. */
    fun play(content: PlayContent, files: List<PlayContent>, type: FolderType, path: String?, begin: Boolean = false, audio: Boolean = false) {
        val playlist = ArrayList<VideoMetadata>()
        files.forEach { file -> FileUtils.createMetadataWithDuration(file.fullPath, file.durationTimeMs)?.let { playlist.add(it) } }
        val metadata = playlist.firstOrNull { it._fullPath == content.fullPath } ?: return
        metadata._playedTimeSec = content.playTimeSec
        sharedViewModel.postInfo(PlayRequestItem(metadata, playlist, null, playBeginning = begin, playAudioMode = audio).apply {
            extraReqFolderType = type
            extraReqFolderPath = path
        })
    }

    /** The sheet of a file; play takes whether to start from the beginning and whether to play the sound only. */
    fun showFileMore(content: PlayContent, play: (begin: Boolean, audio: Boolean) -> Unit) {
        val paths = listOf(content.fullPath)
        // Without a saved position the sheet offers no resume.
        val sheet = VideoMoreSheet.newInstance(content.contentName, content.playTimeSec == 0L, content.secret, content.fullPath)
        sheet.setListener(VideoMoreActions {
            when (it) {
                VideoMoreAction.PLAY_BEGIN -> play(true, false)
                VideoMoreAction.RESUME -> play(false, false)
                VideoMoreAction.PLAY_AUDIO -> play(false, true)
                VideoMoreAction.RENAME -> rename(content)
                VideoMoreAction.DELETE -> delete(paths)
                VideoMoreAction.TO_SECRET, VideoMoreAction.TO_LOCAL -> setSecret(paths, it == VideoMoreAction.TO_SECRET)
                VideoMoreAction.SHARE -> share(FileUtils.queryVideoUri(content.fullPath, context.contentResolver), "video/*")
                VideoMoreAction.CODEC_INFO -> showCodecInfo(content)
                VideoMoreAction.SELECT -> select(content.contentPath, content.secret, false)
            }
        })
        sheet.show(fragment.childFragmentManager, "more")
    }

    /** The sheet of a folder: delete, hide or show, and select. */
    fun showFolderMore(folder: DeviceFolder, secret: Boolean, isSdcard: Boolean) {
        val sheet = VideoMoreSheet.newInstance(folder.name, true, secret, folder.fullPath, isFolderMode = true)
        sheet.setListener(VideoMoreActions {
            when (it) {
                VideoMoreAction.DELETE -> sharedViewModel.requestDeleteFolder(folder.fullPath, secret)
                VideoMoreAction.TO_SECRET, VideoMoreAction.TO_LOCAL ->
                    sharedViewModel.changeFolderToSecretFiles(folder.fullPath, it == VideoMoreAction.TO_SECRET) {}
                VideoMoreAction.SELECT -> select(null, secret, isSdcard)
                else -> {}
            }
        })
        sheet.show(fragment.childFragmentManager, "more")
    }

    /** The sheet of a picture or a sound of the output folders. */
    fun showFileInfo(content: PlayContent) {
        val image = content.contentType != MediaSource.AUDIO.code
        val type = if (image) "image/*" else "audio/*"
        val sheet = FileInfoSheet.newInstance(content.contentName, content.fullPath, image)
        sheet.setListener(ItemActions {
            val uri = if (image) FileUtils.queryImageUri(content.fullPath, context.contentResolver)
            else FileUtils.queryAudioUri(content.fullPath, context.contentResolver)
            when (it) {
                ItemAction.VIEW -> if (uri != null) {
                    fragment.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, type).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
                }
                ItemAction.SHARE -> share(uri, type)
                ItemAction.DELETE -> delete(listOf(content.fullPath))
            }
        })
        sheet.show(fragment.childFragmentManager, "info")
    }

    private fun share(uri: Uri?, type: String) {
        uri ?: return
        fragment.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_STREAM, uri), null))
    }

    /** Asks for the new name; the file keeps its extension, and a name another file has is refused. */
    private fun rename(content: PlayContent) {
        val extension = FileNameUtils.getExtension(content.contentName)
        val field = EditText(context).apply { setText(FileNameUtils.removeExtension(content.contentName)) }
        AlertDialog.Builder(context)
            .setTitle(R.string.bind_more_rename)
            .setView(field)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.ok) { _, _ ->
                val name = field.text.toString().trim()
                val rename = if (extension.isEmpty()) name else "$name.$extension"
                val renamePath = File(File(content.fullPath).parentFile, rename).path
                if (FileUtils.isValidFileName(name) && !File(renamePath).exists() && FileUtils.renameFile(content.fullPath, renamePath)) {
                    sharedViewModel.renameFile(content.fullPath, renamePath, rename)
                } else {
                    Toast.makeText(context, R.string.library_rename_failed, Toast.LENGTH_SHORT).show()
                }
            }
            .show()
    }

    private fun showCodecInfo(content: PlayContent) {
        val metadata = FileUtils.createMetadataWithDuration(content.fullPath, content.durationTimeMs) ?: return
        val info = DataBindingUtil.inflate<FileInfoBindingBase>(LayoutInflater.from(context), R.layout.fragment_option_info, null, false)
        info.inputFilePathTextview.text = content.fullPath
        info.tvInfo.text = FileUtils.buildFileInfoText(metadata)
        val dialog = AlertDialog.Builder(context).setView(info.root).show()
        info.btnClose.setOnClickListener { dialog.dismiss() }
    }

    /** Opens the selection of a folder's files, or of the storage's folders when folder is null. */
    private fun select(folder: String?, secret: Boolean, isSdcard: Boolean) {
        NavHostFragment.findNavController(fragment)
            .navigate(R.id.selectFileFragment, bundleOf("folder" to folder, "isSecret" to secret, "isSdcard" to isSdcard))
    }

    fun delete(paths: List<String>) = delete(sharedViewModel, paths)

    /** Hides (secret) or shows the files on disk, then in the library. */
    fun setSecret(paths: List<String>, secret: Boolean) {
        FileUtils.renameAsync(paths, { renamed ->
            if (renamed) sharedViewModel.viewModelScope.launch(Dispatchers.IO) { paths.forEach { repository.setSecret(it, secret) } }
        }, secret)
    }

    /** Deletes the files of the folders that are in the given secret state, in one go. */
    fun deleteFolders(folders: List<String>, secret: Boolean) {
        sharedViewModel.viewModelScope.launch(Dispatchers.IO) {
            delete(folders.flatMap { repository.findContentsInPath(it, secret) }.map { it.fullPath })
        }
    }

    companion object {
        /** Deletes the files from the disk, then from the library. */
        fun delete(sharedViewModel: MainActivityViewModel, paths: List<String>) {
            FileUtils.deleteAsync(paths) { sharedViewModel.deleteRoomVideoContentWithFullPath(ArrayList(paths)) }
        }
    }
}
