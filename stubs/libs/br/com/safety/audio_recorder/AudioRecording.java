// Stand-in for the audio recorder library (br.com.safety:audio_recorder), which no registry serves:
// plays a recording (a local path or a URL) with MediaPlayer.
package br.com.safety.audio_recorder;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

public class AudioRecording {

    private final Context context;

    public AudioRecording(Context context) {
        this.context = context;
    }

    public void play(RecordingItem item) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(context, Uri.parse(item.getFilePath()));
            player.setOnPreparedListener(MediaPlayer::start);
            player.setOnCompletionListener(MediaPlayer::release);
            player.setOnErrorListener((mp, what, extra) -> {
                mp.release();
                return true;
            });
            player.prepareAsync();
        } catch (Exception e) {
            player.release();
        }
    }
}
