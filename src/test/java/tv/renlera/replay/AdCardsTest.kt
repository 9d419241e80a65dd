/*
 * Drives the app's house ad cards through the main activity: which card kinds the model picks when
 * ads are on, how a purchase token turns them off, where each card's tap leads, and how the side
 * menu opens the purchase screen. Picks are read straight from the activity's view model. Taps go
 * through the listener the device list adapter holds, and their outcome is read from Robolectric's
 * record of dialogs and started activities once the main looper is idled.
 */
package tv.renlera.replay

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.ads.PurchasePrefs
import app.device.DeviceListAdapter
import app.replay.files.FileListAdapter
import app.settings.labels.Preferences
import app.shared.ScreenshotSaver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import tv.renlera.allformat.player.R
import tv.renlera.fplayer.model.FxNativeAd
import tv.renlera.fplayer.model.FxNativeAd.AdType

class AdCardsTest : LibraryTest() {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun withAdsOnPickAdDrawsEachCardKindAndAPurchaseTokenNoneNorTheWatermark() {
        Preferences.setBoolean(Preferences.ADS_ENABLED, true)
        Preferences.putString(Preferences.KEY_NATIVE_WEIGHT, "0,40,30,30")
        // The notice carries its own nonzero weight here, so the notice card can be drawn
        // alongside the kinds the native weight setting allows.
        Preferences.putString(Preferences.KEY_NOTICE, """{"weight":"25","desc":"News"}""")
        val model = start().model
        // Picks stay empty until the model has its ad slot ready, so sampling starts only after
        // the first non-empty pick.
        waitFor("the list's ad slot") { model.pickAd(false, false).adType != AdType.FX_EMPTY }
        val kinds = setOf(AdType.FX_NOTICE, AdType.FX_IAP, AdType.FX_RATING, AdType.FX_SHARE)
        // With 300 draws, a missed kind is very unlikely, and the set must equal exactly these
        // four, so no other kind may turn up in any draw.
        assertEquals(kinds, (1..300).map { model.pickAd(false, false).adType }.toSet())

        // Once a purchase token is set, every one of 100 picks is empty and no native ad is handed
        // out.
        PurchasePrefs.purchaseToken = "token"
        assertEquals(setOf(AdType.FX_EMPTY), (1..100).map { model.pickAd(false, false).adType }.toSet())
        assertNull(model.nextNativeAd(false))
        // The test runs with native graphics, so the saved screenshot can be decoded and compared
        // with the blue bitmap pixel for pixel.
        val shot = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        val saved = app.contentResolver.openInputStream(Uri.parse("content://media" + ScreenshotSaver.saveBitmap(shot, true)))
        assertTrue(BitmapFactory.decodeStream(saved).sameAs(shot))
    }

    @Test
    fun eachCardKindsTapReachesItsRoute() {
        // The notice weight is zero here, yet a bound notice card still opens its dialog; the
        // escaped line break in the JSON arrives as a real line break in the message checked
        // below.
        Preferences.putString(Preferences.KEY_NOTICE, """{"weight":"0","desc":"Version 2\\nis out"}""")
        video("Videos/Trips", "beach.mp4")
        val activity = start()
        waitFor("the folders") { activity.shown(R.id.deviceList, listOf("Trips")).isNotEmpty() }
        // The listener the device list got from the main screen, on the card holder the lists use.
        val listener = (activity.list(R.id.deviceList).adapter as DeviceListAdapter).adClickListener
        // Binds a fresh header holder from the device list to a card of the given kind with the
        // main screen's listener, clicks its root, then idles the looper so the dialog or started
        // activity exists before the checks.
        fun tapCard(kind: AdType) {
            FileListAdapter.ListHouseHeaderHolder.from(activity.list(R.id.deviceList)).apply { bind(FxNativeAd(kind), listener) }
                .houseRoot.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Each tap shows a new dialog, so the latest one belongs to the card just tapped.
        fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

        tapCard(AdType.FX_NOTICE)
        assertEquals("Version 2\nis out", dialog().findViewById<TextView>(R.id.notice_message)!!.text.toString())
        tapCard(AdType.FX_SHARE)
        // The share card first asks in a dialog; only its positive button starts the chooser.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
        tapCard(AdType.FX_RATING)
        // The rating card opens the store page for the app's own package name.
        assertEquals("market://details?id=${app.packageName}", shadowOf(activity).nextStartedActivity.dataString)
        // No list draws the purchase card; the same listener opens the purchase screen.
        listener.onAdClick(AdType.FX_IAP)
        assertEquals(IapActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theSideMenuRowOpensThePurchaseScreenWhichShowsItsRetryGroupWhileBillingIsNotReady() {
        val activity = start()
        // The side menu row only starts an activity; the purchase screen is then built by hand
        // from the recorded intent.
        activity.click(R.id.sd_group_iap)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(IapActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(IapActivity::class.java, intent).setup().get()
        fun v(id: Int) = screen.findViewById<View>(id)!!
        // Billing is not ready under the test, so after retry the retry group stays visible and
        // the purchase group stays gone.
        v(R.id.iap_retry_button).performClick()
        assertEquals(View.VISIBLE, v(R.id.iap_retry_view_group).visibility)
        assertEquals(View.GONE, v(R.id.iap_purchase_view_group).visibility)
    }
}
