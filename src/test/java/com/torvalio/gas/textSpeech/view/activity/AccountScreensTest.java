/*
 * Drives the login, phone-number login, profile, rename, phone-change and feedback screens under
 * Robolectric, checking stored preferences, toasts, started intents and view text. The helpers
 * wrap the paused main looper: click runs the posted work before returning, and wait moves the
 * looper clock forward so delayed finishes and countdowns fire. The picker helpers write a real
 * PNG into the app's files dir and hand it back as the picture picker's result, so screens that
 * decode the picked image have a real file to load. Within each test the steps depend on their
 * order, because values a step stores are what later assertions read.
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.torvalio.gas.textSpeech.AppTest;
import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.utils.StorageDataUtils;
import com.torvalio.gas.textSpeech.view.MainActivity;
import com.torvalio.gas.textSpeech.wheel.Constants;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelectActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login, phone login, profile, name, phone and feedback. */
public class AccountScreensTest extends AppTest {

    /**
     * Moves the main looper's clock forward by ms and runs every task due by then; used where a
     * screen finishes or updates on a timer rather than at once.
     */
    private static void wait(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Idling after the click lets toasts, dialogs and activity starts posted by the click handler
     * happen before the caller asserts.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Only sets the text, without idling; TextView calls its TextWatchers inside setText, so
     * counters and validators tied to them update at once.
     */
    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /**
     * Assumes something was started, because nextStarted can return null, as phoneLoginJob shows,
     * and a null here fails with a NullPointerException.
     */
    private static String started(Activity a) {
        return nextStarted(a).getComponent().getClassName();
    }

    /** The picker dialog's wheels, in order. */
    private static List<NumberPicker> wheels(View v, List<NumberPicker> out) {
        // A depth-first walk adds pickers in layout order, so index 0 is the first wheel; the date
        // dialog's wheels are set as year, month, day at indexes 0, 1, 2.
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    private static void press(Dialog d, String label) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches views whose text contains the label, ignoring case, and the
        // first match in traversal order is clicked; no match throws IndexOutOfBoundsException at
        // get(0).
        d.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        idle();
    }

    /** A picture as the picker hands it back (PictureSelector's result). */
    private static Intent picked(Activity a, boolean cut) throws Exception {
        File f = new File(a.getFilesDir(), "picked.png");
        // An 8x8 RGB image is enough to make a decodable PNG, so the picked path can load into an
        // ImageView.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", f);
        // The extra key and the PictureBean (path, uri, cut flag) are what the screens read from
        // the picker's result.
        return new Intent().putExtra("picture_result", new PictureBean(f.getPath(), Uri.fromFile(f), cut));
    }

    private static void answerPicker(Activity a, Intent data) {
        // Takes the next for-result start, checks that it targeted the picker, then answers that
        // same intent with RESULT_OK so the screen's request code matches.
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(PictureSelectActivity.class.getName(), request.intent.getComponent().getClassName());
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, data);
        idle();
    }

    @Test
    public void loginJob() {
        LoginActivity a = start(LoginActivity.class, null);
        // A valid 11-digit number is tried first with the agreement checkbox still unticked, so
        // only the agreement toast is expected.
        type(a, R.id.etActor, "13812345678");
        click(a, R.id.btn_login);
        assertEquals("请先阅读并同意用户协议和隐私政策", toast());
        click(a, R.id.cBox);
        // After ticking the box, a 10-digit number must not be saved: the stored phone stays
        // empty.
        type(a, R.id.etActor, "1381234567");
        click(a, R.id.btn_login);
        assertEquals("", StorageDataUtils.getString(Constants.PHONE, ""));
        type(a, R.id.etActor, "13812345678");
        click(a, R.id.btn_login);
        assertEquals("13812345678", StorageDataUtils.getString(Constants.PHONE, ""));
        // The login finishes the screen after a delay, so a second of looper time has to pass
        // before isFinishing is true.
        wait(1000);
        assertTrue(a.isFinishing());

        // The activity object still handles clicks after finish; each agreement link starts
        // WebViewActivity with its title extra.
        click(a, R.id.tv_user_xieyi);
        assertEquals("用户协议", nextStarted(a).getStringExtra("title"));
        click(a, R.id.tv_yinsi_zhengce);
        Intent web = nextStarted(a);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("隐私政策", web.getStringExtra("title"));
    }

    @Test
    public void phoneLoginJob() {
        Context app = RuntimeEnvironment.getApplication();
        // Phone state permission plus a faked line number and operator code let the screen read
        // the SIM at creation.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setLine1Number("+86 138 1234 5678");
        shadowOf(tm).setSimOperator("46001");
        LoginInfoActivity a = start(LoginInfoActivity.class, null);
        // The raw number "+86 138 1234 5678" is shown without the country prefix and spaces, with
        // its middle four digits masked: 138****5678.
        assertEquals("138****5678", text(a, R.id.tv_get_phone));
        assertEquals("中国联通", text(a, R.id.tv_get_values));
        click(a, R.id.btn_login_phone);
        assertEquals(MainActivity.class.getName(), started(a));

        // With no line number, the same screen shows the error text, refuses login with a toast,
        // starts nothing and stays open.
        shadowOf(tm).setLine1Number(null);
        a = start(LoginInfoActivity.class, null);
        assertEquals(a.getString(R.string.str_get_phone_error), text(a, R.id.tv_get_values));
        click(a, R.id.btn_login_phone);
        assertEquals(a.getString(R.string.str_login_phone_is_null), toast());
        assertNull(nextStarted(a));
        assertFalse(a.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void profileJob() throws Exception {
        // No name is saved in this test, so the name row is expected to show the stored phone.
        StorageDataUtils.saveString(Constants.PHONE, "13812345678");
        StorageDataUtils.saveString(Constants.USER_SEX, "男");
        StorageDataUtils.saveString(Constants.USER_ADDRESS, "北京市北京市");
        PersonActivity a = start(PersonActivity.class, null);
        assertEquals("13812345678", text(a, R.id.tv_my_persion_name));
        assertEquals("13812345678", text(a, R.id.tv_my_persion_phone));
        assertEquals("男", text(a, R.id.tv_my_persion_sex));
        assertEquals("北京市北京市", text(a, R.id.tv_my_persion_address));

        // Tapping the avatar opens the picker; the returned file path is stored as the head image
        // and decoded into the avatar view, which needs native graphics mode to produce real
        // pixels.
        click(a, R.id.meCircleHeadImg);
        Intent data = picked(a, true);
        answerPicker(a, data);
        String path = data.<PictureBean>getParcelableExtra("picture_result").getPath();
        assertEquals(path, StorageDataUtils.getString(Constants.USER_HEAD_IMG, ""));
        assertNotNull(((ImageView) a.findViewById(R.id.meCircleHeadImg)).getDrawable());

        click(a, R.id.tv_my_persion_name);
        assertEquals(UpdateNameActivity.class.getName(), started(a));

        click(a, R.id.tv_my_persion_sex);
        // The sex dialog has a single wheel; value 1 on it is expected to store and show the
        // second option.
        wheels(dialog().getWindow().getDecorView(), new ArrayList<>()).get(0).setValue(1);
        press(dialog(), "确认");
        assertEquals("女", StorageDataUtils.getString(Constants.USER_SEX, ""));
        assertEquals("女", text(a, R.id.tv_my_persion_sex));

        click(a, R.id.tv_my_persion_data);
        List<NumberPicker> date = wheels(dialog().getWindow().getDecorView(), new ArrayList<>());
        date.get(0).setValue(1990);
        // The month wheel value 5 comes out zero-padded in the stored date, giving "1990-05-17".
        date.get(1).setValue(5);
        date.get(2).setValue(17);
        press(dialog(), "确认");
        assertEquals("1990-05-17", StorageDataUtils.getString(Constants.USER_DATA, ""));
        assertEquals("1990-05-17", text(a, R.id.tv_my_persion_data));

        click(a, R.id.tv_my_persion_address);
        ListView places = dialog().findViewById(R.id.rvList);
        // Two clicks on the address dialog's list, position 2 and then position 1 of the list as
        // it stands after the first click, together make the stored address; idling only after
        // both lets the result settle once.
        places.performItemClick(null, 2, 2);
        places.performItemClick(null, 1, 1);
        idle();
        assertEquals("广东省深圳市", StorageDataUtils.getString(Constants.USER_ADDRESS, ""));
        assertEquals("广东省深圳市", text(a, R.id.tv_my_persion_address));

        click(a, R.id.btn_login_out);
        // Confirming the logout dialog clears the stored phone and finishes the screen after a
        // delay, hence the wait before asserting.
        dialog().findViewById(R.id.tv_tips_yes).performClick();
        wait(1000);
        assertEquals("", StorageDataUtils.getString(Constants.PHONE, ""));
        assertTrue(a.isFinishing());
    }

    @Test
    public void updateNameJob() {
        UpdateNameActivity a = start(UpdateNameActivity.class, null);
        // Input is trimmed before the check, so spaces alone count as empty and " 小明 " is saved as
        // "小明".
        type(a, R.id.et_name_input, "   ");
        click(a, R.id.btn_save_name);
        assertEquals(a.getString(R.string.me_name_null), toast());
        type(a, R.id.et_name_input, " 小明 ");
        click(a, R.id.btn_save_name);
        wait(100);
        assertTrue(a.isFinishing());
        // A fresh PersonActivity reads the saved name, proving the rename was stored and not only
        // shown.
        assertEquals("小明", text(start(PersonActivity.class, null), R.id.tv_my_persion_name));
    }

    @Test
    public void updatePhoneJob() {
        UpdatePhoneActivity a = start(UpdatePhoneActivity.class, null);
        TextView code = a.findViewById(R.id.tv_update_get_code);
        // A 5-digit number does not start the countdown, so the get-code button is still enabled
        // after a second.
        type(a, R.id.et_update_phone, "12345");
        click(a, R.id.tv_update_get_code);
        wait(1000);
        assertTrue(code.isEnabled());
        type(a, R.id.et_update_phone, "13812345678");
        click(a, R.id.tv_update_get_code);
        wait(1500);
        // With a valid number the button is disabled and counts down once a second from 60,
        // reading the 59-second label after 1.5 s; 60 more seconds bring back the enabled button
        // and its first label.
        assertFalse(code.isEnabled());
        assertEquals("59秒后重新获取", code.getText().toString());
        wait(60_000);
        assertTrue(code.isEnabled());
        assertEquals("获取验证码", code.getText().toString());

        // The save checks run phone first, then code; any non-empty code with a phone finishes the
        // screen.
        type(a, R.id.et_update_phone, "");
        click(a, R.id.btn_update_phone);
        assertEquals("请输入手机号", toast());
        type(a, R.id.et_update_phone, "13812345678");
        click(a, R.id.btn_update_phone);
        assertEquals("请输入验证码", toast());
        type(a, R.id.et_update_code, "1234");
        click(a, R.id.btn_update_phone);
        assertTrue(a.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void feedbackJob() throws Exception {
        SuggestionActivity a = start(SuggestionActivity.class, null);
        type(a, R.id.et_suggestion_input, " 好用 ");
        // The counter counts trimmed length: " 好用 " has 2 characters.
        assertEquals("2/200", text(a, R.id.tv_txt_size));
        // 201 characters exceed the 200 limit: the counter keeps its last value and a max-size
        // toast appears.
        type(a, R.id.et_suggestion_input, new String(new char[201]).replace('\0', '字'));
        assertEquals("2/200", text(a, R.id.tv_txt_size));
        assertEquals(a.getString(R.string.me_max_size), toast());
        type(a, R.id.et_suggestion_input, "  ");
        click(a, R.id.btn_suggestion_submit);
        assertEquals(a.getString(R.string.me_suggestion_info_null), toast());
        assertFalse(a.isFinishing());

        // Once the picked image is returned, the thumbnail slot turns visible with a drawable;
        // tapping it shows an ImagePreviewDialog fragment.
        click(a, R.id.iv_suggestion_add_pic);
        answerPicker(a, picked(a, true));
        ImageView shown = a.findViewById(R.id.iv_suggestion_add_pic_one);
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertNotNull(shown.getDrawable());
        click(a, R.id.iv_suggestion_add_pic_one);
        DialogFragment preview = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("ImagePreviewDialog");
        assertTrue(preview.getDialog().isShowing());
        ImageView page = preview.getView().findViewById(R.id.imageView);
        // The preview loads its image asynchronously, so the test polls until a drawable is
        // present instead of asserting once.
        await("preview", () -> page.getDrawable() != null);

        type(a, R.id.et_suggestion_input, "好用");
        click(a, R.id.btn_suggestion_submit);
        assertTrue(a.isFinishing());
    }
}
