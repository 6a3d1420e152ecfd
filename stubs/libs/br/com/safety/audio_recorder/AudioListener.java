// Stand-in for the audio recorder library (br.com.safety:audio_recorder), which no registry serves:
// what AudioRecordButton reports when a recording ends.
package br.com.safety.audio_recorder;

public interface AudioListener {

    void onStop(RecordingItem recordingItem);

    void onCancel();

    void onError(Exception e);
}
