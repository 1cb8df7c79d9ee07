/*
 * Robolectric tests of the settings screen and the screens its rows open: account binding, the web
 * pages chosen by title, messages and about. row clicks a list position and returns the next
 * started intent. answer proves a click produced exactly one new toast after 200 ms. back checks
 * that the arrow is visible and that clicking it finishes the screen. The cache test writes 2048
 * bytes into the cache dir and opens the screen afresh, so that row 4 reads "2.00KB"; clicking row
 * 4 then deletes the file and the label becomes "0B".
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvalio.gas.textSpeech.AppTest;
import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.utils.StorageDataUtils;
import com.torvalio.gas.textSpeech.utils.ToolUtils;
import com.torvalio.gas.textSpeech.wheel.Constants;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SettingScreensTest extends AppTest {
    /**
     * Prefix for web pages; WebViewActivity loads it followed by the file name
     * ToolUtils.getConnect returns for the title.
     */
    private static final String PAGES = "https://www.app.example/privacy/html/";

    @Test
    public void settingRowsAndCache() throws Exception {
        SettingActivity setting = start(SettingActivity.class, null);
        File junk = new File(setting.getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[2048]);
        }
        // The screen is started again so the cache size is computed with the junk file present;
        // the first screen measured before the file existed.
        setting = start(SettingActivity.class, null);
        assertEquals(setting.getString(R.string.me_setting), title(setting));
        ListView rows = setting.findViewById(R.id.mListview);
        // 2048 bytes / 1024 = 2.00, shown with two decimals and a KB unit.
        assertEquals("2.00KB", cacheText(rows));

        // Row 0 opens account binding. Rows 1 and 2 open WebViewActivity with the privacy title
        // and then the agreement title, hence i + 1.
        assertEquals(AccountBindActivity.class.getName(), row(setting, rows, 0).getComponent().getClassName());
        String[] pages = {setting.getString(R.string.str_user_ys), setting.getString(R.string.str_user_xy)};
        for (int i = 0; i < pages.length; i++) {
            Intent web = row(setting, rows, i + 1);
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(pages[i], web.getStringExtra("title"));
        }

        // Row 4 is the cache row. The file is already gone right after the click, and the 500 ms
        // idle lets the progress dialog close and the label refresh to "0B".
        row(setting, rows, 4);
        assertFalse(junk.exists());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(dialog().isShowing());
        assertEquals("0B", cacheText(rows));
        back(setting);
    }

    @Test
    public void accountBindShowsPhoneAndAnswers() {
        StorageDataUtils.saveString(Constants.PHONE, "TTSab12cd34");
        AccountBindActivity bind = start(AccountBindActivity.class, null);
        assertEquals(bind.getString(R.string.me_bind_account), title(bind));
        // The saved phone is shown behind the "手机号：" prefix and, with the "游客" prefix, on the
        // unregister row.
        assertEquals("手机号：TTSab12cd34", text(bind, R.id.tv_phone));
        assertEquals("游客TTSab12cd34", text(bind, R.id.tv_un_resister));
        // All three bind rows answer with the same "not open yet" toast.
        for (int id : new int[]{R.id.tv_zh_bind0, R.id.tv_zh_bind1, R.id.tv_zh_bind2}) {
            assertEquals("暂未开放", answer(bind, id));
        }
        assertEquals("游客无需注销", answer(bind, R.id.tv_un_resister));
        // Answering a row leaves the screen open; only the back arrow finishes it.
        assertFalse(bind.isFinishing());

        // With an empty phone, the unregister row answers "未登录无需注销" instead of the guest reply.
        StorageDataUtils.saveString(Constants.PHONE, "");
        bind = start(AccountBindActivity.class, null);
        assertEquals("手机号：", text(bind, R.id.tv_phone));
        assertEquals("未登录无需注销", answer(bind, R.id.tv_un_resister));
        back(bind);
    }

    @Test
    public void webPageByTitleAndBackThroughHistory() {
        SettingActivity setting = start(SettingActivity.class, null);
        Intent opened = row(setting, setting.findViewById(R.id.mListview), 1);
        // The extras of the intent row 1 started are reused, so the web screen opens with the
        // privacy title.
        WebViewActivity web = start(WebViewActivity.class, opened.getExtras());
        assertEquals(web.getString(R.string.str_user_ys), title(web));
        WebView page = web.findViewById(R.id.web_url);
        ShadowWebView shadow = shadowOf(page);
        // The loaded URL is PAGES plus getConnect("隐私政策"), which is privacy.html.
        assertEquals(PAGES + "privacy.html", shadow.getLastLoadedUrl());

        // the page and two links followed in it
        for (String visited : new String[]{"privacy.html", "user.html", "other.html"}) {
            // Builds a three-entry history, from privacy.html to other.html, so that going back
            // has pages to step through.
            shadow.pushEntryToHistory(PAGES + visited);
        }
        // The back key returns true because it is consumed by stepping back to user.html. The
        // arrow then steps back to privacy.html, the first entry, and the screen stays open.
        assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        web.findViewById(R.id.backImageView).performClick();
        idle();
        assertEquals(PAGES + "privacy.html", page.getOriginalUrl());
        assertFalse(web.isFinishing());
        // At the first history entry, the arrow finishes the screen.
        back(web);
    }

    @Test
    public void pageNameForTitle() {
        assertEquals("privacy.html", ToolUtils.getConnect("隐私政策"));
        assertEquals("user.html", ToolUtils.getConnect("用户协议"));
        // A title with no page, or a null title, maps to the empty string instead of throwing.
        assertEquals("", ToolUtils.getConnect("关于我们"));
        assertEquals("", ToolUtils.getConnect(null));
    }

    @Test
    public void messagesAndAboutOpenWithTitles() {
        MessageActivity messages = start(MessageActivity.class, null);
        assertEquals(messages.getString(R.string.me_message), title(messages));
        // The right title icon on the messages screen only toasts "设置".
        messages.findViewById(R.id.rightImageView).performClick();
        idle();
        assertEquals("设置", toast());
        back(messages);
        AboutMeActivity about = start(AboutMeActivity.class, null);
        assertEquals(about.getString(R.string.me_about), title(about));
        back(about);
    }

    private static Intent row(Activity screen, ListView rows, int position) {
        // getChildAt counts from the first visible row, so this relies on all rows up to position
        // 4 being laid out on screen.
        rows.performItemClick(rows.getChildAt(position), position, position);
        idle();
        return nextStarted(screen);
    }

    private static String cacheText(ListView rows) {
        idle();
        // Row 4 is the cache row, and item_hc is its size label. The idle first lets any size
        // update land.
        return ((TextView) rows.getChildAt(4).findViewById(R.id.item_hc)).getText().toString();
    }

    /** Clicks, waits out the 200 ms answer delay, returns the message shown. */
    private static String answer(Activity screen, int id) {
        // Taking the count before the click makes the assertion prove that a new toast appeared,
        // rather than reading one left over from before.
        int shown = ShadowToast.shownToastCount();
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        return toast();
    }

    private static void back(Activity screen) {
        View arrow = screen.findViewById(R.id.backImageView);
        // Each screen shows the back arrow; a hidden arrow would fail here before the click.
        assertEquals(View.VISIBLE, arrow.getVisibility());
        arrow.performClick();
        idle();
        assertTrue(screen.isFinishing());
    }

    private static String title(Activity screen) {
        return text(screen, R.id.titleTextView);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
