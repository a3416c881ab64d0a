package tfe.mobilesoft.japanesealphabet.kanaquiz.activities

import android.media.MediaPlayer
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import tfe.mobilesoft.japanesealphabet.kanaquiz.viewmodels.MainViewModel

/**
 * Holds the activity-scoped MainViewModel that every screen shares, and plays the sounds.
 */
open class BaseActivity : AppCompatActivity() {

    val mMainViewModel: MainViewModel by viewModels()

    var mMediaPlayer: MediaPlayer? = null

    /**
     * Plays one raw sound; the sound still playing is stopped first.
     */
    fun playSound(resIdSound: Int) {
        // Releasing the old player rather than only stopping it means at most one player is held
        // at a time.
        mMediaPlayer?.release()
        mMediaPlayer = MediaPlayer.create(this, resIdSound)
        // create gives null when the sound cannot be prepared, and then nothing plays.
        mMediaPlayer?.start()
    }

    override fun onDestroy() {
        mMediaPlayer?.release()
        mMediaPlayer = null
        super.onDestroy()
    }
}
