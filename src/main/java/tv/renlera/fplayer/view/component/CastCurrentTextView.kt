package tv.renlera.fplayer.view.component

import android.content.Context
import android.util.AttributeSet

/** The playback position shown while casting. */
class CastCurrentTextView(context: Context, attrs: AttributeSet?) : CurrentTextView(context, attrs)
