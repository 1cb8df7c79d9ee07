/*
 * Sends text, and optionally an image URI, to a chosen share activity inside the WECHAT package
 * through an explicit ACTION_SEND intent. Both public methods go through share. It first checks
 * that the package is installed and shows a toast and returns if it is not, then builds and starts
 * the intent, showing a toast if that fails.
 */
package com.torvalio.gas.textSpeech.utils;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

/**
 * Sharing through WeChat's own share screens.
 */
public class ShareToolUtil {
    private static final String WECHAT = "com.tencent.mm";

    /** Sends the text to a WeChat friend. */
    public static void shareWechatFriend(Context context, String content) {
        share(context, "com.tencent.mm.ui.tools.ShareImgUI", content, null);
    }

    /** Posts the text, with the image when one is given, to WeChat Moments. */
    public static void shareWechatMoment(Context context, String content, Uri image) {
        share(context, "com.tencent.mm.ui.tools.ShareToTimeLineUI", content, image);
    }

    private static void share(Context context, String screen, String content, Uri image) {
        try {
            // The returned info is unused. The call only serves to throw NameNotFoundException
            // when the package is absent.
            context.getPackageManager().getPackageInfo(WECHAT, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(context, "您还没有安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The explicit component sends the intent straight to that one screen, with no app
        // chooser.
        intent.setComponent(new ComponentName(WECHAT, screen));
        intent.putExtra(Intent.EXTRA_TEXT, content);
        if (image != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, image);
            // Lets the receiving app read the image URI without holding its own permission for it.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
        }
        // Needed because context may not be an Activity, and starting an activity from another
        // kind of context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "微信分享不可用", Toast.LENGTH_SHORT).show();
        }
    }
}
