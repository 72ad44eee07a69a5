// Stand-in for the Baidu TTS SDK's error (com.baidu.tts.client.SpeechError).
package com.baidu.tts.client;

public class SpeechError {
    public int code;
    public String description;
}
