/*
 * Builds a snapshot of display strings for the current player state when an instance is
 * constructed. Brightness and volume come from the Activity's window and audio service, and the
 * rest comes from the PlayerStateStore and its player. Each value is computed once in declaration
 * order and never refreshed, so a new instance is needed for current values. Brightness and volume
 * fall back to empty strings when the context is not an Activity or a read throws. fitLabel is in
 * the companion object, so it can be called without an instance.
 */
package playerui

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import app.fileutil.FileConverter
import app.fileutil.SubtitleText
import app.gesture.PlayerStateStore
import app.player.FxPlayer.FitMode
import app.shared.MediaScanner
import java.util.Locale
import tv.renlera.allformat.player.R
import tv.renlera.medialibrary.FFSurfaceView

/**
 * 플레이어 상태 항목별 표시 문자열.
 */
class PlayerStatus(context: Context, uiCtx: PlayerStateStore) {
    // 밝기: Activity window attributes에서 읽음
    val brightness: String = run {
        // A brightness of 0.5f gives 50 and then "50 %". A missing window or the default of -1f
        // gives a negative percent, which becomes an empty string.
        val percent = try {
            ((context as? Activity)?.window?.attributes?.screenBrightness ?: -1f).let {
                (it * 100).toInt()
            }
        } catch (e: Exception) {
            -1
        }
        if (percent >= 0) "$percent %" else ""
    }

    // 볼륨/뮤트: AudioManager에서 읽음
    val volume: String
    val mute: String

    init {
        // Null when the context is not an Activity or the service lookup throws; volume and mute
        // then both become empty.
        val audioMgr = try {
            (context as? Activity)?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        } catch (e: Exception) {
            null
        }
        volume = audioMgr?.let {
            // The music stream level is taken as a share of its maximum and truncated, so level 7
            // of 15 gives 46.67, which shows as "46 %".
            try {
                "${(it.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / it.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 100).toInt()} %"
            } catch (e: Exception) {
                ""
            }
        } ?: ""
        mute = if (audioMgr?.isStreamMute(AudioManager.STREAM_MUSIC) == true) "mute" else ""
    }

    /**
     * Any render mode other than NORMAL is labelled "mirror".
     */
    val mirrorMode = if (uiCtx.renderMode.value == FFSurfaceView.RenderMode.NORMAL) "" else "mirror"
    val ratioLabel = fitLabel(context, uiCtx.screenFitType.value)
    val playbackRate = "${uiCtx.speed.value}x"

    val repeatLabel     = if (uiCtx.repeatModeUi.value) context.getString(R.string.option_active_state) else ""
    val audioModeLabel  = if (uiCtx.isAudioMode.value)  context.getString(R.string.option_active_state) else ""

    val audioTrackLabel: String = run {
        val idx = uiCtx.player.audioTrack
        val lang = uiCtx.player.getAudioTrackName(idx)
        // The track name is looked up before the index is checked. Index 1 with name "eng" gives
        // "#1 [ENG]", a blank name gives "#1", and a negative index shows the no-audio-tracks
        // text.
        if (idx >= 0) {
            if (lang.isNullOrEmpty()) "#$idx" else "#$idx [${lang.uppercase(Locale.getDefault())}]"
        } else {
            context.getString(R.string.option_no_audio_tracks)
        }
    }
    val subtitleLabel: String = if (uiCtx.player.hasSubtitles()) {
        // A convertible subtitle path shows the title of the converted text, and any other path
        // shows its file name. A null path falls back to the no-subtitles text.
        val filename = uiCtx.player.subtitlePath?.let {
            if (FileConverter.canConvert(it)) SubtitleText.titleOf(FileConverter.convert(it)) else MediaScanner.getFileName(it)
        }
        filename ?: context.getString(R.string.option_no_subtitles)
    } else {
        context.getString(R.string.option_no_subtitles)
    }

    companion object {
        /**
         * The when is exhaustive over FitMode, so adding a mode requires a new branch here.
         */
        fun fitLabel(context: Context, mode: FitMode): String = when (mode) {
            FitMode.CROP -> context.getString(R.string.pl_screen_ratio_crop)
            FitMode.NORMAL -> context.getString(R.string.pl_screen_ratio_normal)
            FitMode.FORCE  -> context.getString(R.string.pl_screen_ratio_force)
            FitMode.FULL   -> context.getString(R.string.pl_screen_ratio_full)
            FitMode.R21_9  -> context.getString(R.string.setting_enum_r21_9)
            FitMode.R16_9  -> context.getString(R.string.setting_enum_r16_9)
            FitMode.R4_3   -> context.getString(R.string.setting_enum_r4_3)
            FitMode.R1_1   -> context.getString(R.string.setting_enum_r1_1)
        }
    }
}
