/*
 * Fades a view in and out as YouTube player state changes, and hides it automatically after a
 * delay while video plays. onStateChange first records whether playback is running and whether the
 * player is ready, then shows the view or schedules its hiding. animateAlpha is the only place
 * that sets isVisible, queues or cancels the delayed hide on the view's handler, and runs the
 * fade. It does nothing until the player has reported playing, paused or cued.
 */
package app.youtube

import android.animation.Animator
import android.view.View
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener

class AutoHideController(val targetView: View) : YouTubePlayerListener {
    private var isPlaying = false
    private var isPlayerReady = false
    private var isDisposed = false
    private var isVisible = true
    /**
     * Posted to the view's handler; when it runs it fades the view out through the normal path.
     */
    private var hideRunnable: Runnable = Runnable { animateAlpha(0f) }

    var fadeDurationMs: Long = 300L
    var hideDelayMs: Long = 3000L

    override fun onReady(youTubePlayer: YouTubePlayer) {
        // No action needed
    }

    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
        // No action needed
    }

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        // No action needed
    }

    /**
     * The handler is null while the view is detached, so no hide is queued or cancelled then.
     */
    private fun animateAlpha(alpha: Float) {
        if (!isPlayerReady || isDisposed) return

        // The flag is set when the fade starts, not when it ends, so toggleVisibility sees the
        // target state.
        isVisible = alpha != 0f

        // Showing the view during playback queues a hide after hideDelayMs. Hiding it, or showing
        // it while not playing, cancels any queued hide.
        if (alpha == 1f && isPlaying) {
            targetView.handler?.postDelayed(hideRunnable, hideDelayMs)
        } else {
            targetView.handler?.removeCallbacks(hideRunnable)
        }

        targetView.animate()
            .alpha(alpha)
            .setDuration(fadeDurationMs)
            .setListener(object : Animator.AnimatorListener {
                // VISIBLE is set at the start of a fade-in so the rising alpha can be seen.
                override fun onAnimationStart(animator: Animator) {
                    if (alpha == 1f) {
                        targetView.visibility = View.VISIBLE
                    }
                }

                // GONE is set only after a fade-out completes, so the fade itself stays visible.
                override fun onAnimationEnd(animator: Animator) {
                    if (alpha == 0f) {
                        targetView.visibility = View.GONE
                    }
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
            .start()
    }

    /**
     * Only PLAYING sets the flag, and only PAUSED or ENDED clear it. Other states keep the last
     * value.
     */
    private fun updatePlayingState(state: PlayerConstants.PlayerState) {
        when (state) {
            PlayerConstants.PlayerState.PLAYING -> isPlaying = true
            PlayerConstants.PlayerState.PAUSED, PlayerConstants.PlayerState.ENDED -> isPlaying = false
            else -> {}
        }
    }

    /**
     * The playing flag is updated first. For example, on ENDED isPlaying is already false, so
     * showing the view queues no hide.
     */
    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        updatePlayingState(state)

        when (state) {
            // These states mark the player ready without changing alpha. PLAYING queues the hide,
            // while PAUSED and VIDEO_CUED cancel it.
            PlayerConstants.PlayerState.PLAYING, PlayerConstants.PlayerState.PAUSED, PlayerConstants.PlayerState.VIDEO_CUED -> {
                isPlayerReady = true
                if (state == PlayerConstants.PlayerState.PLAYING) {
                    targetView.handler?.postDelayed(hideRunnable, hideDelayMs)
                } else {
                    targetView.handler?.removeCallbacks(hideRunnable)
                }
            }
            PlayerConstants.PlayerState.BUFFERING, PlayerConstants.PlayerState.UNSTARTED -> {
                // The view is shown here only if the player was still ready. After this, calls are
                // ignored until playing, paused or cued arrives.
                animateAlpha(1f)
                isPlayerReady = false
            }
            PlayerConstants.PlayerState.ENDED -> animateAlpha(1f)
            PlayerConstants.PlayerState.UNKNOWN -> animateAlpha(1f)
            else -> {}
        }
    }

    override fun onApiChange(youTubePlayer: YouTubePlayer) {
        // No action needed
    }

    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
        // No action needed
    }

    override fun onPlaybackQualityChange(youTubePlayer: YouTubePlayer, playbackQuality: PlayerConstants.PlaybackQuality) {
        // No action needed
    }

    override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {
        // No action needed
    }

    override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: PlayerConstants.PlaybackRate) {
        // No action needed
    }

    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
        // No action needed
    }

    /**
     * A tap during a fade-out reverses it, because isVisible already reads false.
     */
    fun toggleVisibility() {
        animateAlpha(if (isVisible) 0f else 1f)
    }

    companion object
}
