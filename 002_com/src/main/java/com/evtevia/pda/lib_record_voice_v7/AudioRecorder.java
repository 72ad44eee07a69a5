/*
 * Records microphone audio on a background thread into a raw file, then wraps it as WAV. One
 * shared instance moves through Status: createDefaultAudio prepares the recorder and clears the
 * raw file, startRecord starts a writer thread, pauseRecord halts it while keeping the file, and
 * stopRecord or cancel end the session and release the recorder. The writer thread and the callers
 * share only the volatile status, which the loop checks on each pass.
 */
package com.evtevia.pda.lib_record_voice_v7;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 录音: 16kHz单声道16位PCM写入临时pcm文件(暂停后继续追加), 停止时合成wav
 */
public class AudioRecorder {
    private static final String TAG = "AudioRecorder";
    private static final int SAMPLE_RATE = 16000;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    public enum Status {
        STATUS_NO_READY, STATUS_READY, STATUS_START, STATUS_PAUSE, STATUS_STOP
    }

    public interface RecordStreamListener {
        void recordOfByte(byte[] data, int begin, int end);
    }

    private AudioRecord audioRecord;
    private int bufferSize;
    private String fileName;
    /**
     * Volatile so that the writer thread sees a pause, stop or cancel made on the calling thread
     * and leaves its loop.
     */
    private volatile Status status = Status.STATUS_NO_READY;
    private Thread writer;

    private static class Holder {
        private static final AudioRecorder INSTANCE = new AudioRecorder();
    }

    public static AudioRecorder getInstance() {
        return Holder.INSTANCE;
    }

    public void createDefaultAudio(String fileName) {
        bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize);
        this.fileName = fileName;
        // The writer appends, so an old raw file with the same name must be deleted before a new
        // session starts.
        new File(FileUtil.getPcmFileAbsolutePath(fileName)).delete();
        status = Status.STATUS_READY;
    }

    public void startRecord(final RecordStreamListener listener) {
        // Starting from READY begins a session; starting from PAUSE resumes it, and the new writer
        // appends to the same raw file.
        if (status == Status.STATUS_NO_READY || status == Status.STATUS_START) {
            throw new IllegalStateException("录音尚未初始化或已在录音");
        }
        audioRecord.startRecording();
        status = Status.STATUS_START;
        writer = new Thread(new Runnable() {
            @Override
            public void run() {
                writeData(listener);
            }
        });
        writer.start();
    }

    private void writeData(RecordStreamListener listener) {
        byte[] data = new byte[Math.max(bufferSize, 1024)];
        try (FileOutputStream out = new FileOutputStream(FileUtil.getPcmFileAbsolutePath(fileName), true)) {
            while (status == Status.STATUS_START) {
                // The read blocks until data arrives; halt stops the recorder so that a blocked
                // read returns and the loop can see the new status.
                int read = audioRecord.read(data, 0, data.length);
                if (read > 0) {
                    out.write(data, 0, read);
                    if (listener != null) {
                        listener.recordOfByte(data, 0, read);
                    }
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "writeData: " + e.getMessage());
        }
    }

    public void pauseRecord() {
        if (status != Status.STATUS_START) {
            return;
        }
        // Status changes before halt so that the writer loop ends once its read returns.
        status = Status.STATUS_PAUSE;
        halt();
    }

    public void stopRecord() {
        if (status == Status.STATUS_NO_READY || status == Status.STATUS_READY) {
            return;
        }
        status = Status.STATUS_STOP;
        // halt joins the writer, so the raw file is closed and complete before it is converted and
        // deleted.
        halt();
        String pcm = FileUtil.getPcmFileAbsolutePath(fileName);
        pcmToWav(pcm, FileUtil.getWavFileAbsolutePath(fileName));
        new File(pcm).delete();
        release();
    }

    public void cancel() {
        // Cancel keeps no output: the raw file is deleted and no WAV is written.
        status = Status.STATUS_NO_READY;
        halt();
        if (fileName != null) {
            new File(FileUtil.getPcmFileAbsolutePath(fileName)).delete();
        }
        release();
    }

    public Status getStatus() {
        return status;
    }

    private void halt() {
        // Stops the recorder only if it is running, then waits for the writer thread so that no
        // write is still in progress afterwards.
        if (audioRecord != null && audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            audioRecord.stop();
        }
        try {
            if (writer != null) {
                writer.join();
            }
        } catch (InterruptedException e) {
            // Restores the interrupt flag so that callers further up can still see it.
            Thread.currentThread().interrupt();
        }
    }

    private void release() {
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
        // Back to NO_READY, so createDefaultAudio must run again before the next start.
        status = Status.STATUS_NO_READY;
    }

    /**
     * pcm加44字节wav头
     */
    private static void pcmToWav(String pcmPath, String wavPath) {
        try (FileInputStream in = new FileInputStream(pcmPath); FileOutputStream out = new FileOutputStream(wavPath)) {
            long dataLen = in.getChannel().size();
            // Mono 16-bit samples take 2 bytes each, so 16000 samples per second give 32000 bytes
            // per second.
            long byteRate = SAMPLE_RATE * 2L;
            byte[] header = new byte[44];
            System.arraycopy("RIFF".getBytes(), 0, header, 0, 4);
            // The RIFF size counts everything after its own 8 bytes, which is 36 more header bytes
            // plus the data; one second of audio has 32000 data bytes, giving 32036 here and a
            // 44-byte header on a 32044-byte file.
            le(header, 4, dataLen + 36, 4);
            System.arraycopy("WAVEfmt ".getBytes(), 0, header, 8, 8);
            le(header, 16, 16, 4);
            le(header, 20, 1, 2);
            le(header, 22, 1, 2);
            le(header, 24, SAMPLE_RATE, 4);
            le(header, 28, byteRate, 4);
            le(header, 32, 2, 2);
            le(header, 34, 16, 2);
            System.arraycopy("data".getBytes(), 0, header, 36, 4);
            le(header, 40, dataLen, 4);
            out.write(header);
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            Log.e(TAG, "pcmToWav: " + e.getMessage());
        }
    }

    private static void le(byte[] b, int off, long v, int len) {
        for (int i = 0; i < len; i++) {
            // Writes the low byte first; for example 16000 is 0x3E80 and is stored as 80 3E 00 00.
            b[off + i] = (byte) (v >> (8 * i));
        }
    }
}
