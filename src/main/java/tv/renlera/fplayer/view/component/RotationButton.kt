package tv.renlera.fplayer.view.component

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The button of the player centre controls that turns the screen between landscape and portrait. */
class RotationButton(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    init {
        setOnClickListener {
            (context as? Activity)?.apply {
                requestedOrientation = if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
        }
    }
}
