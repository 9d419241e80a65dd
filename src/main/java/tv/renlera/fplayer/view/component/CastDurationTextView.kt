package tv.renlera.fplayer.view.component

import android.content.Context
import android.util.AttributeSet

/** The duration shown while casting. */
class CastDurationTextView(context: Context, attrs: AttributeSet?) : DurationTextView(context, attrs)
