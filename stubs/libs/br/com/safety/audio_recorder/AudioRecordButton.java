// Stand-in for the audio recorder library (br.com.safety:audio_recorder), which no registry serves:
// records from the microphone into a file while pressed; releasing on the button hands the file to the
// listener, sliding off it (or a cancelled touch) throws the recording away.
package br.com.safety.audio_recorder;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageButton;

import java.io.File;

public class AudioRecordButton extends AppCompatImageButton {

    private AudioListener audioListener;
    private MediaRecorder recorder;
    private File file;

    public AudioRecordButton(Context context) {
        this(context, null);
    }

    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getDrawable() == null) {
            setImageResource(android.R.drawable.ic_btn_speak_now);
        }
    }

    public void setOnAudioListener(AudioListener audioListener) {
        this.audioListener = audioListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                start();
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                boolean inside = event.getX() >= 0 && event.getX() <= getWidth()
                        && event.getY() >= 0 && event.getY() <= getHeight();
                finish(inside);
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                finish(false);
                return true;
            default:
                return true;
        }
    }

    private void start() {
        file = new File(getContext().getCacheDir(), "audio_" + System.currentTimeMillis() + ".m4a");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            recorder.release();
            recorder = null;
            file.delete();
            if (audioListener != null) {
                audioListener.onError(e);
            }
        }
    }

    private void finish(boolean keep) {
        if (recorder == null) {
            return;
        }
        Exception error = null;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() fails when nothing was recorded (a press too short).
            error = e;
        }
        recorder.release();
        recorder = null;
        if (error != null || !keep) {
            file.delete();
        }
        if (audioListener == null) {
            return;
        }
        if (error != null) {
            audioListener.onError(error);
        } else if (!keep) {
            audioListener.onCancel();
        } else {
            RecordingItem item = new RecordingItem();
            item.setFilePath(file.getAbsolutePath());
            audioListener.onStop(item);
        }
    }
}
