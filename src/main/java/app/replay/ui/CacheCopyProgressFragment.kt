package app.replay.ui

import android.content.ContentResolver
import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.ProgressDialogBinding
import app.fileutil.ContentTextFormatter
import app.fileutil.FileUtils
import app.main.MainActivityViewModel
import app.media.db.PlayContent
import app.shared.MediaScanner
import app.remote.FileInfo
import app.remote.FileInfoStream
import app.remote.SessionInfo
import app.remote.item.SessionItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tv.renlera.allformat.player.R
import tv.renlera.replay.ReplayApplication
import app.remote.result.SessionResult
import java.io.File
import java.io.FileOutputStream

/**
 * Full-screen progress view that copies the files named in its arguments from the current remote
 * session into the app's private data folder. The copy runs on an IO coroutine, reports progress
 * to the UI on the main thread, and ends by calling the listener exactly once through
 * startCopyCoroutine.
 */
class CacheCopyProgressFragment : Fragment() {

    /**
     * Set by the cancel button or by onDestroyView; the copy loop checks it before each file and
     * after each buffer read, so a copy stops within one buffer.
     */
    private var cancelled = false
    /**
     * session, currentFile and result are filled together by loadSession and cleared together by
     * onDestroyView; currentFile is the session root used to resolve the relative paths in
     * pathList.
     */
    private var session: SessionInfo? = null
    private var currentFile: FileInfo? = null
    private var result: SessionResult? = null
    private val viewModel: MainActivityViewModel by activityViewModels()
    private var pathList: ArrayList<String>? = null
    /**
     * Set by the host before copying ends; every call goes through a safe call, so with no
     * listener the outcome is silently dropped.
     */
    var listener: CopyResultListener? = null

    private lateinit var binding: ProgressDialogBinding

    private var backPressCallback: OnBackPressedCallback? = null

    private var copyJob: Job? = null

    companion object {
        /**
         * The "pathList" key must match the one read in onCreate.
         */
        fun newInstance(filePathList: ArrayList<String>): CacheCopyProgressFragment {
            val instance = CacheCopyProgressFragment()
            val bundle = Bundle()
            bundle.putStringArrayList("pathList", filePathList)
            instance.arguments = bundle
            return instance
        }

    }

    /**
     * Enabled callback that consumes back presses, so the user can leave only through the cancel
     * button while this fragment is resumed.
     */
    class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // 이전 화면으로 가지 않음
        }

    }

    /**
     * The listener hears about cancellation at once, and onCopyFinished(false) follows later, once
     * the IO loop notices the flag.
     */
    private fun onCancelClicked(view: View) {
        cancelled = true
        listener?.onCopyCancelled(this)
    }

    // 총 용량 구하기
    private fun getTotalStorageBytes(): Long {
            // Total capacity of the data partition, computed as block size times block count; for
            // example 4096 × 1,000,000 blocks gives 4,096,000,000 bytes.
            val stat = StatFs(Environment.getDataDirectory().path)
            val blockSize = stat.blockSizeLong
            val totalBlocks = stat.blockCountLong
            return blockSize * totalBlocks
    }

    /**
     * Used for subtitle companions: copies one file with no progress updates, returns silently on
     * any failure, and does not add the file to the copied list.
     */
    private fun copyFileToCache(currentFile: FileInfo) {
        session?.let { session ->
            val cachePath = FileUtils.getPrivateDataPath()
            val folder = File(cachePath)
            if (!folder.exists()) {
                if (!folder.mkdirs()) return
            }
            val dest = File(cachePath, currentFile.name)
            // Rejects names that would resolve outside the cache folder, for example ones
            // containing "..".
            if (!isInsideFolder(folder, dest)) return
            // Unlike the main loop, an existing copy is always replaced here, with no size check.
            if (dest.exists())
                dest.delete()
            if (dest.createNewFile()) {
                val stream = FileInfoStream(currentFile)
                val originalFileSize = currentFile.length
                try {
                    FileOutputStream(dest).use {
                        val buffer = ByteArray(session.bufferSize())
                        while (true) {
                            val count = stream.read(buffer)
                            // On cancel the loop breaks and leaves a partial file behind.
                            if (count == -1 || cancelled == true) break
                            it.write(buffer, 0, count)
                        }
                    }
                } finally {
                    // The source stream is closed even if a write throws; the output stream is
                    // closed by use.
                    stream.close()
                }
            }
        }
    }

    interface CopyResultListener {
        fun onCopyFinished(fragment: CacheCopyProgressFragment, result: Boolean, numOfFiles: Int, files: ArrayList<PlayContent>?)
        fun onCopyCancelled(fragment: CacheCopyProgressFragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { bundle ->
            pathList = bundle.getStringArrayList("pathList")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_progress_alert, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        session = null
        currentFile = null
        result = null
        view?.keepScreenOn = false
        // Stops a running copy loop at its next check once the view is gone.
        cancelled = true
    }

    override fun onPause() {
        super.onPause()
        // Together with onResume, this keeps back presses blocked only while resumed; removing the
        // old callback first avoids registering it twice.
        backPressCallback?.remove()
        backPressCallback = null
    }

    override fun onResume() {
        super.onResume()
        backPressCallback?.remove()
        backPressCallback = BackPressCallback()
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            backPressCallback!!
        )
    }

    @RequiresApi(30)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The return value is ignored; if no session is found, session stays null and startCopy
        // reports failure on the first file.
        loadSession()
        view.keepScreenOn = true
        binding.progressBar.max = 100
        binding.progressBar.progress = 0

        binding.cancelButton.setOnClickListener { v ->
            onCancelClicked(v)
        }
        // A cancel, a missing context or missing arguments skips copying, and then the listener is
        // never called.
        if (cancelled) return
        val context = context ?: return
        val cr = this.context?.contentResolver ?: return
        val list = pathList ?: return
        startCopy(context, cr, list)
    }

    /**
     * Reads the first item of the view model's progress info and expects it to be a SessionItem.
     * An empty list or a wrong type throws inside the try, leaving all three fields null and
     * returning false.
     */
    fun loadSession(): Boolean {
        session = null
        currentFile = null
        result = null

        try {
            viewModel.getProgressInfo().value?.let { result ->
                val session = ((result.items().get(0) as SessionItem).session())
                this.currentFile = session.rootFile()
                this.session = session
                this.result = result
                return true
            }
        } catch (e: Exception) {

        }
        return false
    }

    /**
     * Switches to the main thread to report the outcome. On success it builds a PlayContent record
     * for each listed file that exists with non-zero length. On failure it deletes every listed
     * path, including files that were already cached before this run, then logs the event.
     */
    private fun startCopyCoroutine(result: Boolean, numOfFiles: Int, files: ArrayList<String>?) {
        lifecycleScope.launch(Dispatchers.Main) {
            if (result) {
                val playContents = ArrayList<PlayContent>()
                files?.forEach {
                    val file = File(it)
                    if (file.length() > 0 && file.exists()) {
                        playContents.add(MediaScanner.buildFileRecord(file, System.currentTimeMillis()))
                    }
                }
                // numOfFiles is the caller's value; on success that is the full request size, not
                // the number of files actually copied.
                listener?.onCopyFinished(this@CacheCopyProgressFragment, result, numOfFiles , playContents)
            } else {
                files?.forEach {
                    val file = File(it)
                    if (file.exists()) {
                        file.delete()
                    }
                }
                ReplayApplication.getAnalytics().logEvent("copy canceled")
                listener?.onCopyFinished(this@CacheCopyProgressFragment, result, 0, null)
            }
        }
    }

    /**
     * Copies each requested path in order. Every early exit hands copiedFiles to
     * startCopyCoroutine(false), so anything written so far is deleted.
     */
    private fun startCopy(context: Context, cr: ContentResolver, files: ArrayList<String>) {
        copyJob = lifecycleScope.launch(Dispatchers.IO) {

            val numOfTracks = files.size
            val copiedFiles = ArrayList<String>()
            try {
                for (index in files.indices) {
                    if (cancelled) {
                        startCopyCoroutine(false, copiedFiles.size, copiedFiles)
                        return@launch
                    }

                    // The loop runs on Dispatchers.IO, so each view update is posted to the main
                    // thread.
                    lifecycleScope.launch(Dispatchers.Main) {
                        binding.progressBar.setProgress(0, true)
                        binding.percentText.text = "0%"
                        binding.counterText.text = "[${index + 1}/${numOfTracks}]"
                    }

                    val session = this@CacheCopyProgressFragment.session
                    if (session == null) {
                        startCopyCoroutine(false, copiedFiles.size, copiedFiles)
                        return@launch
                    }
                    // List entries are resolved as children of the session root; an entry that is
                    // not found aborts the whole batch.
                    val sourceFile = currentFile?.findChild(files.get(index))
                    if (sourceFile == null) {
                        startCopyCoroutine(false, copiedFiles.size, copiedFiles)
                        return@launch
                    }

                    val cachePath = FileUtils.getPrivateDataPath()
                    val folder = File(cachePath)
                    if (!folder.exists()) {
                        if (!folder.mkdirs()) {
                            startCopyCoroutine(false, copiedFiles.size, copiedFiles)
                            return@launch
                        }
                    }
                    // Only the base name is used, so sources with the same name in different
                    // folders map to the same cache file.
                    val dest = File(cachePath, sourceFile.name)
                    if (!isInsideFolder(folder, dest)) {
                        startCopyCoroutine(false, copiedFiles.size, copiedFiles)
                        return@launch
                    }
                    // When a file of the same length is already cached, it is counted as copied
                    // and the loop moves on to the next entry in the list.
                    if (dest.exists()) {
                        val fileSize = sourceFile.length
                        // 같은 크기의 파일이 이미 캐시에 있으면 바로 완료 처리
                        if (dest.length() == fileSize) {
                            copiedFiles.add(dest.absolutePath)
                            continue
                        }
                        dest.delete()
                    }

                    // 전체 저장 공간이 sourceFile 크기보다 작으면 실패 처리
                    if (isExternalStorageMounted()) {
                        if (getTotalStorageBytes() < sourceFile.length) {
                            startCopyCoroutine(false, copiedFiles.size, copiedFiles)
                            return@launch
                        }
                    }
                    if (!dest.createNewFile()) {
                        startCopyCoroutine(false, copiedFiles.size, copiedFiles)
                        return@launch
                    }
                    // The path is recorded before copying so that a partial file from a cancel or
                    // exception is still deleted by the failure path.
                    copiedFiles.add(dest.absolutePath)

                    val stream = FileInfoStream(sourceFile)
                    val originalFileSize = sourceFile.length.toDouble()
                    var percent = 0
                    try {
                        FileOutputStream(dest).use {
                            val buffer = ByteArray(session.bufferSize())
                            var bytesCopied = 0.0
                            while (true) {
                                val len = stream.read(buffer)
                                if (len == -1 || cancelled == true) break
                                it.write(buffer, 0, len)
                                bytesCopied += len
                                if (originalFileSize > 0) {
                                    // For example, 3,145,728 of 8,388,608 bytes gives 0.375, so
                                    // percent is 37; a zero-length source skips this to avoid
                                    // dividing by zero.
                                    percent = ((bytesCopied/originalFileSize) * 100).toInt()
                                    // Guards against going over 100 when the read bytes exceed the
                                    // reported length.
                                    if ( 0 <= percent && percent <= 100) {
                                        // The lambda captures the var itself, so it shows percent
                                        // as it is when the main-thread job runs, which can be a
                                        // later value.
                                        lifecycleScope.launch(Dispatchers.Main) {
                                            binding.progressBar.progress = percent
                                            binding.percentText.text = "${percent}%"
                                        }
                                    }
                                }
                            }
                        }
                    } finally {
                        stream.close()
                    }
                    // A cancel that broke the read loop lands here and fails the batch instead of
                    // marking the file as done.
                    if (cancelled) {
                        startCopyCoroutine(false, copiedFiles.size, copiedFiles)
                        return@launch
                    }
                    lifecycleScope.launch(Dispatchers.Main) {
                        binding.progressBar.setProgress(100, true)
                        binding.percentText.text = "100%"
                    }
                    // For each subtitle extension, builds a sibling path with the same base name
                    // and copies it if the root can find it; these copies are not tracked for
                    // deletion or returned as PlayContent.
                    val supportFileExtensions = ContentTextFormatter.getSubtitleExtensions()
                    val sourceFileMainName = ContentTextFormatter.removeExtension(sourceFile.fullPath())
                    supportFileExtensions.forEach {
                        val file = "$sourceFileMainName.$it"
                        currentFile?.findChild(file)?.let { copyFileToCache(it) }
                    }

                }
                // The batch succeeds if at least one file was copied or reused.
                if (copiedFiles.size > 0) {
                    startCopyCoroutine(true, numOfTracks, copiedFiles)
                } else {
                    startCopyCoroutine(false, copiedFiles.size, copiedFiles)
                }
            } catch (e: Exception) {
                // Any exception in the loop, including I/O errors from the streams, is reported as
                // a failed copy.
                startCopyCoroutine(false, copiedFiles.size, copiedFiles)
            }
        }

    }

    private fun isExternalStorageMounted(): Boolean {
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }

    /**
     * Canonical paths resolve ".." segments and symbolic links first; the target must lie strictly
     * below the base, so the folder itself is rejected.
     */
    private fun isInsideFolder(folder: File, file: File): Boolean {
        val base = folder.canonicalFile.toPath()
        val target = file.canonicalFile.toPath()
        return target != base && target.startsWith(base)
    }

}
