// Stand-in for the audio recorder library (br.com.safety:audio_recorder), which no registry serves:
// one recording, known by the path of its file.
package br.com.safety.audio_recorder;

public class RecordingItem {

    private String filePath;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
