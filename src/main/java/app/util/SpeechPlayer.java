/*
 * Wraps one TextToSpeech engine in a static instance. init replaces any existing engine, speak
 * reads text aloud and release shuts the engine down. speak does nothing before init or after
 * release.
 */
package app.util;

import android.speech.tts.TextToSpeech;

import com.welbelor.jdxs.module.TSApplication;

import java.util.Locale;

import app.config.Logger;

/**
 * 语音播放辅助类
 */

public class SpeechPlayer {

    private static SpeechPlayer instance;
    private TextToSpeech tts;

    private SpeechPlayer() {
        tts = new TextToSpeech(TSApplication.getInstance(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // The Chinese locale is applied once the engine reports success. Missing or
                    // unsupported language data is only logged, and the engine is kept.
                    int result = tts.setLanguage(Locale.CHINA);
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Logger.info("不支持朗读功能");
                    }
                }
            }
        });
    }

    private void shutdownTts() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
            // Nulling the engine makes later speakText calls on this object do nothing.
            tts = null;
        }
    }

    public static void release() {
        if (instance != null) {
            instance.shutdownTts();
            instance = null;
        }
    }

    public static void init() {
        // The old engine is shut down first so that replacing the instance does not leave it
        // running.
        release();

        instance = new SpeechPlayer();
    }

    private void speakText(String content){
        if(tts != null){
            // QUEUE_FLUSH drops any speech still playing or queued, so the newest text interrupts
            // the previous one.
            tts.speak(content, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }

    public static void speak(String content) {
        if (instance != null) {
            instance.speakText(content);
        }
    }
}
