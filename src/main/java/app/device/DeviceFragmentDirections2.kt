/*
 * Builds navigation directions from the device screen to the file screen, packing a folder and a
 * secret flag into the argument bundle under fixed string keys.
 */
package app.device

import android.os.Bundle
import androidx.navigation.NavDirections
import tv.renlera.allformat.player.R

class DeviceFragmentDirections2 {
    data class ActionDeviceFragmentToFileFragment(
        val folder: String,
        val isSecret: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_deviceFragment_to_fileFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Each call makes a fresh Bundle, so returned arguments are never shared between
            // calls.
            result.putString("folder", this.folder)
            result.putBoolean("isSecret", this.isSecret)
            return result
        }
    }

    companion object {
        fun actionDeviceFragmentToFileFragment(folder: String, isSecret: Boolean): NavDirections =
            ActionDeviceFragmentToFileFragment(folder, isSecret)
    }
}
