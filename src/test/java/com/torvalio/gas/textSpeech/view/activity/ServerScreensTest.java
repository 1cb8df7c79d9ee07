/*
 * Robolectric tests that drive the translate and works screens against the test server that
 * RxHttpUtils points at, signing in first through MainActivity so that a token is stored. The
 * helpers set text, click a view and then idle the main looper so that posted work runs before any
 * assertion. translate reads the trial dialog's message before agreeing, and copied goes through
 * the title-bar popup to the clipboard. The tests follow the trial count in
 * ToolUtils.checkSpeakCount, refusals for an unissued token, failures against a dead base URL, the
 * VIP gate once trials run out, and the works list. Constants.VIP_PLAY is static, so it is cleared
 * after every test.
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvalio.gas.textSpeech.AppTest;
import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.dialog.TipsDialog;
import com.torvalio.gas.textSpeech.utils.SPUtils;
import com.torvalio.gas.textSpeech.utils.ToolUtils;
import com.torvalio.gas.textSpeech.view.MainActivity;
import com.torvalio.gas.textSpeech.wheel.Constants;
import com.zl.library.RxHttpUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screens that talk to the server stand-in: translate and works. */
public class ServerScreensTest extends AppTest {

    @After
    public void noVip() {
        // The flag is static and outlives the test instance, so one test turning on VIP would
        // otherwise carry into the next test.
        Constants.VIP_PLAY = false;
    }

    /** The home screen asks the server for a token on first start, as the app does. */
    private static void signIn() {
        MainActivity main = start(MainActivity.class, null);
        // Polls until the home screen has saved a non-empty token. The loop after it drains every
        // start MainActivity queued, so later nextStarted checks see only starts made by the
        // screen under test.
        await("token", () -> !SPUtils.getToken().isEmpty());
        while (nextStarted(main) != null) ;
    }

    private static String text(TranslateActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(TranslateActivity a, int id) {
        // Idling after the click lets the click's posted dialogs and callbacks run before the
        // caller inspects the screen.
        a.findViewById(id).performClick();
        idle();
    }

    /** Types the text, presses 翻译 and agrees in the trial dialog; returns the dialog's message. */
    private static String translate(TranslateActivity a, String input) {
        ((TextView) a.findViewById(R.id.et_input_translate)).setText(input);
        click(a, R.id.btn_translate);
        // The message is read before yes is pressed, so it gives the count left before this
        // translation spends one.
        Dialog tips = dialog();
        String msg = ((TextView) tips.findViewById(R.id.textview)).getText().toString();
        tips.findViewById(R.id.tv_tips_yes).performClick();
        idle();
        return msg;
    }

    private static String copied(TranslateActivity a, int item) {
        // The right title icon opens a popup; the item id picks what is copied (copy1 the input,
        // copy2 the result, as translateJob shows).
        click(a, R.id.rightImageView);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(item).performClick();
        // The main looper is advanced 200 ms so the item's delayed work runs; by then the popup
        // must have closed and the clipboard must hold the text.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(pop.isShowing());
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void translateJob() {
        signIn();
        TranslateActivity a = start(TranslateActivity.class, null);
        click(a, R.id.tv_translate_yw_text2);
        GridView grid = dialog().findViewById(R.id.gv_yuyan_select);
        // The language grid has 25 entries. Item position 2 is 日语, and the asserted label shows
        // the pick replaced the target language.
        assertEquals(25, grid.getAdapter().getCount());
        grid.performItemClick(null, 2, 2);
        idle();
        assertEquals("日语", text(a, R.id.tv_translate_yw_text2));

        ((TextView) a.findViewById(R.id.et_input_translate)).setText("  ");
        // Input of only spaces is rejected. The field gets exactly one animation and no trial
        // dialog appears.
        click(a, R.id.btn_translate);
        assertEquals(1, shadowOf((android.view.View) a.findViewById(R.id.et_input_translate)).getAnimations().size());
        assertFalse(dialog().isShowing());

        // The dialog shows the count before spending: 3 before the first translation and 2 before
        // the second, which leaves 1 for checkSpeakCount.
        assertEquals("您的试用次数还剩3次", translate(a, "你好"));
        // The answer comes back as the language tag plus the input, here "[jp] 你好", once the
        // request completes.
        await("answer", () -> text(a, R.id.tv_translate_get_txt).equals("[jp] 你好"));
        assertEquals("您的试用次数还剩2次", translate(a, "早上好"));
        await("answer", () -> text(a, R.id.tv_translate_get_txt).equals("[jp] 早上好"));
        assertEquals(1, ToolUtils.checkSpeakCount());

        assertEquals("早上好", copied(a, R.id.tv_pop_copy1));
        assertEquals("[jp] 早上好", copied(a, R.id.tv_pop_copy2));
    }

    @Test
    public void translateShowsRefusalsAndFailures() {
        // With VIP on, no trial dialog comes up, so the request goes straight out carrying the
        // token "not-issued", and the server's refusal is shown prefixed with "异常：".
        Constants.VIP_PLAY = true;
        SPUtils.saveToken("not-issued");
        TranslateActivity a = start(TranslateActivity.class, null);
        ((TextView) a.findViewById(R.id.et_input_translate)).setText("你好");
        click(a, R.id.btn_translate);
        assertFalse(dialog() instanceof TipsDialog);
        await("refusal", () -> text(a, R.id.tv_translate_get_txt).startsWith("异常："));

        // The base URL is pointed at a "gone/" path under the server, so the second click on the
        // same input fails at the transport level and shows "翻译出错：" on its own line.
        RxHttpUtils.getInstance().setBaseUrl(System.getProperty("textspeech.server") + "gone/");
        click(a, R.id.btn_translate);
        await("failure", () -> text(a, R.id.tv_translate_get_txt).startsWith("翻译出错：\n"));
    }

    /** 1 left: agreeing spends it and translates; 0 left: the dialog offers VIP, cancel changes nothing. */
    @Test
    public void trialCountRunsOutIntoVip() {
        signIn();
        // With one trial left, agreeing spends it and the translation to the default "[en]" still
        // runs, which leaves 0.
        SPUtils.saveFreeCount(1);
        TranslateActivity a = start(TranslateActivity.class, null);
        translate(a, "一");
        await("answer", () -> text(a, R.id.tv_translate_get_txt).equals("[en] 一"));
        assertEquals(0, ToolUtils.checkSpeakCount());

        ((TextView) a.findViewById(R.id.et_input_translate)).setText("二");
        click(a, R.id.btn_translate);
        // Cancelling the exhausted dialog starts no activity and leaves the count at 0.
        dialog().findViewById(R.id.tv_tips_no).performClick();
        assertFalse(dialog().isShowing());
        assertNull(nextStarted(a));

        // Agreeing at 0 left opens VipActivity instead of translating. The count stays 0 and the
        // current dialog is still a TipsDialog.
        assertEquals("试用次数已用完，开通会员不限次数", translate(a, "二"));
        assertEquals(VipActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertEquals(0, ToolUtils.checkSpeakCount());
        assertTrue(dialog() instanceof TipsDialog);
    }

    @Test
    public void worksJob() {
        signIn();
        WorksActivity w = start(WorksActivity.class, null);
        RecyclerView list = w.findViewById(R.id.recycler_view);
        // The adapter is only set once the records arrive, so its presence marks the end of the
        // request; 20 records are expected.
        await("records", () -> list.getAdapter() != null);
        assertEquals(20, list.getAdapter().getItemCount());
        // The extra idle lets the RecyclerView lay out its rows; getChildAt(0) is null before
        // layout.
        idle();
        TextView first = list.getChildAt(0).findViewById(R.id.tv_home_name);
        assertEquals("朗读作品：春晓", first.getText().toString());

        // A token the server never issued makes the works request fail. The screen then blanks the
        // stored token and toasts "Token失效".
        SPUtils.saveToken("not-issued");
        start(WorksActivity.class, null);
        await("token blanked", () -> SPUtils.getToken().isEmpty());
        assertTrue(toast().contains("Token失效"));
    }
}
