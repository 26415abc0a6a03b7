/*
 * Records microphone audio into outputFile as AMR narrowband in a 3GPP container. Callers assign
 * outputFile, call start, and later call release. The recording flag tracks whether the recorder
 * still needs stopping.
 */
package app.camera2;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

public class AudioRecorder {

    public MediaRecorder mediaRecorder;

    public boolean recording = false;

    public File outputFile;

    public void release(){
        if (mediaRecorder != null) {
            // Stop and release run only while recording is true, because stop on a recorder that
            // never started throws.
            if (recording) {
                try {
                    mediaRecorder.stop();
                    mediaRecorder.release();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            mediaRecorder = null;
            recording = false;
        }
    }


    public boolean start() {
        if(outputFile == null){
            return false;
        }
        try {
            // MediaRecorder needs this order: source, format, encoder, output path, prepare,
            // start. Any other order throws IllegalStateException.
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOutputFile(outputFile.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
            // The flag is set only after start returns, so a failed start leaves it false.
            recording = true;
            // 将录音状态设置成正在录音状态
        } catch (IOException e) {
            mediaRecorder.reset();
            mediaRecorder.release();
            mediaRecorder = null;
            recording = false;
            // 将录音状态设置成未录音状态
            e.printStackTrace();
            return false;
        } catch (IllegalStateException e) {
            release();
            recording = false;
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
