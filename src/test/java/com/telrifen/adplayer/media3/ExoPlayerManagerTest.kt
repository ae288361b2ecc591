/*
 * Builds an ExoPlayerManager with a PlayerView bound to it and plays two empty files named as
 * videos and one named as an image. It then checks the player found on the view: the three items
 * in order, the image's display time, repeat of the whole list, play set to start, and the first
 * item current.
 */
package com.telrifen.adplayer.media3

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ExoPlayerManagerTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun playSetsLoopingPlaylistOfVideosAndImageOnBoundPlayerView() {
        val context = RuntimeEnvironment.getApplication()
        val playerView = PlayerView(context)
        val manager = ExoPlayerManager(context, true)
        // After play, the test reads the player back from this view.
        manager.bindPlayerView(playerView)

        // Paths as WebViewModel builds them: plain file paths, no scheme. The files need not be media.
        val video1 = MediaItem.fromUri(Uri.parse(folder.newFile("a.mp4").path))
        val video2 = MediaItem.fromUri(Uri.parse(folder.newFile("b.mp4").path))
        val image = MediaItem.Builder()
            .setUri(Uri.parse(folder.newFile("c.png").path))
            .setMimeType(MimeTypes.APPLICATION_EXTERNALLY_LOADED_IMAGE)
            .setImageDurationMs(5000L)
            .build()
        // Release sits in finally, so the player is let go even when an assertion fails.
        try {
            manager.play(mutableListOf(video1, video2, image))

            val player = playerView.player
            assertNotNull(player)
            player!!
            assertEquals(3, player.mediaItemCount)
            assertEquals(video1, player.getMediaItemAt(0))
            assertEquals(video2, player.getMediaItemAt(1))
            assertEquals(image, player.getMediaItemAt(2))
            // The 5000 ms display time must carry over into the player's copy of the image item.
            assertEquals(5000L, player.getMediaItemAt(2).localConfiguration!!.imageDurationMs)
            assertEquals(Player.REPEAT_MODE_ALL, player.repeatMode)
            assertTrue(player.playWhenReady)
            // The files hold no media, so the check accepts either a state past idle or a player
            // error.
            assertTrue(player.playbackState != Player.STATE_IDLE || player.playerError != null)
            assertEquals(0, player.currentMediaItemIndex)
        } finally {
            manager.release()
        }
    }
}
