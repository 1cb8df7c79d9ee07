/*
 * Tests of the text-to-speech, speech-to-text and music list screens, built on the audio helpers
 * of SoundScreenTest. MUSIC is registered with ShadowMediaPlayer so that background music picked
 * through a code-101 MessageEvent can play. Text-to-speech tests type text, press play, pass the
 * trial dialog unless VIP is on, and use audition to wait until the speech ends the music and to
 * save. The saved intent's m_url is the WAV whose data length gets measured. Speech-to-text tests
 * feed synthesized PCM through Mic, or call onEvent with recognizer JSON directly. spent checks
 * the exhausted-trial dialog on all three screens.
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.bean.MessageEvent;
import com.torvalio.gas.textSpeech.utils.MusicTools;
import com.torvalio.gas.textSpeech.utils.SPUtils;
import com.torvalio.gas.textSpeech.utils.ToolUtils;
import com.torvalio.gas.textSpeech.wheel.Constants;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class SpeechTest extends SoundScreenTest {
    private static final String MUSIC = "https://media.example/music/1.mp3";

    @Before
    public void setUp() {
        // Registers MUSIC as a 600 000 ms track with no preparation delay, so it plays long past
        // any test speech.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(MUSIC), new ShadowMediaPlayer.MediaInfo(600_000, 0));
    }

    @Test
    public void textToSpeechSpendsATrialAndAuditionsTheWav() throws Exception {
        TextToSpeechActivity a = tts("短文转语音", "");
        // Counter is length/limit; the short mode with empty starting text allows 500 characters.
        assertEquals("0/500", a.tvSize.getText().toString());
        click(a, R.id.tv_text_speech_play);
        // Play with no text and no music only toasts and opens no dialog.
        assertEquals("请输入文字或选择背景音乐再试听！", toast());
        // Code 101 carries name, URL and icon name joined by "KP"; the screen shows the name and
        // reveals the selection row.
        EventBus.getDefault().post(MessageEvent.getInstance(101, "轻松午后KP" + MUSIC + "KPicon_music1"));
        assertEquals("轻松午后", a.tv_select_name.getText().toString());
        assertEquals(View.VISIBLE, a.layout_select_bg.getVisibility());
        a.et_input_txt.setText("Good morning.");
        // "Good morning." is 13 characters, and the counter updates as the text changes.
        assertEquals("13/500", a.tvSize.getText().toString());

        click(a, R.id.tv_text_speech_play);
        Dialog trial = dialog();
        // The count shown is the one before spending: 3 here and 2 afterwards.
        assertEquals("您的试用次数还剩3次", text(trial, R.id.textview));
        trial.findViewById(R.id.tv_tips_yes).performClick();
        idle();
        assertEquals(2, ToolUtils.checkSpeakCount());
        // After agreeing, the audition dialog names the picked music.
        assertEquals("轻松午后", text(dialog(), R.id.tv_music_dialog_name));
        Intent play = audition(a);
        assertEquals(PlaySoundActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("轻松午后", play.getStringExtra("m_name"));
        assertEquals("icon_music1", play.getStringExtra("m_logo"));
        File wav = new File(play.getStringExtra("m_url"));
        assertEquals("TextToSpeech.wav", wav.getName());
        // At 32000 bytes per second (16 kHz, 16-bit), more than 16000 data bytes means over half a
        // second of speech.
        assertTrue("half a second of speech at least", wavData(wav) > 16000);

        click(a, R.id.rightImageView);
        later(100);
        // The copied text has its spaces removed: "Good morning." becomes "Goodmorning.".
        assertEquals("Goodmorning.", clip());
        // The clear takes effect only after a delay, hence the 100 ms advance before checking that
        // the name is empty and the row is gone.
        click(a, R.id.tv_select_clear);
        later(100);
        assertEquals("", a.tv_select_name.getText().toString());
        assertEquals(View.GONE, a.layout_select_bg.getVisibility());

        // Closed during the pause: the pending clear is dropped with the screen.
        ActivityController<TextToSpeechActivity> screen = launch(TextToSpeechActivity.class, a.getIntent().getExtras());
        click(screen.get(), R.id.tv_select_clear);
        // Nothing is asserted: the delayed clear must not throw once its screen is destroyed and
        // the looper runs.
        screen.pause().stop().destroy();
        later(100);
    }

    @Test
    public void speechLengthFollowsTheTextAndTheSavedSpeed() throws Exception {
        // VIP skips the trial dialog, so say goes straight from play to the audition dialog.
        Constants.VIP_PLAY = true;
        TextToSpeechActivity a = tts("短文转语音", "");
        EventBus.getDefault().post(MessageEvent.getInstance(101, "轻松午后KP" + MUSIC + "KPicon_music1"));
        int one = say(a, "Good morning.");
        int two = say(a, "Good morning. Thank you very much.");
        // A saved speed of 15 makes the same text render shorter than at the default speed.
        SPUtils.saveYs(15);
        int fast = say(a, "Good morning. Thank you very much.");
        // Example: if one is 40000 bytes, two must exceed 60000. The second check needs fast to be
        // below 75% of two.
        assertTrue(one + " < " + two, one * 3 / 2 < two);
        assertTrue(fast + " < " + two, fast * 4 / 3 < two);
    }

    @Test
    public void inputLimitsTrimAndTheLongModeGate() {
        TextToSpeechActivity a = tts("短文转语音", "");
        // 520 characters exceed the 500 limit: the screen toasts and cuts the text to 500.
        a.et_input_txt.setText(new String(new char[520]).replace('\0', 'a'));
        assertEquals("超出字数限制", toast());
        assertEquals(500, a.et_input_txt.length());
        assertEquals("500/500", a.tvSize.getText().toString());
        // Opened with the text "hello", the counter reads 5/300, a 300 limit instead of 500.
        assertEquals("5/300", tts("短文转语音", "hello").tvSize.getText().toString());

        // Long mode without VIP shows a 5000 limit and a gate dialog right away. Yes starts
        // VipActivity; no finishes the screen.
        TextToSpeechActivity vipOnly = tts("长文转语音", "");
        assertEquals("0/5000", vipOnly.tvSize.getText().toString());
        Dialog gate = dialog();
        assertEquals("长文转语音属于会员权益，无试用次数", text(gate, R.id.textview));
        gate.findViewById(R.id.tv_tips_yes).performClick();
        assertEquals(VipActivity.class.getName(), nextStarted(vipOnly).getComponent().getClassName());
        gate.findViewById(R.id.tv_tips_no).performClick();
        assertTrue(vipOnly.isFinishing());
        // With VIP on, long mode opens with no gate and does not finish.
        Constants.VIP_PLAY = true;
        assertFalse(tts("长文转语音", "").isFinishing());
        assertFalse(dialog().isShowing());
    }

    @Test
    public void spentTrialsLeadToVip() {
        // With zero trials, each of the three screens must raise the exhausted dialog from its own
        // trigger: play, a held press, and a music item.
        SPUtils.saveFreeCount(0);
        TextToSpeechActivity t = tts("短文转语音", "");
        t.et_input_txt.setText("Hi.");
        click(t, R.id.tv_text_speech_play);
        spent(t);
        SpeechToTextNewActivity s = open(SpeechToTextNewActivity.class, null);
        touch(s.relayout_long_click, MotionEvent.ACTION_DOWN);
        // Holding for 300 ms is what counts as a long press; at 299 ms nothing starts, as the
        // microphone test shows.
        later(300);
        spent(s);
        MusicListActivity m = open(MusicListActivity.class, null);
        m.mListview.performItemClick(null, 0, 0);
        spent(m);
    }

    @Test
    public void recognitionKeepsFinalResultsWithoutTheirStop() {
        SpeechToTextNewActivity s = open(SpeechToTextNewActivity.class, null);
        // Only final results are kept. Each loses its closing mark and gains "；", so "你好。" becomes
        // "你好；" and "Thank you!" becomes "Thank you；". The partial "Thank" adds nothing, and
        // asr.finish does not stop a later final from being appended.
        s.onEvent("asr.partial", "{\"results_recognition\":[\"你好。\"],\"result_type\":\"final_result\",\"best_result\":\"你好。\"}", null, 0, 0);
        s.onEvent("asr.partial", "{\"results_recognition\":[\"Thank\"],\"result_type\":\"partial_result\"}", null, 0, 0);
        s.onEvent("asr.finish", "{\"error\":0}", null, 0, 0);
        s.onEvent("asr.partial", "{\"results_recognition\":[\"Thank you!\"],\"result_type\":\"final_result\"}", null, 0, 0);
        assertEquals("你好；Thank you；", s.et_speech_return_txt.getText().toString());
    }

    @Test
    public void speechToTextRecognizesTheMicrophone() throws Exception {
        Mic mic = new Mic(speech("Good morning."));
        ShadowAudioRecord.setSource(mic);
        SpeechToTextNewActivity s = open(SpeechToTextNewActivity.class, null);
        touch(s.relayout_long_click, MotionEvent.ACTION_DOWN);
        // A 299 ms hold is one millisecond short of the long-press threshold, so releasing starts
        // nothing.
        later(299);
        touch(s.relayout_long_click, MotionEvent.ACTION_UP);
        later(1000);
        assertNull("a short touch starts nothing", dialog());
        touch(s.relayout_long_click, MotionEvent.ACTION_DOWN);
        later(300);
        Dialog trial = dialog();
        // The recognize button shows the trials left, 3 here, before agreeing spends one and
        // leaves 2.
        assertEquals("识别(3)", text(trial, R.id.tv_tips_yes));
        trial.findViewById(R.id.tv_tips_yes).performClick();
        assertEquals(2, ToolUtils.checkSpeakCount());
        // Release waits until the microphone has served all the speech, so the recognizer hears
        // the whole phrase.
        await("the microphone heard it all", mic::done);
        touch(s.relayout_long_click, MotionEvent.ACTION_UP);
        awaitSlow("recognition", () -> s.et_speech_return_txt.length() > 0);
        assertEquals("Good morning；", s.et_speech_return_txt.getText().toString());
        // The bound is the speech plus 64000 bytes, which is two seconds of silence at 32000 bytes
        // per second; the release must have stopped reading within that.
        assertTrue("release ended the recording", mic.served < mic.pcm.length + 64000);

        click(s, R.id.rightImageView);
        later(100);
        assertEquals("Goodmorning；", clip());
        // tv_st_voice hands the recognized text to text-to-speech in short mode.
        click(s, R.id.tv_st_voice);
        Intent tts = nextStarted(s);
        assertEquals(TextToSpeechActivity.class.getName(), tts.getComponent().getClassName());
        assertEquals("Goodmorning；", tts.getStringExtra("text"));
        assertEquals("短文转语音", tts.getStringExtra("type"));
    }

    /** Recognition takes long on a loaded machine, Sphinx's first load included. */
    private static void awaitSlow(String what, BooleanSupplier condition) throws InterruptedException {
        // Allows up to 300 seconds, sleeping 50 ms and idling the main looper each turn so that
        // posted result updates reach the view.
        long end = System.currentTimeMillis() + 300_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(50);
            idle();
        }
    }

    /** Types text, plays it (VIP) and auditions it: the WAV's data bytes. */
    private int say(TextToSpeechActivity a, String text) throws Exception {
        a.et_input_txt.setText(text);
        click(a, R.id.tv_text_speech_play);
        // The extra idle lets the click's posted synthesis start before the audition dialog is
        // read.
        idle();
        return wavData(new File(audition(a).getStringExtra("m_url")));
    }

    /** With the picked music playing, waits until the speech ends it, then saves in the audition dialog. */
    private static Intent audition(TextToSpeechActivity a) {
        Dialog audition = dialog();
        // tv_tip_title stays hidden when the music started without failure.
        assertEquals("no failure tip: the music started", View.GONE, audition.findViewById(R.id.tv_tip_title).getVisibility());
        // MusicTools.isPlay turning false is the sign that the speech has finished.
        await("speech end stops the music", () -> !MusicTools.isPlay(a));
        audition.findViewById(R.id.btn_music_dialog_save).performClick();
        return nextStarted(a);
    }

    private static void spent(Activity a) {
        Dialog d = dialog();
        assertEquals("试用次数已用完，开通会员不限次数", text(d, R.id.textview));
        assertEquals("前往开通", text(d, R.id.tv_tips_yes));
        d.findViewById(R.id.tv_tips_yes).performClick();
        idle();
        assertEquals(VipActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        // Exactly one activity was started, the dialog stays up unchanged, and no trial is spent.
        assertNull(nextStarted(a));
        assertSame(d, dialog());
        assertEquals(0, ToolUtils.checkSpeakCount());
    }

    /** English speech from the app's synthesizer, each sentence followed by half a second of silence. */
    private static byte[] speech(String text) throws InterruptedException {
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        CountDownLatch done = new CountDownLatch(1);
        SpeechSynthesizer s = SpeechSynthesizer.getInstance();
        s.setContext(RuntimeEnvironment.getApplication());
        // Speaker "1" with volume, speed and pitch all at "5".
        s.setParam(SpeechSynthesizer.PARAM_SPEAKER, "1");
        for (String level : new String[]{SpeechSynthesizer.PARAM_VOLUME, SpeechSynthesizer.PARAM_SPEED, SpeechSynthesizer.PARAM_PITCH}) {
            s.setParam(level, "5");
        }
        s.setSpeechSynthesizerListener(new SpeechSynthesizerListener() {
            public void onSynthesizeDataArrived(String id, byte[] bytes, int progress, int engine) {
                pcm.write(bytes, 0, bytes.length);
                // 16000 zero bytes follow each arriving chunk; that is half a second when the data
                // is 16 kHz, 16-bit mono.
                pcm.write(new byte[16000], 0, 16000);
            }

            public void onSynthesizeFinish(String id) {
                done.countDown();
            }

            public void onError(String id, SpeechError error) {
                // An error also releases the latch, so the wait ends early; the size check below
                // then fails if little or no audio arrived.
                done.countDown();
            }

            public void onSynthesizeStart(String id) { }
            public void onSpeechStart(String id) { }
            public void onSpeechProgressChanged(String id, int progress) { }
            public void onSpeechFinish(String id) { }
        });
        s.speak(text);
        assertTrue(done.await(60, TimeUnit.SECONDS));
        s.stop();
        // More than 32000 bytes, that is over a second at 16 kHz, 16-bit, must have been produced.
        assertTrue(pcm.size() > 32000);
        return pcm.toByteArray();
    }

    private TextToSpeechActivity tts(String type, String text) {
        Bundle extras = new Bundle();
        extras.putString("type", type);
        // "type" selects short or long mode and "text" pre-fills the input, which sets the counter
        // seen in the tests.
        extras.putString("text", text);
        return open(TextToSpeechActivity.class, extras);
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    private static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns the first item of the primary clip, where the screens' copy actions put their
        // text.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
