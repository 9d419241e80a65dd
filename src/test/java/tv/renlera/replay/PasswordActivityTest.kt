/*
 * Drives the pin screen under Robolectric by clicking its keypad views one at a time, then checks
 * what it stores, shows and returns. The first test types a wrong pin and then a right one against
 * a stored pin. The second starts in modify mode, where a current pin, a new pin and its
 * confirmation are entered in turn.
 */
package tv.renlera.replay

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.settings.labels.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.renlera.allformat.player.R

@RunWith(RobolectricTestRunner::class)
class PasswordActivityTest {

    /** ButterKnife takes one click per main-loop turn, as a finger would give. */
    private fun PasswordActivity.press(vararg keys: Int) = keys.forEach {
        findViewById<android.view.View>(it)!!.performClick()
        // Idling after each click runs what that click posted, so the next id in the vararg
        // reaches its handler.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun storedPinOpensTheFolderAndAWrongOneDoesNot() {
        Preferences.putString(Preferences.PASSWORD_KEY, "1234")
        val activity = Robolectric.buildActivity(PasswordActivity::class.java).setup().get()

        // 1243 has four digits but not the stored order, so the entry is cleared and the error
        // text is shown.
        activity.press(R.id.num_1, R.id.num_2, R.id.num_4, R.id.num_3)
        assertFalse(activity.isFinishing)
        assertEquals("", activity.enteredPassword)
        assertEquals(activity.getString(R.string.password_err_msg), activity.tvMsg.text.toString())

        // The delete key drops the 9, so the keys 1, 2, 9, del, 3, 4 end as 1234.
        activity.press(R.id.num_1, R.id.num_2, R.id.num_9, R.id.num_del, R.id.num_3, R.id.num_4)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun modifyModeChecksTheCurrentPinThenStoresTheNewOneOnlyWhenConfirmed() {
        val intent = Intent().putExtra("isModifyMode", true)
        val activity = Robolectric.buildActivity(PasswordActivity::class.java, intent).setup().get()

        // 0000 passes as the current pin here; 5555 followed by 5556 is a confirmation that does
        // not match.
        activity.press(R.id.num_0, R.id.num_0, R.id.num_0, R.id.num_0)
        activity.press(R.id.num_5, R.id.num_5, R.id.num_5, R.id.num_5)
        activity.press(R.id.num_5, R.id.num_5, R.id.num_5, R.id.num_6)
        // Because the default is also 0000, this holds whether the key is unset or still 0000;
        // either way, 5555 was not saved.
        assertEquals("0000", Preferences.getString(Preferences.PASSWORD_KEY, "0000"))
        assertFalse(activity.isFinishing)

        // After the mismatch the screen takes a new pin again, without asking for the current one.
        activity.press(R.id.num_7, R.id.num_7, R.id.num_7, R.id.num_7)
        activity.press(R.id.num_7, R.id.num_7, R.id.num_7, R.id.num_7)
        assertEquals("7777", Preferences.getString(Preferences.PASSWORD_KEY, "0000"))
        assertTrue(activity.isFinishing)
    }
}
