package app.youtube

import android.animation.Animator
import android.view.View
import q7.e_2
import r7.d

class AutoHideController(val targetView: View) : d {
    private var isPlaying = false
    private var isPlayerReady = false
    private var isDisposed = false
    private var isVisible = true
    /**
     * A single Runnable instance is kept so that removeCallbacks can cancel a hide that was
     * already posted.
     */
    private var hideRunnable: Runnable = Runnable { animateAlpha(0f) }

    var fadeDurationMs: Long = 300L
    var hideDelayMs: Long = 3000L

    override fun m(youTubePlayer: e_2) {
        // No action needed
    }

    override fun g(youTubePlayer: e_2, duration: Float) {
        // No action needed
    }

    override fun b(youTubePlayer: e_2, second: Float) {
        // No action needed
    }

    private fun animateAlpha(alpha: Float) {
        // Fades are ignored until the player reports a ready state.
        if (!isPlayerReady || isDisposed) return

        // isVisible follows the target alpha, not the finished animation, so toggling mid-fade
        // reverses the fade.
        isVisible = alpha != 0f

        // Showing while playing schedules an auto-hide after hideDelayMs; every other change
        // cancels a pending hide.
        if (alpha == 1f && isPlaying) {
            targetView.handler?.postDelayed(hideRunnable, hideDelayMs)
        } else {
            targetView.handler?.removeCallbacks(hideRunnable)
        }

        targetView.animate()
            .alpha(alpha)
            .setDuration(fadeDurationMs)
            .setListener(object : Animator.AnimatorListener {
                // The view becomes VISIBLE when a fade-in starts and GONE only after a fade-out
                // ends, so both fades stay visible.
                override fun onAnimationStart(animator: Animator) {
                    if (alpha == 1f) {
                        targetView.visibility = View.VISIBLE
                    }
                }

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
     * States not listed here keep the previous isPlaying value.
     */
    private fun updatePlayingState(state: q7.d) {
        when (state) {
            q7.d.PLAYING -> isPlaying = true
            q7.d.PAUSED, q7.d.ENDED -> isPlaying = false
            else -> {}
        }
    }

    override fun r(youTubePlayer: e_2, state: q7.d) {
        updatePlayingState(state)

        when (state) {
            q7.d.PLAYING, q7.d.PAUSED, q7.d.VIDEO_CUED -> {
                isPlayerReady = true
                if (state == q7.d.PLAYING) {
                    targetView.handler?.postDelayed(hideRunnable, hideDelayMs)
                } else {
                    targetView.handler?.removeCallbacks(hideRunnable)
                }
            }
            // The view is shown before isPlayerReady is cleared; in the reverse order,
            // animateAlpha would return early and do nothing.
            q7.d.BUFFERING, q7.d.UNSTARTED -> {
                animateAlpha(1f)
                isPlayerReady = false
            }
            // isPlaying is already false here, so the shown view stays up with no auto-hide.
            q7.d.ENDED -> animateAlpha(1f)
            q7.d.UNKNOWN -> animateAlpha(1f)
            else -> {}
        }
    }

    override fun j(youTubePlayer: e_2) {
        // No action needed
    }

    override fun f(youTubePlayer: e_2, error: q7.c_2) {
        // No action needed
    }

    override fun k(youTubePlayer: e_2, playbackQuality: q7.a_2) {
        // No action needed
    }

    override fun q(youTubePlayer: e_2, loadedFraction: Float) {
        // No action needed
    }

    override fun h(youTubePlayer: e_2, playbackRate: q7.b) {
        // No action needed
    }

    override fun i(youTubePlayer: e_2, videoId: String) {
        // No action needed
    }

    fun toggleVisibility() {
        animateAlpha(if (isVisible) 0f else 1f)
    }

    companion object
}
