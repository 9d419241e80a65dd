/*
 * Serves as the shared screen-level state holder: fragments post values into dozens of LiveData
 * and SingleLiveEvent channels here and observe them back, while the class runs repository work
 * (scans, deletes, renames, secret-folder moves) on viewModelScope. It also owns two sets of
 * native ad slots, home and player, and picks which ad or house card to show by weighted random
 * draws whose weights come from preferences read in init. Two separate sleep timers live here: one
 * stores start and duration in LiveData, the other posts a TimerEvent over EventBus every second.
 * initHomeAds or initPlayAds must run before pickAd can return anything but FX_EMPTY, and
 * onCleared releases both slot sets.
 */
package app.main

import android.app.Application
import android.hardware.usb.UsbDevice
import android.net.Uri
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.ads.AdCategory
import app.ads.AdSlotType
import app.ads.AdType
import app.ads.NativeAdSlot
import event.TimerEvent
import app.fileutil.FileUtils
import app.gesture.LoopType
import app.gesture.RangeProgress
import app.media.db.FileRepository
import app.media.db.PlayContent
import app.media.db.ScanMeta
import app.player.FxPlayer
import app.settings.labels.PlaybackState
import app.settings.labels.Preferences
import app.shared.BillingManager
import app.remote.result.SessionResult
import app.shared.SingleLiveEvent
import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import org.greenrobot.eventbus.EventBus
import tv.renlera.fplayer.model.FxNativeAd
import tv.renlera.fplayer.model.NetworkConfig
import tv.renlera.fplayer.model.PlayerOptionMenu
import tv.renlera.fplayer.model.VideoMetadata
import tv.renlera.replay.ReplayApplication
import tv.renlera.replay.database.PlayDatabase
import tv.renlera.replay.models.AdSetModel
import tv.renlera.replay.models.NoticeModel

/**
 * 主界面ViewModel
 */
class MainActivityViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Plain field, not LiveData: getModeType and setModeType read and write it, and changing it
     * notifies no observer.
     */
    private var selectedMenuType: ViewKind? = null

    /**
     * Job of the minute-based timer started by startTimer; cancelTimer cancels it and sets it back
     * to null. It is separate from sleepTimerJob.
     */
    private var timerJob: Job? = null

    /**
     * Home slots (list, big, exit) are created by initHomeAds and player slots (list, big, pause)
     * by initPlayAds. A null slot means it was never created or has been released.
     */
    private var homeAdList: NativeAdSlot? = null
    private var homeAdBig: NativeAdSlot? = null
    private var playAdList: NativeAdSlot? = null
    private var playAdBig: NativeAdSlot? = null
    private var homeAdExit: NativeAdSlot? = null
    private var playAdPause: NativeAdSlot? = null

    /**
     * Null until setNavController is called; getNavController returns whatever was last stored.
     */
    private var navController: NavController? = null

    private val appContext = getApplication<Application>().applicationContext
    /**
     * One repository per ViewModel, used by every scan, delete, rename and history call below.
     */
    private val repository = FileRepository(PlayDatabase.getInstance(appContext))

    /**
     * Defaults match resetHomeWeights; init overwrites them from KEY_NATIVE_WEIGHT. pickAd reads
     * these when the list slot reports not loaded.
     */
    private var homeAdWeightA = 70
    private var homeAdWeightB = 15
    private var homeAdWeightC = 15
    private var homeAdWeightD = 15

    /**
     * Defaults match resetFirstWeights; init overwrites them from KEY_HOUSE_WEIGHT. pickFallbackAd
     * reads houseWeightB and houseWeightC when the list slot reports not loaded.
     */
    private var houseWeightA = 70
    private var houseWeightB = 15
    private var houseWeightC = 15

    /**
     * Defaults match resetRcWeights. Both pick methods use these when the list slot reports
     * loaded.
     */
    private var rcHouseWeightA = 0
    private var rcHouseWeightB = 10
    private var rcHouseWeightC = 90

    /**
     * Read from preferences once, at construction. setAdsEnabled changes only this in-memory copy
     * and writes no preference.
     */
    private var adsEnabled = Preferences.getBoolean(Preferences.ADS_ENABLED, false)

    private val usbDevice = MutableLiveData<UsbDevice>()
    private val progressInfo = MutableLiveData<SessionResult>()
    /**
     * Comes straight from the repository and is exposed through getNetworkStatus.
     */
    private val homeState: LiveData<ScanMeta> = repository.observeHomeState()
    /**
     * The scan methods set this to true before scanning, or to false when the last-scan time is
     * negative. stopSyncProgress also sets it to false.
     */
    private val loadingEvent = SingleLiveEvent<Boolean>()
    private val readyEvent = SingleLiveEvent<Boolean>()
    private val cacheEvent = SingleLiveEvent<Boolean>()
    private val loadEvent = SingleLiveEvent<Boolean>()
    private val bufferEvent = SingleLiveEvent<Boolean>()
    private val sortEvent = SingleLiveEvent<Boolean>()
    private val dirtyEvent = SingleLiveEvent<Boolean>()
    private val playEvent = SingleLiveEvent<Boolean>()
    private val renameEvent = SingleLiveEvent<Boolean>()
    private val updateEvent = SingleLiveEvent<Boolean>()
    /**
     * Despite its name, this carries the PlayRequestItem posted by postEvent.
     */
    private val timerState = SingleLiveEvent<PlayRequestItem>()
    private val playerInfo = SingleLiveEvent<TrendPlayRequestItem>()
    private val dataEvent = SingleLiveEvent<FolderRequestItem>()
    private val fileItemEvent = SingleLiveEvent<PlayRequestItem>()
    private val fileListEvent = SingleLiveEvent<PlayContent>()
    /**
     * MutableLiveData, so a new observer gets the last value, unlike the SingleLiveEvent channels.
     * It is fed by postVideoMetadata and setRecentMedia.
     */
    private val videoMetadata = MutableLiveData<VideoMetadata>()
    private val subtitlePath = MutableLiveData<String>()
    private val ocrEvent = SingleLiveEvent<Boolean>()
    /**
     * timerType, timerDuration and timerStart describe the minute timer. clearPlayerTimer reads
     * them to decide whether the timer has expired.
     */
    private val timerType = MutableLiveData<SleepTimerOption>()
    private val timerDuration = MutableLiveData<Long>()
    private val timerStart = MutableLiveData<Long>()
    private val videoEvent = SingleLiveEvent<VideoMetadata>()
    private val pageEventA = SingleLiveEvent<Unit>()
    private val pageEventB = SingleLiveEvent<Unit>()
    private val stateEvent = SingleLiveEvent<Boolean>()
    private val viewModeEvent = SingleLiveEvent<LoopType>()
    private val refreshEvent = SingleLiveEvent<Boolean>()
    private val titleText = MutableLiveData<String>()
    private val loadingFlag = SingleLiveEvent<Boolean>()
    private val pageEventC = SingleLiveEvent<Unit>()
    private val durationEvent = SingleLiveEvent<Long>()
    private val syncEvent = SingleLiveEvent<Boolean>()
    private val pageEventD = SingleLiveEvent<Unit>()
    private val sizeEvent = SingleLiveEvent<Int>()
    private val scanActive = MutableLiveData<Boolean>()
    private val progressEvent = MutableLiveData<RangeProgress>()
    private val scanProgressEvent = MutableLiveData<RangeProgress>()
    private val scanStateEvent = MutableLiveData<PlaybackState.PlaybackStatus>()
    private val playbackEvent = SingleLiveEvent<Boolean>()
    /**
     * Two separate FitMode channels: postFitType feeds this one, read by getFitType, and
     * postFitTypeB feeds fitEvent, read by getFitEvent.
     */
    private val fitTypeEventB = SingleLiveEvent<FxPlayer.FitMode>()
    private val fitEvent = SingleLiveEvent<FxPlayer.FitMode>()
    private val zoomEvent = SingleLiveEvent<Float>()
    /**
     * Fed by postSeek and read through getPreviewEvent.
     */
    private val volumeEvent = SingleLiveEvent<Float>()
    private val currentPlayer = MutableLiveData<FxPlayer>()
    private val currentIndex = MutableLiveData<Int>()
    private val indexEvent = SingleLiveEvent<Int>()
    private val menuEvent = SingleLiveEvent<PlayerOptionMenu>()
    /**
     * Despite the name, this carries a Boolean: postAdsVisible writes it and getPlayAdsFlag reads
     * it.
     */
    private val fitTypeEvent = SingleLiveEvent<Boolean>()
    private val adEvent = SingleLiveEvent<AdType>()
    private val adEventB = SingleLiveEvent<AdType>()
    private val adTypeEvent = SingleLiveEvent<AdCategory>()
    private val networkTypeEvent = SingleLiveEvent<NetworkConfig.NetworkType>()
    private val networkConfig = SingleLiveEvent<NetworkConfig>()
    private val uriEvent = SingleLiveEvent<Uri>()
    private val fullscreenEvent = SingleLiveEvent<Boolean>()
    /**
     * Written by postUsbFlag and read by getAdsFlagEvent.
     */
    private val adsVisibleEvent = SingleLiveEvent<Boolean>()
    /**
     * Written by postCFlag and read by getCFlag.
     */
    private val playerEvent = SingleLiveEvent<Boolean>()

    private val controlsEvent = SingleLiveEvent<Boolean>()

    private val pauseEvent = SingleLiveEvent<Boolean>()

    private var mainMenuType = MainMenuSection.MAIN_MENU_HOME

    private val homeEvent = MutableLiveData<Boolean>()

    private val scanFlagEvent = SingleLiveEvent<Boolean>()
    private val menuTypeEvent = SingleLiveEvent<MainMenuSection>()

    private val menuItemEvent = SingleLiveEvent<MenuAction>()
    private val menuItemEventB = SingleLiveEvent<MenuAction>()

    private val pathEvent = SingleLiveEvent<String>()
    private val modeEvent = SingleLiveEvent<ViewKind>()

    /**
     * MutableLiveData filled by requestDeleteFolder and postFolderList; it keeps the last list for
     * new observers.
     */
    private val folderList = MutableLiveData<ArrayList<String>>()
    /**
     * folderPathsEvent goes through postFolderPaths and getFolderPaths, and selectedPathsEvent
     * through postSelectedPaths and getSelectedPaths.
     */
    private val folderPathsEvent = SingleLiveEvent<ArrayList<String>>()
    private val selectedPathsEvent = SingleLiveEvent<ArrayList<String>>()
    /**
     * Written by postPendingPaths and read by getSelectedList, not by getSelectedPaths.
     */
    private val pendingPathsEvent = SingleLiveEvent<ArrayList<String>>()

    /**
     * These initial writes use setValue, so the ViewModel must be constructed on the main thread.
     */
    init {
        loadingFlag.value = false
        timerState.value = null
        playerInfo.value = null
        syncEvent.value = false
        readyEvent.value = false

        try {
            timerType.value = SleepTimerOption.TIMER_NONE
            // The stop-after flag is cleared on every construction, so a stop-after choice never
            // carries over into a new ViewModel. clearPlayerTimer reads this flag.
            Preferences.setBoolean(Preferences.KEY_TIMER_STOP_AFTER, false)

            try {
                // The preference is a comma-separated list of ints. For example, "60,20,10,10"
                // gives A=60, B=20, C=10 and D=10, and any parts after the fourth are ignored.
                // Fewer than four parts gives the defaults. A non-number, such as " 20" with a
                // space, makes toInt throw, and the catch resets all four, overwriting any already
                // assigned.
                val prefNativeWeight = Preferences.getString(Preferences.KEY_NATIVE_WEIGHT, Preferences.DEFAULT_NATIVE_WEIGHT)
                val homeWeights = prefNativeWeight.split(",").toTypedArray()
                if (homeWeights.size >= 4) {
                    homeAdWeightA = homeWeights[0].toInt()
                    homeAdWeightB = homeWeights[1].toInt()
                    homeAdWeightC = homeWeights[2].toInt()
                    homeAdWeightD = homeWeights[3].toInt()
                } else {
                    resetHomeWeights()
                }
            } catch (e: Exception) {
                resetHomeWeights()
            }

            try {
                // Same parsing for the three house weights. For example, "50,25,25" gives 50, 25
                // and 25, while a short or malformed string restores 70, 15 and 15.
                val prefHouseWeight = Preferences.getString(Preferences.KEY_HOUSE_WEIGHT, Preferences.DEFAULT_HOUSE_WEIGHT)
                val houseWeights = prefHouseWeight.split(",").toTypedArray()
                if (houseWeights.size >= 3) {
                    houseWeightA = houseWeights[0].toInt()
                    houseWeightB = houseWeights[1].toInt()
                    houseWeightC = houseWeights[2].toInt()
                } else {
                    resetFirstWeights()
                }
            } catch (e: Exception) {
                resetFirstWeights()
            }

            try {
                val prefRcHouseWeight = Preferences.getString(Preferences.KEY_RC_HOUSE_WEIGHT, Preferences.DEFAULT_RC_HOUSE_WEIGHT)
                val rcWeights = prefRcHouseWeight.split(",").toTypedArray()
                // The same rule applies here. rcHouseWeightA, rcHouseWeightB and rcHouseWeightC
                // drive the loaded-slot bounds in pickAd and pickFallbackAd.
                if (rcWeights.size >= 3) {
                    rcHouseWeightA = rcWeights[0].toInt()
                    rcHouseWeightB = rcWeights[1].toInt()
                    rcHouseWeightC = rcWeights[2].toInt()
                } else {
                    resetRcWeights()
                }
            } catch (e: Exception) {
                resetRcWeights()
            }
        } catch (e: Exception) {
            // The outer catch covers anything the inner catches do not, such as a failure in
            // timerType or Preferences.setBoolean. It logs the error and restores all three weight
            // sets.
            Logger.error("e = $e")
            resetHomeWeights()
            resetFirstWeights()
            resetRcWeights()
        }
    }

    /**
     * Marks every slot as failed and drops it. Coroutines in viewModelScope, such as scans and
     * both timers, are cancelled by the framework when the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        Log.i("MainActivityViewModel", "MainActivityViewModel destroyed!")
        releaseHomeAds()
        releasePlayAds()
    }

    fun getControlsEvent(): LiveData<Boolean> {
        return controlsEvent
    }

    fun getFullscreenEvent(): LiveData<Boolean> = fullscreenEvent

    /**
     * The post* methods use postValue, so they can be called from any thread; observers receive
     * the value later on the main thread.
     */
    fun postFullscreen(d: Boolean) {
        fullscreenEvent.postValue(d)
    }

    fun getPauseFlag(): LiveData<Boolean> {
        return pauseEvent
    }

    fun getCFlag(): LiveData<Boolean> = playerEvent

    fun postCFlag(d: Boolean) {
        playerEvent.postValue(d)
    }

    /**
     * Despite its name, this writes adsVisibleEvent, which getAdsFlagEvent exposes.
     */
    fun postUsbFlag(d: Boolean) {
        adsVisibleEvent.postValue(d)
    }

    fun postUri(u: Uri) = uriEvent.postValue(u)

    fun getUriEvent(): LiveData<Uri> = uriEvent

    fun getAdsFlagEvent(): LiveData<Boolean> = adsVisibleEvent

    fun postPathEvent(postPath: String?) {
        pathEvent.postValue(postPath)
    }

    /**
     * Only pauses the player; currentPlayer keeps its reference. Because setCurrentPlayer uses
     * postValue, a player posted a moment earlier may not be in value yet.
     */
    fun releaseCurrentPlayer() {
        val currentPlayer = currentPlayer.value
        if (currentPlayer == null) return
        currentPlayer.pause()
    }

    fun getPathEvent(): LiveData<String> = pathEvent

    /**
     * Writes controlsEvent, read through getControlsEvent.
     */
    fun postDCFlag(d: Boolean) {
        controlsEvent.postValue(d)
    }

    fun postAdType(type: AdType) {
        adEvent.postValue(type)
    }

    fun getAdEvent(): LiveData<AdType> = adEvent

    fun postAdTypeB(type: AdType) {
        adEventB.postValue(type)
    }

    fun getAdEventB(): LiveData<AdType> = adEventB

    /**
     * The null check runs on the caller's thread and the creation on Dispatchers.Default. One ad
     * set, read from preferences, is shared by every slot created in this pass. A slot that
     * already exists is kept as it is, so calling this again only fills the gaps left by
     * releaseHomeAds.
     */
    fun initHomeAds() {
        if (homeAdList == null || homeAdBig == null || homeAdExit == null) {
            // getApplication casts to ReplayApplication, so this throws ClassCastException if the
            // app's Application is another class.
            val context = getApplication<ReplayApplication>().baseContext
            viewModelScope.launch(Dispatchers.Default) {
                val adSet = loadAdSet()
                if (homeAdList == null) {
                    homeAdList = NativeAdSlot(AdSlotType.FXNATIVE_MAINLIST)
                    homeAdList?.loadAd(context, adSet, null)
                }
                if (homeAdBig == null) {
                    homeAdBig = NativeAdSlot(AdSlotType.FXNATIVE_BIGLIST)
                    homeAdBig?.loadAd(context, adSet, null)
                }
                if (homeAdExit == null) {
                    homeAdExit = NativeAdSlot(AdSlotType.FXNATIVE_EXIT)
                    homeAdExit?.loadAd(context, adSet, null)
                }
            }
        }
    }

    /**
     * Each slot is marked failed before its reference is dropped. After this, pickAd for home
     * lists returns FX_EMPTY until initHomeAds runs again.
     */
    fun releaseHomeAds() {
        homeAdList?.markFailed()
        homeAdList = null

        homeAdBig?.markFailed()
        homeAdBig = null

        homeAdExit?.markFailed()
        homeAdExit = null
    }

    /**
     * Same pattern as initHomeAds. The list and big slots use the same slot types as the home set,
     * and the third slot is the pause slot.
     */
    fun initPlayAds() {
        if (playAdList == null || playAdBig == null || playAdPause == null) {
            val context = getApplication<ReplayApplication>().baseContext
            viewModelScope.launch(Dispatchers.Default) {
                val adSet = loadAdSet()
                if (playAdList == null) {
                    playAdList = NativeAdSlot(AdSlotType.FXNATIVE_MAINLIST)
                    playAdList?.loadAd(context, adSet, null)
                }
                if (playAdBig == null) {
                    playAdBig = NativeAdSlot(AdSlotType.FXNATIVE_BIGLIST)
                    playAdBig?.loadAd(context, adSet, null)
                }
                if (playAdPause == null) {
                    playAdPause = NativeAdSlot(AdSlotType.FXNATIVE_PAUSE)
                    playAdPause?.loadAd(context, adSet, null)
                }

            }
        }
    }

    /**
     * Mirrors releaseHomeAds for the player slots; afterwards, pickAd(true, …) returns FX_EMPTY
     * and getPlayAdPause returns null.
     */
    fun releasePlayAds() {
        playAdList?.markFailed()
        playAdList = null

        playAdBig?.markFailed()
        playAdBig = null

        playAdPause?.markFailed()
        playAdPause = null

    }

    fun getHomeAdExit(): NativeAdSlot? = homeAdExit

    fun getPlayAdPause(): NativeAdSlot? = playAdPause

    /**
     * Parses KEY_AD_SET as JSON with Gson and returns null when the key is missing. Malformed JSON
     * makes Gson throw, and inside initHomeAds or initPlayAds that exception surfaces in the
     * launched coroutine.
     */
    fun loadAdSet(): AdSetModel? {
        val adSetString = Preferences.getString(Preferences.KEY_AD_SET, null)
        return if (adSetString != null) Gson().fromJson(adSetString, AdSetModel::class.java) else null
    }

    /**
     * Runs the repository call on the caller's thread, unlike most repository work here, which is
     * launched on Dispatchers.IO.
     */
    fun removeHistory(path: String?) {
        if (path.isNullOrEmpty()) return
        repository.removeHistoryItem(path)
    }

    fun resetHomeWeights() {
        homeAdWeightA = 70
        homeAdWeightB = 15
        homeAdWeightC = 15
        homeAdWeightD = 15
    }

    fun resetFirstWeights() {
        houseWeightA = 70
        houseWeightB = 15
        houseWeightC = 15
    }

    fun resetRcWeights() {
        rcHouseWeightA = 0
        rcHouseWeightB = 10
        rcHouseWeightC = 90
    }

    /**
     * With no stored value the default is MAIN_MENU_ALL. An empty string or any name other than
     * ALL or NETWORK, including "MAIN_MENU_HOME", falls through to MAIN_MENU_HOME.
     */
    fun loadMainMenuType(): MainMenuSection {
        val req = Preferences.getString(Preferences.KEY_MAIN_MENU, MainMenuSection.MAIN_MENU_ALL.name)
        return when {
            req.isNullOrEmpty() -> MainMenuSection.MAIN_MENU_HOME
            req == MainMenuSection.MAIN_MENU_ALL.name -> MainMenuSection.MAIN_MENU_ALL
            req == MainMenuSection.MAIN_MENU_NETWORK.name -> MainMenuSection.MAIN_MENU_NETWORK
            else -> MainMenuSection.MAIN_MENU_HOME
        }
    }

    /**
     * Fetches the folder's contents on Dispatchers.IO, keeps only items whose secret flag equals
     * the argument, and posts their full paths to folderList. An empty result posts nothing, so
     * observers keep the previous list.
     */
    fun requestDeleteFolder(folderPath: String, secret: Boolean) {
        Logger.error("requestDeleteFolder p = $folderPath")
        viewModelScope.launch(Dispatchers.IO) {
            val rx = repository.findContentsInPath(folderPath, secret)
            val list = ArrayList<String>()
            for (item in rx) {
                if (item.secret == secret) list.add(item.fullPath)
            }
            if (list.size > 0) {
                postFolderList(list)
            }
        }
    }


    /**
     * Writes fitTypeEvent, which getPlayAdsFlag exposes.
     */
    fun postAdsVisible(d: Boolean) {
        fitTypeEvent.postValue(d)
    }

    fun getPlayAdsFlag(): LiveData<Boolean> {
        return fitTypeEvent
    }

    fun getReadyFlag(): LiveData<Boolean> {
        return readyEvent
    }

    fun getScanFlag(): LiveData<Boolean> = scanFlagEvent

    fun getLoadingEvent(): LiveData<Boolean> = loadingEvent

    fun getDirtyFlag(): LiveData<Boolean> {
        return dirtyEvent
    }

    fun postDirtyFlag(d: Boolean) {
        dirtyEvent.postValue(d)
    }

    fun postSyncFalse() {
        syncEvent.postValue(false)
    }

    fun postSyncTrue() {
        syncEvent.postValue(true)
    }

    /**
     * Writes bufferEvent, which observers read through getSeekEvent.
     */
    fun postPlayEvent() {
        bufferEvent.postValue(true)
    }

    fun getSeekEvent(): LiveData<Boolean> {
        return bufferEvent
    }

    fun getPlayFlag(): LiveData<Boolean> {
        return playEvent
    }

    fun postPlayFlag(d: Boolean) {
        playEvent.postValue(d)
    }

    /**
     * Writes updateEvent, which getPlayerReady exposes; renameFile and deleteRoomContents reach it
     * through here.
     */
    fun postSyncEvent() {
        updateEvent.postValue(true)
    }

    fun getPlayerReady(): LiveData<Boolean> {
        return updateEvent
    }

    fun getModeType(): ViewKind? {
        return selectedMenuType
    }

    fun setModeType(v: ViewKind?) {
        selectedMenuType = v
    }

    fun postCacheFlag(d: Boolean) {
        cacheEvent.postValue(d)
    }

    fun getCacheFlag(): LiveData<Boolean> = cacheEvent

    fun getNetworkStatus(): LiveData<ScanMeta> = homeState


    /**
     * Uses setValue, so it must run on the main thread; this is why clearPlayerTimer switches to
     * Dispatchers.Main before calling it.
     */
    fun resetTimer() {
        cancelTimer()
        timerType.value = SleepTimerOption.TIMER_NONE
        timerStart.value = 0L
        timerDuration.value = 0L
    }

    /**
     * Cancels any earlier timer, stores start and duration with setValue (main thread only), and
     * launches a job that only waits, checking the clock once a second, until the end time passes.
     * For example, minute 15 gives 15 * 60 * 1000L = 900000 ms.
     */
    fun startTimer(minute: Int) {
        cancelTimer()
        val start = System.currentTimeMillis()
        val duration = minute * 60 * 1000L
        timerStart.value = start
        timerDuration.value = duration
        val endTime = start + duration
        timerJob = viewModelScope.launch(Dispatchers.Default) {
            while (System.currentTimeMillis() < endTime) {
                delay(1000)
            }
        }
    }

    /**
     * Does nothing when no timer job is running; otherwise it cancels the job and clears the
     * reference, so a later startTimer begins clean.
     */
    fun cancelTimer() {
        timerJob?.let {
            it.cancel()
            timerJob = null
        }
    }

    /**
     * Must run on the main thread, because startTimer uses setValue. Only TIMER_STOP_AFTER sets
     * the stop-after preference. Each minute option starts a timer of that length, while
     * TIMER_NONE and TIMER_STOP_AFTER start none.
     */
    fun applyTimer(type: SleepTimerOption) {
        cancelTimer()
        when (type) {
            SleepTimerOption.TIMER_STOP_AFTER -> Preferences.setBoolean(Preferences.KEY_TIMER_STOP_AFTER, true)
            else -> Preferences.setBoolean(Preferences.KEY_TIMER_STOP_AFTER, false)
        }

        when (type) {
            SleepTimerOption.TIMER_STOP_1M -> startTimer(1)
            SleepTimerOption.TIMER_STOP_3M -> startTimer(3)
            SleepTimerOption.TIMER_STOP_5M -> startTimer(5)
            SleepTimerOption.TIMER_STOP_15M -> startTimer(15)
            SleepTimerOption.TIMER_STOP_30M -> startTimer(30)
            SleepTimerOption.TIMER_STOP_45M -> startTimer(45)
            SleepTimerOption.TIMER_STOP_60M -> startTimer(60)
            SleepTimerOption.TIMER_STOP_90M -> startTimer(90)
            SleepTimerOption.TIMER_STOP_120M -> startTimer(120)
            SleepTimerOption.TIMER_STOP_180M -> startTimer(180)
            else -> {}
        }
        // postValue lands after the setValue writes in startTimer, so observers see the new start
        // and duration before the new type.
        timerType.postValue(type)
    }

    fun getTimerType(): LiveData<SleepTimerOption> = timerType

    fun getTimerDuration(): LiveData<Long> = timerDuration

    fun getTimerStart(): LiveData<Long> = timerStart

    fun getTimerState(): LiveData<PlayRequestItem> = timerState

    fun getPlayerInfo(): LiveData<TrendPlayRequestItem> = playerInfo

    fun postDataEvent(data: FolderRequestItem) {
        dataEvent.postValue(data)
    }

    fun getDataEvent(): LiveData<FolderRequestItem> = dataEvent


    /**
     * Writes timerState, which getTimerState exposes.
     */
    fun postEvent(item: PlayRequestItem?) {
        timerState.postValue(item)
    }

    /**
     * Writes fileItemEvent, read through getFileItemEvent.
     */
    fun postInfo(info: PlayRequestItem?) {
        fileItemEvent.postValue(info)
    }

    fun postPlayerInfo(info: TrendPlayRequestItem?) {
        playerInfo.postValue(info)
    }

    fun postPlayerMenu(menu: PlayerOptionMenu) {
        menuEvent.postValue(menu)
    }

    fun postFileItem(item: PlayContent?) {
        fileListEvent.postValue(item)
    }

    fun getFileListEvent(): LiveData<PlayContent> = fileListEvent

    fun getFileItemEvent(): LiveData<PlayRequestItem> = fileItemEvent
    fun postSubtitle(subtitlePath: String) {
        this.subtitlePath.postValue(subtitlePath)
    }

    fun getSubtitle(): LiveData<String> = subtitlePath

    fun getOcrEvent(): LiveData<Boolean> = ocrEvent

    /**
     * Reads the timer LiveData values on Dispatchers.Default. TIMER_NONE does nothing.
     * TIMER_STOP_AFTER resets only when the stop-after preference has been cleared. Every other
     * type resets once start plus duration is in the past: for example, start 1000, duration 60000
     * and now 62000 give 61000 < 62000, so it resets. Resets switch to Dispatchers.Main because
     * resetTimer uses setValue.
     */
    fun clearPlayerTimer() {
        viewModelScope.launch(Dispatchers.Default) {
            if (timerType.value == SleepTimerOption.TIMER_NONE) {
                return@launch
            }

            if (timerType.value == SleepTimerOption.TIMER_STOP_AFTER) {
                val stopAfterTimer = Preferences.getBoolean(Preferences.KEY_TIMER_STOP_AFTER, false)
                if (!stopAfterTimer) {
                    viewModelScope.launch(Dispatchers.Main) {
                        resetTimer()
                    }
                }
            } else {
                val currentStart = timerStart.value ?: 0L
                val currentDuration = timerDuration.value ?: 0L
                if (currentStart > 0 && currentDuration > 0 && currentStart + currentDuration < System.currentTimeMillis()) {
                    viewModelScope.launch(Dispatchers.Main) {
                        resetTimer()
                    }
                }
            }
        }
    }

    /**
     * Decides in this order: a purchase token or a missing list slot gives FX_EMPTY; next, unless
     * forceNativeAdFirst is set, a notice chance; then the weighted draw; and last, a filter on
     * adsEnabled. isPlayerListAd selects the player slots instead of the home ones.
     */
    fun pickAd(isPlayerListAd: Boolean, forceNativeAdFirst: Boolean): FxNativeAd {
        if (NativeAdSlot.hasPurchaseToken) return FxNativeAd(FxNativeAd.AdType.FX_EMPTY)

        // Used only at the end, when ads are enabled and the weighted pick came out null.
        val returnAd = FxNativeAd(FxNativeAd.AdType.FX_SHARE)

        val listAds = if (!isPlayerListAd) {
            homeAdList
        } else {
            playAdList
        } ?: return FxNativeAd(FxNativeAd.AdType.FX_EMPTY)

        if (!forceNativeAdFirst) {
            try {
                val notice = loadNotice()
                // Errors while loading the notice or converting its weight go to the empty catch,
                // and the weighted draw runs as if there were no notice.
                if ((notice?.weight?.toInt() ?: 0) > 0) {
                    // Elvis binds tighter than <=, so the draw is compared with the weight or 0.
                    // With weight 30, draws 1 to 30 give FX_NOTICE, a 30% chance, but only while
                    // adsEnabled is true.
                    if (adsEnabled && (1..100).random() <= notice?.weight?.toInt() ?: 0) {
                        return FxNativeAd(FxNativeAd.AdType.FX_NOTICE)
                    }
                }
            } catch (e: Exception) {
            }
        }

        // Weights are cumulative bounds checked against one draw from 1 to 100. When the slot
        // reports not loaded, the bounds are homeAdWeightA, then +homeAdWeightB, +homeAdWeightC and
        // +homeAdWeightD. With the defaults 70,15,15,15 that gives 70, 85, 100 and 115: 1–70 takes
        // the list ad, 71–85 gives rating or purchase, and 86–100 gives rating. When loaded, the
        // bounds are 0, rcHouseWeightA, +rcHouseWeightB and +rcHouseWeightC. With the defaults
        // 0,10,90 that gives 0, 0, 10 and 100: 1–10 gives rating and 11–100 gives share.
        val pickedAd: FxNativeAd? = try {
            val baseWeight: Int
            val subWeight: Int
            val extraWeight: Int
            val totalWeight: Int
            if (!listAds.isLoaded()) {
                baseWeight = homeAdWeightA
                subWeight = baseWeight + homeAdWeightB
                extraWeight = subWeight + homeAdWeightC
                totalWeight = extraWeight + homeAdWeightD
            } else {
                baseWeight = 0
                subWeight = rcHouseWeightA
                extraWeight = subWeight + rcHouseWeightB
                totalWeight = extraWeight + rcHouseWeightC
            }

            // The draw is never below 1, so with the loaded table, where baseWeight is 0, the draw
            // never picks the slot's own ad. A draw above totalWeight gives null. For example, rc
            // weights "0,10,50" give a total of 60, so draws 61 to 100 go to pickFallbackAd.
            val target = (1..100).random()
            val weightedAd = if (target <= baseWeight) {
                listAds.getNativeAd()
            } else if (target <= subWeight) {
                if (NativeAdSlot.hasPurchaseToken) {
                    FxNativeAd(FxNativeAd.AdType.FX_RATING)
                } else {
                    // FX_SHARE when the app reports ready and the user is premium; otherwise
                    // FX_IAP.
                    val ready = ReplayApplication.isReady() && BillingManager.isPremium()
                    if (ready) FxNativeAd(FxNativeAd.AdType.FX_SHARE) else FxNativeAd(FxNativeAd.AdType.FX_IAP)
                }
            } else if (target <= extraWeight) {
                FxNativeAd(FxNativeAd.AdType.FX_RATING)
            } else if (target <= totalWeight) {
                FxNativeAd(FxNativeAd.AdType.FX_SHARE)
            } else {
                null
            }
            // Notice was already handled above, so the fallback is asked not to roll for it again.
            // When ads are disabled, the fallback returns FX_EMPTY.
            weightedAd ?: pickFallbackAd(isPlayerListAd, false)
        } catch (e: Exception) {
            // Any exception thrown in the draw gives the slot's ad directly; if that is null, the
            // filter below handles it.
            listAds.getNativeAd()
        }

        return if (adsEnabled) {
            if (pickedAd == null) returnAd else pickedAd
        } else {
            if (pickedAd == null) {
                FxNativeAd(FxNativeAd.AdType.FX_EMPTY)
            } else {
                // With ads disabled, only an ADMOB-type ad survives; every house card becomes
                // FX_EMPTY.
                if (pickedAd.adType == FxNativeAd.AdType.ADMOB) {
                    pickedAd
                } else {
                    FxNativeAd(FxNativeAd.AdType.FX_EMPTY)
                }
            }
        }
    }

    /**
     * Returns FX_EMPTY while ads are disabled. Unlike pickAd, a missing list slot gives FX_NOTICE
     * here. With the unloaded defaults 15 and 15, draws 1 to 15 give RATING, 16 to 30 give SHARE,
     * and 31 to 100 reach the final branch. With the loaded defaults 10 and 90, draws 1 to 10 give
     * RATING and 11 to 100 give SHARE, so the final branch is never reached.
     */
    fun pickFallbackAd(isPlayerListAd: Boolean, needToNotice: Boolean): FxNativeAd {
        if (!adsEnabled) {
            return FxNativeAd(FxNativeAd.AdType.FX_EMPTY)
        }

        if (needToNotice) {
            try {
                val notice = loadNotice()
                if ((notice?.weight?.toInt() ?: 0) > 0) {
                    // Same precedence as in pickAd: the draw is compared with the weight or 0.
                    // Here adsEnabled was already checked at the top.
                    if ((1..100).random() <= notice?.weight?.toInt() ?: 0) {
                        return FxNativeAd(FxNativeAd.AdType.FX_NOTICE)
                    }
                }
            } catch (e: Exception) {
            }
        }

        val listAds = if (!isPlayerListAd) {
            homeAdList
        } else {
            playAdList
        } ?: return FxNativeAd(FxNativeAd.AdType.FX_NOTICE)

        val ratingWeight: Int
        val shareWeight: Int
        if (!listAds.isLoaded()) {
            ratingWeight = houseWeightB
            shareWeight = houseWeightC
        } else {
            ratingWeight = rcHouseWeightB
            shareWeight = rcHouseWeightC
        }

        val totalWeight = ratingWeight + shareWeight
        val target = (1..100).random()

        return if (target <= ratingWeight) {
            FxNativeAd(FxNativeAd.AdType.FX_RATING)
        } else if (target <= totalWeight) {
            FxNativeAd(FxNativeAd.AdType.FX_SHARE)
        } else {
            // beyond the weighted range: share or in-app purchase, or rating when the slot check holds
            if (NativeAdSlot.hasPurchaseToken) {
                FxNativeAd(FxNativeAd.AdType.FX_RATING)
            } else {
                val ready = ReplayApplication.isReady() && BillingManager.isPremium()
                if (ready) FxNativeAd(FxNativeAd.AdType.FX_SHARE) else FxNativeAd(FxNativeAd.AdType.FX_IAP)
            }
        }
    }

    fun loadNotice(): NoticeModel? {
        val sets = Preferences.getString(Preferences.KEY_NOTICE, null)
        return if (sets != null) Gson().fromJson(sets, NoticeModel::class.java) else null
    }

    /**
     * Draws from the big slot, not the list slot. It returns the slot's ad only when the slot
     * reports not loaded, and null on a purchase token, a missing slot or a swallowed exception.
     */
    fun nextNativeAd(isPlayerListAd: Boolean): FxNativeAd? {
        if (NativeAdSlot.hasPurchaseToken) return null
        val listAds = if (!isPlayerListAd) {
            homeAdBig
        } else {
            playAdBig
        } ?: return null

        var returnAd: FxNativeAd? = null
        try {
            if (!listAds.isLoaded()) {
                returnAd = listAds.getNativeAd()
            }
        } catch (_: Exception) {
        }
        return returnAd
    }

    fun postIndex(index: Int?) {
        currentIndex.postValue(index)
    }

    /**
     * postValue, so getCurrentPlayer and releaseCurrentPlayer see the new player only after the
     * main thread delivers it.
     */
    fun setCurrentPlayer(fxPlayer: FxPlayer?) {
        Logger.info("updated currentPlayer = $fxPlayer")
        currentPlayer.postValue(fxPlayer)
    }

    fun setAdsEnabled(v: Boolean) {
        adsEnabled = v
    }

    /**
     * Switches to the main thread because setValue is used, so this is safe to call from any
     * thread.
     */
    fun stopSyncProgress() {
        viewModelScope.launch(Dispatchers.Main) {
            loadingEvent.value = false
        }
    }

    fun getCurrentPlayer(): LiveData<FxPlayer> = currentPlayer

    /**
     * Launches on Dispatchers.IO, then switches to Dispatchers.Main to post updateEvent through
     * postSyncEvent.
     */
    fun deleteRoomContents(fullPathList: ArrayList<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            viewModelScope.launch(Dispatchers.Main) {
                postSyncEvent()
            }
        }
    }

    /**
     * These repository calls run as fire-and-forget IO coroutines; no result or completion is
     * reported back, and they are cancelled with the ViewModel.
     */
    fun deleteRoomUrlContent(fullPath: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteUrlContent(fullPath)
        }
    }

    fun renameRoomUrlContent(fullPath: String, newName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.renameUrlContent(fullPath, newName)
        }
    }

    fun updateFolderDb() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.updateFolders()
        }
    }

    fun cleanOtgCache(path: String?, secret: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.cleanOtgCache(path, secret)
        }
    }

    fun recoverSyncProgress() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.recoverSync()
        }
    }

    /**
     * Inserts on the caller's thread, one call per path in list order; duplicate paths are passed
     * through as they are.
     */
    fun insertFiles(filePaths: ArrayList<String>, isOtg: Boolean) {
        for (f in filePaths) {
            repository.insertFile(f, isOtg)
        }
    }

    fun getLoadEvent(): LiveData<Boolean> = loadEvent

    fun postLoadFlag(d: Boolean) {
        loadEvent.postValue(d)
    }

    fun postViewMode(mode: LoopType) {
        viewModeEvent.postValue(mode)
    }

    fun getViewMode(): LiveData<LoopType> = viewModeEvent

    fun postSortType(b: Boolean) {
        sortEvent.postValue(b)
    }

    fun getTitle(): LiveData<String> {
        return titleText
    }

    fun getSortFlag(): LiveData<Boolean> {
        return sortEvent
    }

    /**
     * Uses setValue, unlike the post* methods around it, so it must be called on the main thread.
     */
    fun postTitle(title: String) {
        titleText.value = title
    }

    fun getLoadingFlag(): LiveData<Boolean> = loadingFlag

    fun postLoadDone() {
        loadingFlag.postValue(false)
    }

    fun postLoadStart() {
        loadingFlag.postValue(true)
    }

    fun getPageEventA(): LiveData<Unit> = pageEventA

    fun postPageEventA() {
        pageEventA.postValue(Unit)
    }

    fun getPageEventC(): LiveData<Unit> = pageEventC

    /**
     * Writes pageEventC, which getPageEventC exposes; refreshRoomDB sends its refresh through
     * this.
     */
    fun postSyncTick() {
        pageEventC.postValue(Unit)
    }

    /**
     * Writes pageEventB, which is read through getTickEvent.
     */
    fun postSyncDone() {
        pageEventB.postValue(Unit)
    }

    fun getSyncFlag(): LiveData<Boolean> = syncEvent
    fun postMenuType(type: MainMenuSection) {
        menuTypeEvent.postValue(type)
    }

    fun getNavController() = navController

    /**
     * Writes volumeEvent, which getPreviewEvent exposes.
     */
    fun postSeek(d: Float) = volumeEvent.postValue(d)

    fun getSeekDuration(): LiveData<Long> = durationEvent

    fun postDuration(l: Long) {
        durationEvent.postValue(l)
    }

    fun getPreviewEvent(): LiveData<Float> = volumeEvent

    fun postStateTick() {
        pageEventD.postValue(Unit)
    }

    fun getStateTick(): LiveData<Unit> = pageEventD

    fun setNavController(navController: NavController?) {
        this.navController = navController
    }

    fun postSize(d: Int) {
        sizeEvent.postValue(d)
    }

    fun getSizeEvent(): LiveData<Int> = sizeEvent

    /**
     * Writes indexEvent, read through getIndexEvent; this is separate from currentIndex, which
     * postIndex writes.
     */
    fun postIndexEvent(i: Int) {
        indexEvent.postValue(i)
    }

    fun getHomeState(): LiveData<Boolean> = homeEvent

    fun postHomeState(d: Boolean) {
        homeEvent.postValue(d)
    }

    fun getTickEvent(): LiveData<Unit> = pageEventB

    fun getVideoEvent(): LiveData<VideoMetadata> = videoEvent

    fun postVideoEvent(video: VideoMetadata) {
        videoEvent.postValue(video)
    }

    /**
     * Starts the media scan with no last-scan check and without touching loadingEvent, and returns
     * true before the scan finishes.
     */
    fun startMediaScan(): Boolean {
        viewModelScope.launch(Dispatchers.IO) {
            repository.scanMedia()
        }
        return true
    }

    /**
     * The scan methods below share one rule, keyed on the repository's last-scan time. A negative
     * value sets loading to false and skips the scan. Zero means never scanned, so it scans.
     * Otherwise it scans only after more than 600000 ms. For example, last scan 1000000 and now
     * 1500000 give a diff of 500000, so it does nothing and leaves loadingEvent untouched. Each
     * method returns true at once.
     */
    fun startOutputScan(): Boolean {
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.getLastScanMillis()
            if (result < 0L) {
                loadingEvent.postValue(false)
            } else if (result == 0L) {
                loadingEvent.postValue(true)
                repository.scanOutputContents()
            } else {
                val current = System.currentTimeMillis()
                val diff = current - result
                if (diff > 600 * 1000L) { // 10 mins
                    loadingEvent.postValue(true)
                    repository.scanOutputContents()
                }
            }
        }
        return true
    }

    /**
     * Same rule as startOutputScan, running scanSdcard with true.
     */
    fun startLocalScan(): Boolean {
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.getLastScanMillis()
            if (result < 0L) {
                loadingEvent.postValue(false)
            } else if (result == 0L) {
                loadingEvent.postValue(true)
                repository.scanSdcard(true)
            } else {
                val current = System.currentTimeMillis()
                val diff = current - result
                if (diff > 600 * 1000L) { // 10 mins
                    loadingEvent.postValue(true)
                    repository.scanSdcard(true)
                }
            }
        }
        return true
    }

    /**
     * Same rule, running the full scan, with the last-scan time also logged.
     */
    fun startFullScan(): Boolean {
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.getLastScanMillis()
            if (result < 0L) {
                loadingEvent.postValue(false)
            } else if (result == 0L) {
                loadingEvent.postValue(true)
                repository.scanFull()
            } else {
                val current = System.currentTimeMillis()
                val diff = current - result
                Logger.debug("meta", "checkHomeMetaInsertTime res = $result")
                if (diff > 600 * 1000L) { // 10 mins
                    loadingEvent.postValue(true)
                    repository.scanFull()
                }
            }
        }
        return true
    }

    /**
     * Same rule, scanning the document folder.
     */
    fun startDocumentScan(): Boolean {
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.getLastScanMillis()
            if (result < 0L) {
                loadingEvent.postValue(false)
            } else if (result == 0L) {
                loadingEvent.postValue(true)
                repository.scanDocumentFolder()
            } else {
                val current = System.currentTimeMillis()
                val diff = current - result
                if (diff > 600 * 1000L) { // 10 mins
                    loadingEvent.postValue(true)
                    repository.scanDocumentFolder()
                }
            }
        }
        return true
    }

    /**
     * Same rule, scanning camera contents.
     */
    fun startCameraScan(): Boolean {
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.getLastScanMillis()
            if (result < 0L) {
                loadingEvent.postValue(false)
            } else if (result == 0L) {
                loadingEvent.postValue(true)
                repository.scanCameraContents()
            } else {
                val current = System.currentTimeMillis()
                val diff = current - result
                if (diff > 600 * 1000L) { // 10 mins
                    loadingEvent.postValue(true)
                    repository.scanCameraContents()
                }
            }
        }
        return true
    }

    /**
     * Same rule, running scanSdcard with false, the counterpart of startLocalScan.
     */
    fun startExternalScan(): Boolean {
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.getLastScanMillis()
            if (result < 0L) {
                loadingEvent.postValue(false)
            } else if (result == 0L) {
                loadingEvent.postValue(true)
                repository.scanSdcard(false)
            } else {
                val current = System.currentTimeMillis()
                val diff = current - result
                if (diff > 600 * 1000L) { // 10 mins
                    loadingEvent.postValue(true)
                    repository.scanSdcard(false)
                }
            }
        }
        return true
    }

    fun postScanState(state: PlaybackState.PlaybackStatus) {
        scanStateEvent.postValue(state)
    }

    fun getScanEvent(): LiveData<RangeProgress> {
        return progressEvent
    }

    fun getScanProgress(): LiveData<RangeProgress> = scanProgressEvent

    fun postScanProgress(progress: RangeProgress) {
        scanProgressEvent.postValue(progress)
    }

    fun getScanState(): LiveData<PlaybackState.PlaybackStatus> {
        return scanStateEvent
    }

    /**
     * Uses setValue, so it is main-thread only.
     */
    fun setScanActive(d: Boolean) {
        scanActive.value = d
    }

    fun getScanActive(): LiveData<Boolean> = scanActive

    fun postPlaybackFlag(p0: Boolean) {
        playbackEvent.postValue(p0)
    }

    fun getPlaybackEvent(): LiveData<Boolean> = playbackEvent

    fun postFitType(fitType: FxPlayer.FitMode) {
        fitTypeEventB.postValue(fitType)
    }

    fun getModeEvent(): LiveData<ViewKind> = modeEvent
    /**
     * Despite the name, this returns the AdCategory channel written by postAdCategory.
     */
    fun getFolderEvent(): LiveData<AdCategory> = adTypeEvent
    fun getNetworkTypeEvent(): LiveData<NetworkConfig.NetworkType> = networkTypeEvent

    fun postNetworkType(type: NetworkConfig.NetworkType) {
        networkTypeEvent.postValue(type)
    }

    fun getNetworkConfig(): LiveData<NetworkConfig> = networkConfig
    fun getMenuItemEvent(): LiveData<MenuAction> = menuItemEvent
    fun getStateEvent(): LiveData<Boolean> = stateEvent
    /**
     * Not an event: it pulls an ad straight from the exit slot, and gives null once releaseHomeAds
     * has run.
     */
    fun getRcEvent(): FxNativeAd? = if (homeAdExit == null) null else homeAdExit?.getNativeAd()

    fun postMenuItem(type: MenuAction) {
        menuItemEvent.postValue(type)
    }

    fun getIndexEvent(): LiveData<Int> = indexEvent
    fun getMenuEvent(): LiveData<PlayerOptionMenu> = menuEvent
    fun getRefreshEvent(): LiveData<Boolean> = refreshEvent
    fun getSelectedPaths(): LiveData<ArrayList<String>> = selectedPathsEvent
    fun getFolderPaths(): LiveData<ArrayList<String>> = folderPathsEvent
    fun getVideoMetadata(): LiveData<VideoMetadata> = videoMetadata
    fun getSelectedList(): LiveData<ArrayList<String>> = pendingPathsEvent

    fun postVideoMetadata(video: VideoMetadata) {
        videoMetadata.postValue(video)
    }

    fun postAdCategory(type: AdCategory) {
        adTypeEvent.postValue(type)
    }

    fun getFitEvent(): LiveData<FxPlayer.FitMode> = fitEvent

    fun postFitTypeB(fitType: FxPlayer.FitMode) {
        fitEvent.postValue(fitType)
    }

    fun getZoom(): LiveData<Float> {
        return zoomEvent
    }

    fun postZoom(f: Float) {
        zoomEvent.postValue(f)
    }

    fun postStateFlag(d: Boolean) {
        stateEvent.postValue(d)
    }

    fun getFitType(): LiveData<FxPlayer.FitMode> {
        return fitTypeEventB
    }

    fun getMenuTypeEvent(): LiveData<MainMenuSection> = menuTypeEvent

    fun postMenuItemB(request: MenuAction?) {
        menuItemEventB.postValue(request)
    }

    /**
     * Reads menuItemEventB, which postMenuItemB writes; this is separate from menuItemEvent.
     */
    fun getMenuItemFlow(): LiveData<MenuAction> = menuItemEventB

    fun postSelectedPaths(p0: ArrayList<String>?) {
        selectedPathsEvent.postValue(p0)
    }

    fun postPendingPaths(p0: ArrayList<String>?) {
        pendingPathsEvent.postValue(p0)
    }

    fun postFolderPaths(p0: ArrayList<String>?) {
        folderPathsEvent.postValue(p0)
    }

    /**
     * Writes progressEvent, read through getScanEvent; scanProgressEvent is a separate channel fed
     * by postScanProgress.
     */
    fun postProgressB(progress: RangeProgress) {
        progressEvent.postValue(progress)
    }

    fun postNetworkConfig(model: NetworkConfig) {
        networkConfig.postValue(model)
    }

    fun getFolderList(): LiveData<ArrayList<String>> = folderList

    fun postFolderList(item: ArrayList<String>?) {
        folderList.postValue(item)
    }

    /**
     * The callback runs on the Dispatchers.IO thread, not the main thread, so a caller must switch
     * threads before touching views.
     */
    fun changeFolder(folderPath: String, secret: Boolean, callback: (Long) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            callback(repository.changeFolderSecret(folderPath, secret))
        }
    }

    /**
     * As in changeFolder, the callback gets the repository's Long result on the IO thread.
     */
    fun moveFolderSecret(folderPath: String, secret: Boolean, callback: (Long) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            callback(repository.moveFolderSecret(folderPath, secret))
        }
    }

    fun postRefresh(d: Boolean) {
        refreshEvent.postValue(d)
    }

    /**
     * Rating, recommend and cast-subtitle requests each get their own one-shot channel, written by
     * the show* methods below.
     */
    private val ratingEvent = SingleLiveEvent<Boolean>()
    private val recommendEvent = SingleLiveEvent<Boolean>()
    private val castSubtitleEvent = SingleLiveEvent<Boolean>()

    /** Asks the screen to offer the store page for a rating. */
    fun showRating(fromSettings: Boolean) = ratingEvent.postValue(fromSettings)

    fun getRatingEvent(): LiveData<Boolean> = ratingEvent

    /** Asks the screen to offer sharing the app. */
    fun showRecommend(fromSettings: Boolean) = recommendEvent.postValue(fromSettings)

    fun getRecommendEvent(): LiveData<Boolean> = recommendEvent

    /** Asks the player screen for the subtitle settings of a cast session. */
    fun showCastSubtitleSetting() = castSubtitleEvent.postValue(true)

    fun getCastSubtitleEvent(): LiveData<Boolean> = castSubtitleEvent

    /**
     * Runs on the caller's thread with no dispatcher switch.
     */
    fun clearPlayHistory() = repository.clearHistory()

    /** The most recently played item, null once the history is gone; refresh asks the lists to reload. */
    fun setRecentMedia(media: VideoMetadata?, refresh: Boolean) {
        // A null media value is posted as it is, and videoMetadata keeps it for new observers.
        videoMetadata.postValue(media)
        if (refresh) postRefresh(true)
    }

    /** Scans the device storage again now, whatever the time of the last scan, then refreshes the lists. */
    fun refreshMediaList() = scanNow {
        // Inside the lambda, the receiver is the repository, so scanSdcard runs there. postRefresh
        // is posted on the IO thread once scanSdcard returns.
        scanSdcard(true)
        postRefresh(true)
    }

    /** Runs one of the repository's scans now, whatever the time of the last scan. */
    fun scanNow(scan: FileRepository.() -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // loadingEvent goes true before the scan begins; in this class, stopSyncProgress is
            // the method that sets it back to false.
            loadingEvent.postValue(true)
            // Invokes the lambda with the repository as its receiver, on Dispatchers.IO.
            repository.scan()
        }
    }

    fun postModeType(type: ViewKind) {
        modeEvent.postValue(type)
    }

    /**
     * The rename runs on Dispatchers.IO, and only after it returns does the refresh post from
     * Dispatchers.Main, so observers reload after the rename.
     */
    fun renameFile(originPath: String, renamePath: String, rename: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.renameFile(originPath, renamePath, rename)
            viewModelScope.launch(Dispatchers.Main) {
                postRefresh(true)
            }
        }
    }

    fun getUsbDevice(): LiveData<UsbDevice> = usbDevice

    fun postUsbDevice(device: UsbDevice?) {
        usbDevice.postValue(device)
    }

    /**
     * Writes progressInfo, which getProgressInfo exposes.
     */
    fun postUsbInfo(b: SessionResult?) {
        progressInfo.postValue(b)
    }

    fun getProgressInfo(): LiveData<SessionResult> = progressInfo

    /////////////////////////////// 文件与私密文件夹 ////////////////////////////


    // 文件夹密码
    val folderPasswordLiveData = MutableLiveData<String>()

    // 需要删除/重新解析的文件路径
    val editFileListLiveData = MutableLiveData<List<String>>()

    // 要移入私密文件夹的文件路径
    val folderPathsLiveData = MutableLiveData<List<String>>()

    val fileOperation = FileOperationLiveData()

    /**
     * 把文件夹中所有文件切换到私密/公开，回调处理的文件数量
     */
    fun changeFolderToSecretFiles(folderPath: String, secret: Boolean, onDone: (Long) -> Unit) {
        // Fetches the items whose secret flag is the opposite of the target, which are the ones to
        // flip. It renames them, sets the flag on each database row, then reports on the main
        // thread how many were found. For example, a folder with three public files and
        // secret=true gives onDone(3). The count is the number of items found, not a checked count
        // of files renamed.
        viewModelScope.launch(Dispatchers.IO) {
            val contents = repository.getContentsInFolder(folderPath, secret = !secret)

            var successCount = 0L
            val folderList = ArrayList<String>()
            for (content in contents) {
                folderList.add(content.fullPath)
                successCount++
            }

            // The callback passed here is empty, and the database updates on the next lines follow
            // straight after this call returns.
            FileUtils.renameAsync(folderList, {}, secret)

            // 更新数据库项的私密状态
            folderList.forEach { repository.setSecret(it, secret) }

            // 回调
            viewModelScope.launch(Dispatchers.Main) {
                onDone.invoke(successCount)
            }

        }
    }

    /**
     * 把文件夹中文件的路径发给私密文件夹
     */
    fun moveFolderToSecretFiles(folderPath: String, secret: Boolean) {
        // Does nothing unless secret is true. Otherwise it posts the full paths of the folder's
        // non-secret items to folderPathsLiveData, even when that list is empty.
        viewModelScope.launch(Dispatchers.IO) {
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
        // Skips empty paths. When deleteByFullPath returns an object, folderId and secret inside
        // run are that object's properties, passed on to deleteById. After the loop, refreshRoomDB
        // starts from the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            filePathList
                .filter { it.isNullOrEmpty().not() }
                .forEach {
                    repository.deleteByFullPath(it)?.run {
                        repository.deleteById(folderId, secret)
                    }
                }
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
            // filePath is a non-null String, so this check only catches the empty string.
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
        // Waits 100 ms on Dispatchers.IO, then posts pageEventC through postSyncTick.
        viewModelScope.launch(Dispatchers.IO) {
            delay(100)
            postSyncTick()
        }
    }

    /////////////////////////////// 定时器 ////////////////////////////


    // 定时器时长
    private val _timerLiveData = MutableLiveData<Long>(0)
    /**
     * Read-only view of the sleep-timer length in milliseconds; it starts at 0 and applySleepTimer
     * sets it.
     */
    val timerLiveData: LiveData<Long> get() = _timerLiveData

    // 定时器Job
    var sleepTimerJob: Job? = null

    // 定时器选择
    var sleepTimerOption: SleepTimerOption = SleepTimerOption.TIMER_NONE

    // 是否定时器正在同步数据库？
    val timerSyncOption = AtomicBoolean(false)


    // 假如在viewModel的生命周期中使用定时器，
    // 当ViewModel的生命周期结束了，定时器也结束了
    fun applySleepTimer(option: SleepTimerOption) {
        // Re-selecting the current option does nothing. This also ends the resetSleepTimer recursion,
        // because TIMER_NONE then matches.
        if (option == sleepTimerOption) return
        // The option is stored before the old job is cancelled, so sleepTimerOption already holds
        // the new choice while the rest of the setup runs.
        sleepTimerOption = option

        timerSyncOption.set(false)
        sleepTimerJob?.run {
            cancel()
            sleepTimerJob = null
        }
        // The period is added to currentTimeMillis, so it is in milliseconds; a period of 0 or
        // less takes the reset path below.
        val timePeriod = option.timePeriod

        val startTime = System.currentTimeMillis()
        val endTime = startTime + timePeriod
        if (endTime <= startTime) {
            _timerLiveData.value = 0L
            resetSleepTimer()
            return
        }

        startSleepTimerJob(endTime)
        // Uses setValue, so applySleepTimer must run on the main thread.
        _timerLiveData.value = timePeriod
    }

    // 每秒发送一次剩余时间，直到结束时间
    fun startSleepTimerJob(endTime: Long) {
        // Posts a TimerEvent with the remaining and end times, waits one second, and stops once
        // the remaining time posted is 0 or less. An end 3 s away gives posts of about 3000, 2000,
        // 1000 and 0 or a little below, then one last second of delay. Finishing resets neither
        // sleepTimerOption nor _timerLiveData.
        sleepTimerJob = viewModelScope.launch(Dispatchers.Default) {
            while (true) {
                val currentTime = System.currentTimeMillis()
                val remainingTime = endTime - currentTime

                EventBus.getDefault().post(TimerEvent(remainingTime, endTime))
                delay(1000)
                if (remainingTime <= 0) {
                    break
                }
            }
        }
    }

    /**
     * Goes through applySleepTimer with TIMER_NONE; if TIMER_NONE is already selected, the
     * equality check makes this a no-op.
     */
    fun resetSleepTimer() {
        applySleepTimer(SleepTimerOption.TIMER_NONE)
    }

    companion object
} /////////////////////////// END ////////////////////////////////////////////
