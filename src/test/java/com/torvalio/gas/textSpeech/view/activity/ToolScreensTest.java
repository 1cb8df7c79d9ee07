/*
 * Robolectric tests drive four tool screens through their real views: the drawing pad, voice
 * settings, membership plans and search. Each test starts an activity with the AppTest helpers and
 * feeds it clicks and synthetic touch strokes. It then checks toasts, dialogs, stored preferences
 * and saved files. The click and stroke helpers end with idle(), so their follow-up work comes
 * before the assertions, and wait() moves the main looper's clock so delayed posts fire. Native
 * graphics mode makes drawing and bitmap decoding produce real pixels, which the drawing pad test
 * reads back.
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.torvalio.gas.textSpeech.AppTest;
import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.utils.SPUtils;
import com.torvalio.gas.textSpeech.utils.StorageDataUtils;
import com.torvalio.gas.textSpeech.utils.ToolUtils;
import com.torvalio.gas.textSpeech.wheel.Constants;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Drawing pad, voice settings, VIP and search. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolScreensTest extends AppTest {

    /**
     * Moves the main looper's virtual clock forward by ms and runs the posted tasks that fall due
     * in that span, so delayed work fires without real sleeping.
     */
    private static void wait(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** A finger pressed at x0, moved to x1 and lifted there. */
    private static void stroke(View v, float x0, float x1, float y) {
        // All three events share one down time t, as one gesture needs, and the event times 10 and
        // 20 ms later keep them in order. With x0 == x1 the stroke is a tap at one point, which
        // the seek bar checks use to set a value by position.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x1, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1, y, 0));
        idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void drawingPadJob() throws Exception {
        OcrActivity a = start(OcrActivity.class, null);
        View pad = a.findViewById(R.id.line_name);
        int w = pad.getWidth(), h = pad.getHeight();
        // The first line, at a quarter of the height, is cleared before the second is drawn; the
        // white pixel at h/4 in the saved picture proves the clear took effect.
        stroke(pad, 10, w - 10, h / 4f);
        click(a, R.id.iv_clear_photo);
        wait(100);
        assertEquals("清理成功！", toast());
        stroke(pad, 10, w - 10, h * 3 / 4f);

        // Saving asks twice: the first yes relabels the same button as "保存(3)", and the second one
        // saves. The 500 ms wait lets the save and its toast finish.
        click(a, R.id.iv_save_photo);
        assertEquals("是否要生成图片保存？", text(dialog().getWindow().getDecorView(), R.id.textview));
        dialog().findViewById(R.id.tv_tips_yes).performClick();
        assertEquals("保存(3)", text(dialog().getWindow().getDecorView(), R.id.tv_tips_yes));
        dialog().findViewById(R.id.tv_tips_yes).performClick();
        wait(500);
        assertEquals(2, ToolUtils.checkSpeakCount());
        assertEquals("已保存到相册", toast());

        // Exactly one file must be in the public Pictures folder. Decoded, it is as wide as the
        // pad, black on the kept stroke at (w/2, 3h/4) and white where the cleared one was at
        // (w/2, h/4).
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        byte[] png = java.nio.file.Files.readAllBytes(saved[0].toPath());
        Bitmap picture = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(w, picture.getWidth());
        assertEquals(Color.BLACK, picture.getPixel(w / 2, h * 3 / 4));
        assertEquals(Color.WHITE, picture.getPixel(w / 2, h / 4));
    }

    @Test
    public void voiceSettingsJob() {
        VoiceSetActivity a = start(VoiceSetActivity.class, null);
        GridView speakers = a.findViewById(R.id.mgv_common);
        int[] stored = new int[4];
        // Grid positions are clicked from 3 down to 0 so each click changes the stored speaker;
        // positions 0..3 are expected to store 0, 1, 3 and 4, skipping 2.
        for (int i = 3; i >= 0; i--) {
            speakers.performItemClick(speakers.getChildAt(i), i, i);
            stored[i] = SPUtils.getFyr();
        }
        assertEquals("[0, 1, 3, 4]", java.util.Arrays.toString(stored));

        View yl = a.findViewById(R.id.my_seek_bar_yl), ys = a.findViewById(R.id.my_seek_bar_ys);
        View yd = a.findViewById(R.id.my_seek_bar_yd);
        // Each bar gets a stroke that starts at its middle and ends at the right edge, the left
        // edge or the middle. The stored value is expected to be the position on a 0..100 scale
        // divided by 7 in integer division: right edge 100/7 = 14, middle 50/7 = 7, left edge 0.
        stroke(yl, yl.getWidth() / 2f, yl.getWidth(), 5);
        stroke(ys, ys.getWidth() / 2f, 0, 5);
        stroke(yd, yd.getWidth() / 2f, yd.getWidth() / 2f, 5);
        assertEquals(100 / 7, SPUtils.getYl());
        assertEquals(0, SPUtils.getYs());
        assertEquals(50 / 7, SPUtils.getYd());
        // The default buttons set volume and speed back to 5, whatever the strokes stored.
        click(a, R.id.btn_set_mr_yl);
        click(a, R.id.btn_set_mr_ys);
        assertEquals(5, SPUtils.getYl());
        assertEquals(5, SPUtils.getYs());

        // The media bar writes to the system music stream: a tap at its right end gives the
        // stream's maximum, and a tap at 0 gives 0.
        AudioManager audio = (AudioManager) a.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        View media = a.findViewById(R.id.my_seek_bar_mtyl);
        stroke(media, media.getWidth(), media.getWidth(), 5);
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        stroke(media, 0, 0, 5);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void vipJob() {
        VipActivity a = start(VipActivity.class, null);
        ViewGroup plans = a.findViewById(R.id.mgv_common);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < plans.getChildCount(); i++) {
            View plan = plans.getChildAt(i);
            // Each plan item adds its name, its price and a space, so the three items give the
            // expected string with a trailing space.
            shown.append(text(plan, R.id.textView)).append(text(plan, R.id.tv_money)).append(' ');
        }
        assertEquals("月卡¥12.00 季卡¥29.00 年卡¥108.00 ", shown.toString());

        TextView ali = a.findViewById(R.id.tv_pay_vip1), wx = a.findViewById(R.id.tv_pay_vip2);
        // Index 2 of getCompoundDrawables() is the right-hand drawable, and the shadow reports the
        // resource it came from. The check mark starts on the first payment option and moves to
        // the second when that one is tapped.
        assertEquals(R.drawable.icon_round_check, shadowOf(ali.getCompoundDrawables()[2]).getCreatedFromResId());
        click(a, R.id.tv_pay_vip2);
        assertEquals(R.drawable.icon_round, shadowOf(ali.getCompoundDrawables()[2]).getCreatedFromResId());
        assertEquals(R.drawable.icon_round_check, shadowOf(wx.getCompoundDrawables()[2]).getCreatedFromResId());
        click(a, R.id.btn_pay_vip);
        assertEquals("即将开放，敬请期待", toast());
        assertFalse(Constants.VIP_PLAY);
    }

    @Test
    public void searchJob() {
        SearchActivity a = start(SearchActivity.class, null);
        TextView field = a.findViewById(R.id.et_search);
        // An empty field is rejected with the h_search_null toast.
        click(a, R.id.tv_search_);
        assertEquals(a.getString(R.string.h_search_null), toast());
        // " cat " is expected to be trimmed, so the history holds "tea,cat" in search order, comma
        // separated. Only the last toast is checked, after 500 ms.
        for (String term : new String[]{"tea", " cat "}) {
            field.setText(term);
            click(a, R.id.tv_search_);
        }
        wait(500);
        assertEquals("'cat'暂无搜索结果", toast());
        assertEquals("tea,cat", StorageDataUtils.getString(Constants.HISTORY_DATA, ""));

        // A fresh screen shows the stored history as two chips in stored order. Tapping the first
        // chip puts "tea" in the field and searches again without adding a duplicate entry.
        a = start(SearchActivity.class, null);
        ViewGroup chips = a.findViewById(R.id.flowHistory);
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_history).getVisibility());
        assertEquals(2, chips.getChildCount());
        assertEquals("cat", ((TextView) chips.getChildAt(1)).getText().toString());
        chips.getChildAt(0).performClick();
        wait(500);
        assertEquals("tea", text(a.getWindow().getDecorView(), R.id.et_search));
        assertEquals("'tea'暂无搜索结果", toast());
        assertEquals("tea,cat", StorageDataUtils.getString(Constants.HISTORY_DATA, ""));

        // After the 500 ms wait the stored history is empty and the history section is GONE.
        click(a, R.id.iv_clear_history);
        wait(500);
        assertEquals("", StorageDataUtils.getString(Constants.HISTORY_DATA, ""));
        assertEquals(View.GONE, a.findViewById(R.id.layout_history).getVisibility());

        // Closed during the pause: the pending hide is dropped with the screen.
        StorageDataUtils.saveString(Constants.HISTORY_DATA, "tea");
        // launch keeps the controller, so the screen can be destroyed before the delay ends; the
        // stored history must still be empty afterwards.
        ActivityController<SearchActivity> screen = launch(SearchActivity.class, null);
        click(screen.get(), R.id.iv_clear_history);
        screen.pause().stop().destroy();
        wait(500);
        assertEquals("", StorageDataUtils.getString(Constants.HISTORY_DATA, ""));
    }
}
