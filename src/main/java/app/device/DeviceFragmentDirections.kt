/*
 * Builds the navigation action from the device folder screen to the file screen, packing the
 * folder path and secret flag into a Bundle under the keys "folder" and "isSecret".
 */
package app.device

import android.os.Bundle
import androidx.navigation.NavDirections
import tv.renlera.allformat.player.R

class DeviceFragmentDirections private constructor() {
    data class ActionDeviceAllFragmentToFileFragment(val folder: String, val isSecret: Boolean) : NavDirections {
        override fun getActionId(): Int = R.id.action_deviceAllFragment_to_fileFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("folder", this.folder)
                result.putBoolean("isSecret", this.isSecret)
                return result
            }
    }

    companion object {
        /**
         * The only way to get this action; the private constructor keeps the outer class itself
         * from being created.
         */
        fun toFileFragment(folder: String, isSecret: Boolean): NavDirections = ActionDeviceAllFragmentToFileFragment(folder, isSecret)
    }
}
