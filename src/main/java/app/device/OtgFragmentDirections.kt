/*
 * Builds navigation directions from the Otg screen to the file screen, packing a folder and a
 * secret flag into the argument bundle under fixed string keys.
 */
package app.device

import android.os.Bundle
import androidx.navigation.NavDirections
import tv.renlera.allformat.player.R

class OtgFragmentDirections {
    data class ActionDeviceOtgFragmentToFileFragment(
        val folder: String,
        val isSecret: Boolean
    ) : NavDirections {
        override fun getActionId() = R.id.action_deviceOtgFragment_to_fileFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // These are the same two keys the device screen's directions use.
            result.putString("folder", this.folder)
            result.putBoolean("isSecret", this.isSecret)
            return result
        }
    }

    companion object {
        fun actionDeviceOtgFragmentToFileFragment(folder: String, isSecret: Boolean): NavDirections =
            ActionDeviceOtgFragmentToFileFragment(folder, isSecret)
    }
}
