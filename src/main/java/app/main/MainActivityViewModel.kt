package app.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.event.TimerEvent
import app.fileutil.FileUtils
import app.media.db.FileRepository
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 主界面ViewModel
 */
class MainActivityViewModel : ViewModel() {

    // 文件数据仓库
    private val repository by lazy { FileRepository.getInstance() }

    // 文件夹密码
    val folderPasswordLiveData = MutableLiveData<String>()

    // 需要删除/重新解析的文件路径
    val editFileListLiveData = MutableLiveData<List<String>>()

    // 要移入私密文件夹的文件路径
    private val folderPathsLiveData = MutableLiveData<List<String>>()

    val fileOperation = FileOperationLiveData()

    /**
     * 把文件夹中所有文件切换到私密/公开，回调处理的文件数量
     */
    fun changeFolderToSecretFiles(folderPath: String, secret: Boolean, onDone: (Long) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // Loads the items currently in the opposite state, so only files that still need
            // switching are processed.
            val contents = repository.getContentsInFolder(folderPath, secret = !secret)

            var successCount = 0L
            val folderList = ArrayList<String>()
            for (content in contents) {
                folderList.add(content.fullPath)
                successCount++
            }

            // Renaming is started before the database flags are updated, and its callback does
            // nothing.
            FileUtils.renameAsync(folderList, {}, secret)

            // 更新数据库项的私密状态
            folderList.forEach { repository.setSecret(it, secret) }

            // 回调
            viewModelScope.launch(Dispatchers.Main) {
                // The count is every file found in the folder, not the number of renames that
                // succeeded.
                onDone.invoke(successCount)
            }

        }
    }

    /**
     * 把文件夹中文件的路径发给私密文件夹
     */
    fun moveFolderToSecretFiles(folderPath: String, secret: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only a move into secret does anything; for false, nothing is posted.
            if (!secret) return@launch

            // 文件夹路径
            val folderList = ArrayList<String>()
            var count = 0L
            repository.getContentsInFolder(folderPath, secret = !secret)
                .forEach {
                    folderList.add(it.fullPath)
                    count++
                }

            folderPathsLiveData.postValue(folderList)

        }
    }

    /**
     * 按完整路径删除视频数据库对象，完成后刷新
     */
    fun deleteRoomVideoContentWithFullPath(filePathList: ArrayList<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            filePathList
                .filter { it.isNullOrEmpty().not() }
                .forEach {
                    // When the delete returns an item, its folderId and secret are passed on to
                    // deleteById.
                    repository.deleteByFullPath(it)?.run {
                        repository.deleteById(folderId, secret)
                    }
                }
            // Refreshes once, on the main thread, after every path has been handled.
            viewModelScope.launch(Dispatchers.Main) {
                refreshRoomDB()
            }
        }
    }

    /**
     * 删除通过url播放视频时生成的视频对象
     */
    fun deleteRoomVideoUrlContentWithFullPath(filePath: String) {
        viewModelScope.launch(Dispatchers.IO) {
            if (filePath.isNullOrEmpty()) return@launch
            repository.deleteByFullPath(filePath)
        }
    }

    /**
     * 修改url视频对象的完整路径
     */
    fun renameRoomUrlVideoContentWithFullPath(filePath: String, newFileName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            if (filePath.isNullOrEmpty() || newFileName.isNullOrEmpty()) return@launch
            repository.renameFullPath(filePath, newFileName)
        }
    }

    // 刷新数据库对象
    fun refreshRoomDB() {
        viewModelScope.launch(Dispatchers.IO) {
            delay(100)
            postSyncTick()
        }
    }

    /////////////////////////////// 定时器 ////////////////////////////


    // 定时器时长
    private val _timerLiveData = MutableLiveData<Long>(0)
    val timerLiveData: LiveData<Long> get() = _timerLiveData

    // 定时器Job
    var timerJob: Job? = null

    // 定时器选择
    var sleepTimerOption: SleepTimerOption = SleepTimerOption.TIMER_NONE

    // 是否定时器正在同步数据库？
    val timerSyncOption = AtomicBoolean(false)


    // 假如在viewModel的生命周期中使用定时器，
    // 当ViewModel的生命周期结束了，定时器也结束了
    fun applyTimer(option: SleepTimerOption) {
        // Re-selecting the current option does nothing. This also ends the resetTimer recursion,
        // because TIMER_NONE then matches.
        if (option == sleepTimerOption) return
        sleepTimerOption = option

        timerSyncOption.set(false)
        // Cancels the old countdown first, so only one job ever posts timer events.
        timerJob?.run {
            cancel()
            timerJob = null
        }
        val timePeriod = option.timePeriod

        val startTime = System.currentTimeMillis()
        val endTime = startTime + timePeriod
        // A zero or negative period clears the timer instead of starting a countdown.
        if (endTime <= startTime) {
            resetTimer()
            return
        }

        startTimerJob(endTime)
        // Uses setValue, so applyTimer must run on the main thread.
        _timerLiveData.value = timePeriod
    }

    // 每秒发送一次剩余时间，直到结束时间
    fun startTimerJob(endTime: Long) {
        timerJob = viewModelScope.launch(Dispatchers.Default) {
            while (true) {
                val currentTime = System.currentTimeMillis()
                val remainingTime = endTime - currentTime

                // Posts before checking, so one last event with remaining time at or below zero
                // always goes out. For 1500 ms left, events show 1500, 500 and -500.
                EventBus.getDefault().post(TimerEvent(remainingTime, endTime))
                delay(1000)
                if (remainingTime <= 0) {
                    break
                }
            }
        }
    }

    fun resetTimer() {
        applyTimer(SleepTimerOption.TIMER_NONE)
    }

} /////////////////////////// END ////////////////////////////////////////////
