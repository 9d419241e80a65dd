package tv.renlera.fplayer.view.component

import android.content.Context
import android.util.AttributeSet
import tv.renlera.fplayer.model.PlayerOptionMenu

/** The button of the player top bar that opens the player's options. */
class OptionButton(context: Context, attrs: AttributeSet?) : PlayerUiButton(context, attrs, { it.optionMenuRequests.onNext(PlayerOptionMenu.QC_MORE) })
