/*
 * Robolectric tests that inflate data-binding row and dialog layouts and check the bound views and
 * click callbacks. Each row test sets the binding's variables and calls executePendingBindings to
 * push them into the views. It then reads view text or performs clicks and compares the arguments
 * the listener recorded. The dialog test inflates each layout by id through DataBindingUtil and
 * checks the binding's class against the expected type.
 */
package app.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.actions.NetworkItemClickListener
import app.device.ContentClickHandler
import app.media.db.DeviceFolder
import app.media.db.NetworkServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.renlera.allformat.player.R
import com.google.android.material.R as MaterialR

/**
 * List rows inflated the way the adapters do it: the binding's inflate goes through DataBindingUtil
 * and the app's mapper, which finds the row's views by id and by binding tag.
 */
@RunWith(RobolectricTestRunner::class)
class ListRowBindingTest {
    /**
     * Material widgets need a MaterialComponents theme in their context to inflate.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), MaterialR.style.Theme_MaterialComponents_DayNight_NoActionBar)
    private val inflater = LayoutInflater.from(context)
    /**
     * Used only for layout params; attachToParent is false in every inflate, so the views stay
     * detached.
     */
    private val parent = FrameLayout(context)

    @Test
    fun serverRowShowsTheServerAndReportsItsClick() {
        val clicks = mutableListOf<Pair<NetworkServer?, Boolean>>()
        val server = NetworkServer(serverTitle = "Living room", serverType = "SMB")
        val binding = ListItemRecentServerBinding.inflate(inflater, parent, false)
        binding.serverItem = server
        binding.serverStatus = NetworkItemClickListener { s, long -> clicks.add(s to long) }
        // Bindings otherwise apply only on a later frame, and the text assertions would read
        // unbound views.
        binding.executePendingBindings()

        // Both texts are views the mapper found by their binding tags.
        assertEquals("Living room", binding.titleText.text.toString())
        assertEquals("SMB", binding.subtitleText.text.toString())
        // getBinding looks the binding up from its root view, so it must be the same object
        // inflate returned.
        assertSame(binding, DataBindingUtil.getBinding(binding.root))
        binding.root.performClick()
        // A plain click reports the bound server with false as the second argument.
        assertEquals(listOf<Pair<NetworkServer?, Boolean>>(server to false), clicks)
    }

    @Test
    fun addServerButtonIsFoundByItsTag() {
        val clicked = mutableListOf<NetworkServer?>()
        val binding = ListItemServerEmptyBinding.inflate(inflater, parent, false)
        // Bound with no server, so the button's click passes null through.
        binding.serverItem = null
        binding.viewModel = NetworkItemClickListener { s, _ -> clicked.add(s) }
        binding.executePendingBindings()

        binding.actionButton.performClick()
        assertEquals(listOf<NetworkServer?>(null), clicked)
    }

    @Test
    fun dialogsInflatedByLayoutGetTheBindingTypeTheirScreensDeclare() {
        val expected = mapOf(
            R.layout.fragment_option_bright to FragmentOptionBrightnessBinding::class.java,
            R.layout.fragment_option_volume to FragmentOptionVolumeBinding::class.java,
            R.layout.modal_network_select_sheet to BottomSheetSourceBase::class.java,
            R.layout.modal_content_more_sheer to ContentMoreSheetBinding::class.java,
            R.layout.modal_fb_debug_sheet to AbstractBottomSheetBinding::class.java,
            R.layout.modal_video_more_sheet to MoreMenuBindingBase::class.java,
            R.layout.fragment_progress_alert to ProgressDialogBinding::class.java,
            R.layout.dialog_dl_folder to AddFolderDialogBase::class.java,
            R.layout.dialog_dl_guide to DownloadGuideBase::class.java,
            R.layout.fragment_stream_complete to FragmentStreamCompleteBinding::class.java,
        )
        // A mismatch fails with the layout's resource entry name as the message, naming the layout
        // at fault.
        for ((layout, type) in expected) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, parent, false)
            assertTrue(context.resources.getResourceEntryName(layout), type.isInstance(binding))
        }
    }

    @Test
    fun folderSetAsPropertyReachesTheRow() {
        val opened = mutableListOf<Pair<String, Boolean>>()
        val binding = FolderItemBinding.inflate(inflater, parent, false)
        binding.folder = DeviceFolder(name = "Camera")
        binding.actions = ContentClickHandler { folder, select -> opened.add(folder.name to select) }
        binding.executePendingBindings()
        // The folder's name is shown in the view called count.
        assertEquals("Camera", binding.count.text.toString())

        // Setting a new folder and rebinding must replace the text, not keep the first value.
        binding.folder = DeviceFolder(name = "Movies")
        binding.executePendingBindings()
        assertEquals("Movies", binding.count.text.toString())
        // The click passes the current folder and true, so only "Movies" is recorded.
        binding.selectIcon.performClick()
        assertEquals(listOf("Movies" to true), opened)
    }
}
