/*
 * Lists Download records as rows, each with a thumbnail, a flag picked from the record's folder, a
 * status line, a size line and an action button. bindView chooses the row state in two steps. A
 * record with a file path is shown as completed whatever its status; otherwise the status string
 * selects one of several layouts. Tapping a row rebuilds the file's location under the default
 * download path and passes it to onItemClick, or passes null when no such file exists. The row's
 * image buttons send cancel, stop or resume requests to DownloadRepository2 on the IO dispatcher.
 */
package app.download

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DownloaderListItemBinding
import app.fileutil.FileUtils
import app.fileutil.TimeFormatter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import download.Download
import download.DownloadRepository2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.renlera.allformat.player.R
import tv.renlera.fplayer.model.NetworkConfig
import java.io.File

class DownloadListAdapter(private val context: Context, items: List<Download>, private val onItemClick: (String?) -> Unit) :
    RecyclerView.Adapter<DownloadListAdapter.DownloadItemViewHolder>() {

    /**
     * The setter only stores the new list, so no rebind is triggered here.
     */
    var items: List<Download> = items
        set(value) {
            field = value
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadItemViewHolder {
        return DownloadItemViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: DownloadItemViewHolder, position: Int) {
        val item = items[position]
        holder.bindView(item, position, onItemClick)
        // The click captures the Download bound at this moment, so the tap reports on that record
        // even if items is replaced before the row is rebound.
        holder.itemView.setOnClickListener { onItemClicked(item, it) }
    }

    private fun onItemClicked(item: Download, view: View) {
        // Records without a file path ignore the tap, and the callback is not invoked at all. For
        // a record with a path, the location is rebuilt from the default download path plus the
        // folder and file name, not taken from getFilePath. With folder X and file name a.mp4, it
        // is the default path followed directly by X/a.mp4, because no separator is added before
        // the folder. The callback gets that path if the file exists on disk, and null otherwise.
        val filePath = item.getFilePath()
        filePath?.let {
            val path = FileUtils.getDefaultDownloadPath() + "${item.getFolder()}/${item.getFileName()}"
            val file = File(path)
            if(file.exists()) {
                onItemClick(path)
            } else {
                onItemClick(null)
            }
        }
    }

    override fun getItemCount() = items.size

    class DownloadItemViewHolder(val binding: DownloaderListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindView(item: Download, position: Int, onItemClickListener: (String?) -> Unit) {
            val context: Context = binding.statusText.context
            binding.statusText.text = item.getTitle()
            val thumbnailView = binding.firstShapeImage

            // Glide loads the thumbnail cropped to fill the view. default_thumb shows while the
            // image loads and also when the load fails.
            Glide.with(context).load(item.getThumbnail())
                .apply(
                    RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.default_thumb)
                        .error(R.drawable.default_thumb)
                )
                .into(thumbnailView)

            // Missing byte counts become 0. The bar's progress is downloaded divided by total,
            // times 100, so 25 of 100 bytes gives 25.
            val downloaded = item.getDownloaded()?.toLong() ?: 0L
            val total = item.getTotal()?.toLong() ?: 0L

            // Only the three named web types get their own flag; any other folder value gets the
            // default flag.
            when(item.getFolder()) {
                NetworkConfig.NetworkWebType.TIKTOK.name -> {
                    binding.secondShapeImage.setImageDrawable(context.getDrawable(R.drawable.dl_flag_tiktok))
                }
                NetworkConfig.NetworkWebType.INSTAGRAM.name -> {
                    binding.secondShapeImage.setImageDrawable(context.getDrawable(R.drawable.dl_flag_instragram))
                }
                NetworkConfig.NetworkWebType.FACEBOOK.name -> {
                    binding.secondShapeImage.setImageDrawable(context.getDrawable(R.drawable.dl_flag_facebook))
                }
                else -> {
                    binding.secondShapeImage.setImageDrawable(context.getDrawable(R.drawable.dl_flag_default))
                }
            }

            val filePath = item.getFilePath()
            // A non-null file path means the row is shown as completed, with the completed label
            // and icon and the progress bar hidden, regardless of getStatus.
            filePath?.let {
                val icon: Drawable? = context.getDrawable(R.drawable.ic_dl_status_complete)
                binding.subtitleText.text = context.getString(R.string.dl_completed)
                binding.subtitleText.setTextColor(context.getColor(R.color.download_state_text))
                binding.secondImage.setImageDrawable(icon)
                binding.secondImage.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
                binding.progressBar.indeterminateMode = false
                binding.progressBar.progress = (downloaded.toFloat() / total) * 100
                binding.titleText.text = formatProgress(downloaded, total)

            }?: kotlin.run {
                // Without a file path, the status string decides the row. A string outside the
                // listed ones falls to the last branch, which shows a dash and a determinate bar.
                when (item.getStatus()) {
                    "Running" -> {
                        // Running shows the cancel icon on the secondary button, and clicking it
                        // stops the download by id.
                        val icon: Drawable? = context.getDrawable(R.drawable.ic_dl_status_cancel)
                        binding.subtitleText.text = ""
                        binding.subtitleText.setTextColor(context.getColor(R.color.download_state_text))
                        binding.secondImage.setImageDrawable(icon)
                        binding.secondImage.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.VISIBLE
                        binding.progressBar.indeterminateMode = false
                        binding.progressBar.progress = (downloaded.toFloat() / total) * 100
                        binding.titleText.text = formatProgress(downloaded, total)
                    }
                    "Successful" -> {
                        // A Successful record that has no file path yet and came from Running is
                        // shown as still in progress, with an indeterminate bar and the button
                        // hidden.
                        if(item.getPreviousStatus() == "Running") {
                            binding.subtitleText.text = context.getString(R.string.dl_status_progress)
                            binding.subtitleText.setTextColor(context.getColor(R.color.download_state_text))
                            binding.secondImage.visibility = View.GONE
                            binding.progressBar.visibility = View.VISIBLE
                            binding.progressBar.indeterminateMode = true
                            binding.progressBar.progress = (downloaded.toFloat() / total) * 100
                            binding.titleText.text = formatProgress(downloaded, total)
                        }
                    }
                    "Failed" -> {
                        // Failed and Stopped both show the download icon, and clicking it resumes
                        // the record.
                        val icon: Drawable? = context.getDrawable(R.drawable.ic_dl_status_download)
                        binding.subtitleText.text = context.getString(R.string.dl_failed)
                        binding.subtitleText.setTextColor(context.getColor(R.color.download_fail_text))
                        binding.secondImage.setImageDrawable(icon)
                        binding.secondImage.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.GONE
                        binding.progressBar.indeterminateMode = false
                        binding.progressBar.progress = (downloaded.toFloat() / total) * 100
                        binding.titleText.text = formatProgress(downloaded, total)
                    }
                    "Stopped" -> {
                        val icon: Drawable? = context.getDrawable(R.drawable.ic_dl_status_download)
                        binding.subtitleText.text = context.getString(R.string.dl_stopped)
                        binding.subtitleText.setTextColor(context.getColor(R.color.download_fail_text))
                        binding.secondImage.setImageDrawable(icon)
                        binding.secondImage.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.GONE
                        binding.progressBar.indeterminateMode = false
                        // The stored counts are ignored here: the bar shows 0 and the size text is
                        // built from 0 of 0.
                        binding.progressBar.progress = 0f
                        binding.titleText.text = formatProgress(0, 0)
                    }
                    "Preparing" -> {
                        // Preparing hides the button and shows a spinning bar with a fixed
                        // placeholder instead of sizes.
                        binding.subtitleText.text = context.getString(R.string.dl_status_prepare)
                        binding.subtitleText.setTextColor(context.getColor(R.color.download_state_text))
                        binding.secondImage.visibility = View.GONE
                        binding.progressBar.visibility = View.VISIBLE
                        binding.progressBar.indeterminateMode = true
                        binding.progressBar.progress = (downloaded.toFloat() / total) * 100
                        binding.titleText.text = "- / -"
                    }
                    else -> {
                        binding.subtitleText.text = "-"
                        binding.subtitleText.setTextColor(context.getColor(R.color.download_state_text))
                        binding.secondImage.visibility = View.GONE
                        binding.progressBar.visibility = View.VISIBLE
                        binding.progressBar.indeterminateMode = false
                        binding.progressBar.progress = (downloaded.toFloat() / total) * 100
                        binding.titleText.text = formatProgress(downloaded, total)
                    }
                }
            }

            // Listeners are set on each bind, so they act on the record bound last rather than one
            // from an earlier use of this recycled row.
            binding.firstImage.setOnClickListener { onPrimaryClick(item, it)}
            binding.secondImage.setOnClickListener { onSecondaryClick(item, it)}
        }

        private fun onPrimaryClick(item: Download, view: View) {
            // The cancel request runs by id on the IO dispatcher, so the repository call stays off
            // the main thread, and the click does not wait for it.
            CoroutineScope(Dispatchers.IO).launch {
                DownloadRepository2.instance().cancel(item.getId())
            }
        }

        private fun onSecondaryClick(item: Download, view: View) {
            // Stopped and Failed resume the whole record, and Running stops it by id, matching the
            // icons bindView shows for those states. Any other status makes the click do nothing.
            when(item.getStatus()) {
                "Stopped" -> {
                    CoroutineScope(Dispatchers.IO).launch {
                        DownloadRepository2.instance().resume(item)
                    }
                }
                "Failed" -> {
                    CoroutineScope(Dispatchers.IO).launch {
                        DownloadRepository2.instance().resume(item)
                    }
                }
                "Running" -> {
                    CoroutineScope(Dispatchers.IO).launch {
                        DownloadRepository2.instance().stop(item.getId())
                    }
                }
            }
        }

        fun formatProgress(downloaded: Long, total: Long): String {
            // The prefix is the same for every record. The two sizes come from
            // TimeFormatter.formatSize, downloaded first and total second.
            return "MP4 · "  + TimeFormatter.formatSize(downloaded) + "/" + TimeFormatter.formatSize(total)
        }

        companion object {
            fun create(parent: ViewGroup): DownloadItemViewHolder {
                // attachToRoot is false because RecyclerView adds the row view itself.
                val binding = DownloaderListItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return DownloadItemViewHolder(binding)
            }
        }
    }
}
