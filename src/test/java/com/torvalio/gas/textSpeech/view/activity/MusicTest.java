/*
 * Exercises the recording, music-list, player and background-music screens against Robolectric's
 * fake MediaPlayer and microphone. Before each test setUp registers a 180-second fake track for
 * the shared song URL, so any player given that source prepares with that length; other sources
 * are registered inside the tests that use them. Recording tests give ShadowAudioRecord a Mic with
 * known bytes, wait until mic::done holds, then read the saved file as WAV. The recording screen
 * gets its song from an EventBus MessageEvent whose text joins name, URL and icon name with "KP".
 * Several tests close a screen and then advance time to check that delayed work is dropped and
 * players are released.
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.application.MyApplication;
import com.torvalio.gas.textSpeech.bean.MessageEvent;
import com.torvalio.gas.textSpeech.bean.MusicBeanModel;
import com.torvalio.gas.textSpeech.utils.MusicTools;
import com.torvalio.gas.textSpeech.utils.StorageDataUtils;
import com.torvalio.gas.textSpeech.utils.ToolUtils;
import com.torvalio.gas.textSpeech.xuanfubar.FloatingMagnetView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MusicTest extends SoundScreenTest {
    /**
     * Must equal the source registered in setUp and is the data source the screens are expected to
     * hand to the player.
     */
    private static final String SONG = "https://media.example/music/2.mp3";

    @Before
    public void setUp() {
        // Duration 180000 ms with preparation delay 0, so prepare completes without waiting on the
        // looper.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SONG), new ShadowMediaPlayer.MediaInfo(180_000, 0));
    }

    @Test
    public void recordingWithMusicKeepsTheMicrophone() throws Exception {
        byte[] voice = new byte[16000];
        // The pattern i*7 wraps within byte range and changes from byte to byte, so a shifted or
        // truncated copy fails the array comparison at the end.
        for (int i = 0; i < voice.length; i++) voice[i] = (byte) (i * 7);
        Mic mic = new Mic(voice);
        ShadowAudioRecord.setSource(mic);
        SoundRecordingActivity a = open(SoundRecordingActivity.class, null);
        // Event code 101 carries name, URL and icon name joined by "KP"; the screen splits it to
        // show the name and the icon.
        EventBus.getDefault().post(MessageEvent.getInstance(101, "清晨钢琴KP" + SONG + "KPicon_music2"));
        assertEquals("清晨钢琴", a.tv_select_name.getText().toString());
        assertEquals(ToolUtils.getIdForIcon("icon_music2"), shadowOf(a.iv_ly_circle_bg_point.getDrawable()).getCreatedFromResId());

        // Pressing down starts music and recording only after a 300 ms delay, so the clock is
        // moved past it before checking playback.
        touch(a.relayout_long_click, MotionEvent.ACTION_DOWN);
        later(300);
        assertTrue(MusicTools.isPlay(a));
        assertEquals(DataSource.toDataSource(SONG), shadowOf(MusicTools.mediaPlayer).getDataSource());
        // The timer label must reach a one-digit second count between 01 and 09 to prove it is
        // ticking.
        await("the timer runs", () -> a.tv_time_long.getText().toString().matches("00:0[1-9]"));
        await("microphone", mic::done);
        // Releasing stops the music and shows the panel for the finished recording.
        touch(a.relayout_long_click, MotionEvent.ACTION_UP);
        assertFalse(MusicTools.isPlay(a));
        assertEquals(View.VISIBLE, a.layout_st_show.getVisibility());

        click(a, R.id.btn_play_st);
        Intent play = nextStarted(a);
        assertEquals(PlaySoundActivity.class.getName(), play.getComponent().getClassName());
        // The play intent labels the take as a recording with the song name after a newline.
        assertEquals("录音\n清晨钢琴", play.getStringExtra("m_name"));
        File file = new File(play.getStringExtra("m_url"));
        assertEquals("soundTest.mp3", file.getName());
        byte[] saved = Files.readAllBytes(file.toPath());
        // The file ends in .mp3 but holds WAV: a RIFF header whose 44 bytes come before the PCM,
        // so the voice bytes start at offset 44.
        assertEquals("RIFF", new String(saved, 0, 4, "US-ASCII"));
        assertArrayEquals(voice, Arrays.copyOfRange(saved, 44, 44 + voice.length));
    }

    @Test
    public void recordingEndsWhenTheTouchIsCancelledOrTheScreenCloses() throws Exception {
        // launch returns the controller so the test can drive pause, stop and destroy itself.
        ActivityController<SoundRecordingActivity> screen = launch(SoundRecordingActivity.class, null);
        SoundRecordingActivity a = screen.get();
        EventBus.getDefault().post(MessageEvent.getInstance(101, "清晨钢琴KP" + SONG + "KPicon_music2"));
        touch(a.relayout_long_click, MotionEvent.ACTION_DOWN);
        later(300);
        assertTrue(MusicTools.isPlay(a));
        // Cancel acts like release: the music stops and the wave view is hidden.
        touch(a.relayout_long_click, MotionEvent.ACTION_CANCEL);
        assertFalse(MusicTools.isPlay(a));
        assertEquals(View.GONE, a.lineWaveVoice.getVisibility());

        Mic mic = new Mic(new byte[3200]);
        ShadowAudioRecord.setSource(mic);
        touch(a.relayout_long_click, MotionEvent.ACTION_DOWN);
        later(300);
        await("microphone", mic::done);
        // Destroying the screen while recording still writes what was captured, so the WAV data is
        // at least the 3200 bytes the Mic supplied.
        screen.pause().stop().destroy();
        assertTrue(wavData(new File(MyApplication.getSaveFilePath("TsSpeech/"), "soundTest.mp3")) >= 3200);

        // A start still pending when the screen closes never runs.
        screen = launch(SoundRecordingActivity.class, null);
        touch(screen.get().relayout_long_click, MotionEvent.ACTION_DOWN);
        screen.pause().stop().destroy();
        // No assertion follows; the test only requires that running the pending start after
        // destroy throws nothing.
        later(300);
    }

    @Test
    public void musicListTrialPlaysARowAndItsButtonPicksIt() {
        TextToSpeechActivity tts = open(TextToSpeechActivity.class, ttsExtras());
        // The music button starts MusicListActivity, which is then opened directly, as Robolectric
        // does not launch started intents.
        click(tts, R.id.tv_text_speech_music);
        assertEquals(MusicListActivity.class.getName(), nextStarted(tts).getComponent().getClassName());
        MusicListActivity list = open(MusicListActivity.class, null);
        // Row 1 is the registered song; its "03:12" comes from the list's own data, not from the
        // fake player's 180 s.
        assertEquals(6, list.mListview.getAdapter().getCount());
        View row = list.mListview.getAdapter().getView(1, null, list.mListview);
        assertEquals("清晨钢琴", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("03:12", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());

        list.mListview.performItemClick(row, 1, 1);
        Dialog trial = dialog();
        // Clicking the row opens a trial dialog showing 3 remaining trials; confirming uses one,
        // leaving checkSpeakCount at 2, and starts the player with the row's URL and logo.
        assertEquals("试听(3)", ((TextView) trial.findViewById(R.id.tv_tips_yes)).getText().toString());
        trial.findViewById(R.id.tv_tips_yes).performClick();
        assertEquals(2, ToolUtils.checkSpeakCount());
        Intent play = nextStarted(list);
        assertEquals(PlaySoundActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(SONG, play.getStringExtra("m_url"));
        assertEquals("icon_music2", play.getStringExtra("m_logo"));

        // The row's own button picks the song instead: the list finishes and the TTS screen, still
        // alive, shows the name and its selection panel.
        row.findViewById(R.id.btn_play).performClick();
        idle();
        assertTrue(list.isFinishing());
        assertEquals("清晨钢琴", tts.tv_select_name.getText().toString());
        assertEquals(View.VISIBLE, tts.layout_select_bg.getVisibility());
    }

    @Test
    public void playerPlaysPausesSeeksAndCompletes() {
        Bundle extras = new Bundle();
        extras.putString("m_url", SONG);
        extras.putString("m_name", "清晨钢琴");
        List<ShadowMediaPlayer> made = new ArrayList<>();
        // Recording each created shadow lets the test read the player's state after the screen is
        // destroyed.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> made.add(shadow));
        ActivityController<PlaySoundActivity> screen = launch(PlaySoundActivity.class, extras);
        PlaySoundActivity p = screen.get();
        assertEquals("清晨钢琴", p.tv_music_title.getText().toString());
        assertEquals("03:00", p.tv_music_time2.getText().toString());
        // The seek bar counts whole seconds, so a 180000 ms track gives a max of 180 and the
        // "03:00" total label.
        assertEquals(180, p.seekBar.getMax());

        tap(p);
        assertEquals(R.drawable.icon_music_stop, icon(p.iv_save_start_stop));
        p.seekBar.setProgress(30);
        // setProgress alone does not call onStopTrackingTouch, so the listener is called directly
        // to perform the seek to 30 s.
        shadowOf(p.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(p.seekBar);
        await("a tick after the seek", () -> "00:31".contentEquals(p.tv_music_time1.getText()));
        later(60_000);
        await("a minute on", () -> "01:31".contentEquals(p.tv_music_time1.getText()));
        assertEquals(90, p.seekBar.getProgress());
        tap(p);
        assertEquals(R.drawable.icon_music_start, icon(p.iv_save_start_stop));

        // Resuming from about 91 s and running 120 s passes the track's end; completion resets the
        // button and leaves the bar at its max of 180.
        tap(p);
        later(120_000);
        assertEquals("completion resets the button", R.drawable.icon_music_start, icon(p.iv_save_start_stop));
        assertEquals(180, p.seekBar.getProgress());
        click(p, R.id.iv_save_start_stop); // closed before the toggle runs
        // The click's delayed toggle is still pending when the screen closes; after the delay
        // passes, the recorded player must be in END, the released state.
        screen.pause().stop().destroy();
        later(300);
        assertEquals(ShadowMediaPlayer.State.END, made.get(0).getState());
    }

    @Test
    public void playerReportsBadSources() {
        String missing = "https://media.example/music/missing.mp3";
        // Registering an exception makes setDataSource throw, so the screen shows the error's
        // message and a tap reports the player as still initializing.
        ShadowMediaPlayer.addException(DataSource.toDataSource(missing), new IOException("not found"));
        PlaySoundActivity p = open(PlaySoundActivity.class, song(missing));
        assertEquals("播放异常》》not found", toast());
        tap(p);
        assertEquals("背景音乐初始化中...", toast());

        String broken = "https://media.example/music/broken.mp3";
        // A preparation delay of -1 means prepare never completes; firing the error listener then
        // makes a tap show the error toast.
        ShadowMediaPlayer.MediaInfo never = new ShadowMediaPlayer.MediaInfo(180_000, -1);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(broken), never);
        List<ShadowMediaPlayer> made = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> made.add(shadow));
        p = open(PlaySoundActivity.class, song(broken));
        made.get(0).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        tap(p);
        assertEquals("背景音乐出错啦...", toast());
    }

    @Test
    public void musicScreenRestoresStateAndTogglesRecording() throws Exception {
        MusicActivity m = open(MusicActivity.class, null);
        assertEquals("背景音乐", m.tv_music_title.getText().toString());
        assertEquals("00:00 / 00:00", m.tv_music_time.getText().toString());
        // With nothing saved the screen shows its default title, empty times and a bar max of 100.
        assertEquals(100, m.progressBar.getMax());

        MusicBeanModel saved = new MusicBeanModel();
        saved.setName("安静夜晚");
        saved.setTime("01:00");
        saved.setAllTime("04:05");
        saved.setLogo("icon_music4");
        saved.setProgress(60);
        saved.setMaxProgress(245);
        StorageDataUtils.saveMusicBeanModel(saved);
        // A screen opened after saving a MusicBeanModel restores its title, "time / total" label,
        // bar max and progress, and icon.
        m = open(MusicActivity.class, null);
        assertEquals("安静夜晚", m.tv_music_title.getText().toString());
        assertEquals("01:00 / 04:05", m.tv_music_time.getText().toString());
        assertEquals(245, m.progressBar.getMax());
        assertEquals(60, m.progressBar.getProgress());
        assertEquals(ToolUtils.getIdForIcon("icon_music4"), icon(m.iv_circle_bg_point));

        File dir = new File(MyApplication.getSaveFilePath("TsSpeech/"));
        click(m, R.id.iv_play_start_stop);
        assertEquals("开始录制", toast());
        click(m, R.id.iv_play_start_stop);
        assertEquals("录制结束", toast());
        // The first start/stop pair writes exactly one file named with 14 digits, again WAV
        // content behind an .mp3 name.
        File[] made = dir.listFiles((d, name) -> name.matches("\\d{14}\\.mp3"));
        assertEquals(1, made.length);
        assertEquals("RIFF", new String(Files.readAllBytes(made[0].toPath()), 0, 4, "US-ASCII"));
        // Starting and stopping once more keeps a recording from running past the end of the test.
        click(m, R.id.iv_play_start_stop);
        assertEquals("开始录制", toast());
        click(m, R.id.iv_play_start_stop);
    }

    @Test
    public void musicScreenAsksForTheMicrophoneAndEndsItsRecordingOnClose() throws Exception {
        // With RECORD_AUDIO denied, opening the screen requests just that permission and toasts a
        // warning.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        MusicActivity denied = open(MusicActivity.class, null);
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO},
                shadowOf(denied).getLastRequestedPermission().requestedPermissions);
        assertEquals("权限未开启，可能影响正常使用！", toast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Mic mic = new Mic(new byte[3200]);
        ShadowAudioRecord.setSource(mic);
        ActivityController<MusicActivity> screen = launch(MusicActivity.class, null);
        click(screen.get(), R.id.iv_play_start_stop);
        assertEquals("开始录制", toast());
        await("microphone", mic::done);
        // Closing mid-recording finishes the screen; destroy must still write the captured bytes,
        // at least 3200 of WAV data.
        click(screen.get(), R.id.iv_close);
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
        File[] made = new File(MyApplication.getSaveFilePath("TsSpeech/")).listFiles((d, name) -> name.matches("\\d{14}\\.mp3"));
        assertTrue(wavData(made[0]) >= 3200);
    }

    @Test
    public void musicScreenRowPlaysWithAFloatingWindowThatStopsIt() {
        MusicActivity m = open(MusicActivity.class, null);
        // Row 0 fails to play and only toasts; row 1 plays the registered song, updates the title
        // and icon and starts the disc animation.
        m.mListview.performItemClick(null, 0, 0);
        idle();
        assertEquals("播放失败，请切换其他歌曲！", toast());

        m.mListview.performItemClick(null, 1, 1);
        idle();
        assertTrue(MusicTools.isPlay(m));
        assertEquals(DataSource.toDataSource(SONG), shadowOf(MusicTools.mediaPlayer).getDataSource());
        assertEquals("清晨钢琴", m.tv_music_title.getText().toString());
        assertEquals(R.drawable.icon_music_stop, icon(m.iv_play_start_stop));
        assertTrue(m.iv_circle_bg.getAnimation().hasStarted());
        later(5_000);
        // After 5 s a floating window is attached to the activity content, showing the song icon
        // and the remaining time, which is 02:xx and counts down from 03:00.
        FloatingMagnetView window = floating(m);
        assertEquals(ToolUtils.getIdForIcon("icon_music2"), icon(window.findViewById(R.id.icon)));
        String left = ((TextView) window.findViewById(R.id.tv_xuanfu)).getText().toString();
        assertTrue(left, left.matches("02:[0-5]\\d"));
        assertEquals(left + " / 03:00", m.tv_music_time.getText().toString());
        MusicBeanModel saved = StorageDataUtils.getMusicBeanModelInfo();
        // The playing state is stored as name, remaining time, total, logo and a play flag of
        // true.
        assertEquals("清晨钢琴 " + left + " 03:00 icon_music2 true",
                saved.getName() + " " + saved.getTime() + " " + saved.getAllTime() + " " + saved.getLogo() + " " + saved.isPlay());

        AboutMeActivity other = open(AboutMeActivity.class, null);
        // Tapping the floating window on another screen starts MusicActivity.
        tapWindow(floating(other));
        assertEquals(MusicActivity.class.getName(), nextStarted(m).getComponent().getClassName());
        MusicActivity again = open(MusicActivity.class, null);
        // On MusicActivity the first tap only warns with a toast, the second stops playback,
        // removes the window and resets the play icon.
        tapWindow(floating(again));
        assertEquals("再按一次停止播放！", toast());
        assertTrue(MusicTools.isPlay(m));
        tapWindow(floating(again));
        assertTrue(ShadowToast.showedToast("已停止播放！"));
        assertFalse(MusicTools.isPlay(m));
        assertNull(floating(again));
        assertEquals(R.drawable.icon_music_start, icon(m.iv_play_start_stop));
    }

    private static FloatingMagnetView floating(Activity a) {
        ViewGroup content = a.findViewById(android.R.id.content);
        // Only direct children of the content view are scanned; null means no window is attached.
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof FloatingMagnetView) return (FloatingMagnetView) content.getChildAt(i);
        }
        return null;
    }

    private static void tapWindow(View window) {
        // A down followed by an up is what the floating view treats as a tap; the idle lets its
        // posted handlers run.
        touch(window, MotionEvent.ACTION_DOWN);
        touch(window, MotionEvent.ACTION_UP);
        idle();
    }

    private static Bundle song(String url) {
        Bundle extras = new Bundle();
        extras.putString("m_url", url);
        return extras;
    }

    private static Bundle ttsExtras() {
        Bundle extras = new Bundle();
        extras.putString("type", "短文转语音");
        extras.putString("text", "");
        return extras;
    }

    /** The play button acts 300 ms after the tap. */
    private static void tap(PlaySoundActivity p) {
        click(p, R.id.iv_save_start_stop);
        later(300);
    }

    private static int icon(ImageView v) {
        // Icons are compared by the resource id their drawable was created from.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }
}
