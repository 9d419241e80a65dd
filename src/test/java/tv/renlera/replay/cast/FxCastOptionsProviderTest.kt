/*
 * Checks that the cast options can be built under Robolectric, and that CastImagePicker chooses an
 * image for each hint type. pick puts the given images into a MediaMetadata in order and asks the
 * picker with a 100×100 hint of that type.
 */
package tv.renlera.replay.cast

import android.net.Uri
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.media.ImageHints
import com.google.android.gms.common.images.WebImage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FxCastOptionsProviderTest {
    private val poster = WebImage(Uri.parse("http://localhost/poster.png"))
    private val backdrop = WebImage(Uri.parse("http://localhost/backdrop.png"))

    private fun pick(type: Int, vararg images: WebImage) = FxCastOptionsProvider.CastImagePicker()
        .onPickImage(MediaMetadata().apply { images.forEach { addImage(it) } }, ImageHints(type, 100, 100))

    @Test
    fun eachPlaceOfTheCastScreenGetsItsPicture() {
        assertNotNull(FxCastOptionsProvider().getCastOptions(RuntimeEnvironment.getApplication()))
        // With two images, type 1 gets the second and type 2 gets the first. Type 1 with only one
        // image falls back to it. Type 0, or no images at all, gives null.
        assertEquals(backdrop, pick(1, poster, backdrop))
        assertEquals(poster, pick(2, poster, backdrop))
        assertEquals(poster, pick(1, poster))
        assertNull(pick(0, poster, backdrop))
        assertNull(pick(1))
    }
}
