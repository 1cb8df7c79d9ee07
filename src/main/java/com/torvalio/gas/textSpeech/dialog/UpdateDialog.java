/*
 * Shows an app-update prompt and, when the update button is pressed, downloads an APK over HTTP on
 * a background thread and then hands it to the system installer. The constructor sizes the window
 * and stores the title, text, force flag and URL. onCreate binds the views, and the button leads
 * to startDownApk and then downloadAPK. The worker thread shares mProgress, mSavePath and
 * strFileName with mUpdateProgressHandler and reports through message codes: 1 progress, 2
 * finished, 3 failed, 4 empty URL. The handler updates the bar or dismisses the dialog with a
 * toast, and on success calls openAPK.
 */
package com.torvalio.gas.textSpeech.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.application.MyApplication;
import com.torvalio.gas.textSpeech.utils.ScreenUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class UpdateDialog extends Dialog {
    private ProgressBar progress;
    private TextView tv_progress,tv_app_title,tv_app_content;
    private ImageView iv_close_update;
    private RelativeLayout relayout_progress;
    private Button btn_app_update;
    /**
     * Zero keeps the close icon visible so the update can be skipped; any other value hides that
     * icon in initView.
     */
    private int mForce = 0;// 0表示不强制更新
    private Context context;
    private String strTitle;
    private String strContent;
    private String mSavePath;
    private String strFileName;
    /**
     * Written by the download thread after every read and read by the handler on message 1, as a
     * whole percentage.
     */
    private int mProgress;
    private String downloadUrl;
    /**
     * Checked before each read of up to 1024 bytes; once true the loop exits without sending the
     * finished message.
     */
    private boolean mIsCancel = false;

    public UpdateDialog(Context context,String strTitle,String strContent,int mForce,String downloadUrl) {
        super(context, R.style.Theme_Picker);
        this.context = context;

        Window dialogWindow =getWindow();
        View decorView = dialogWindow.getDecorView();
        decorView.setPadding(0,0,0,0);
        WindowManager.LayoutParams lp = dialogWindow
                .getAttributes();
        // The dialog width is the screen width minus twice the 20-unit margin; for example, if
        // getScreenWidth returns 1080 and dp2px returns 60, the width is 960.
        lp.width = ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 20) * 2;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.dialog_transparent_bg));
        dialogWindow.setAttributes(lp);
        this.downloadUrl = downloadUrl;
        this.strTitle = strTitle;
        this.strContent = strContent;
        this.mForce = mForce;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_version_update);
        initView();
    }

    private void initView() {
        tv_progress =  findViewById(R.id.tv_progress);
        progress = findViewById(R.id.progress);
        tv_app_title = findViewById(R.id.tv_app_title);
        if(!TextUtils.isEmpty(strTitle))
        tv_app_title.setText(strTitle);
        tv_app_content = findViewById(R.id.tv_app_content);
        if(!TextUtils.isEmpty(strContent))
        tv_app_content.setText(strContent);
        iv_close_update = findViewById(R.id.iv_close_update);
        relayout_progress = findViewById(R.id.relayout_progress);
        // mForce is read here, so it must be set before onCreate runs, which the constructor
        // guarantees.
        if (mForce == 0) {
            iv_close_update.setVisibility(View.VISIBLE);
        } else {
            iv_close_update.setVisibility(View.GONE);
        }
        iv_close_update.setOnClickListener(v -> {
            dismiss();
        });
        btn_app_update = findViewById(R.id.btn_app_update);
        btn_app_update.setOnClickListener(v -> {
            //点击下载
            startDownApk();
        });
    }

    /**
     * The button is replaced by the progress area before the thread starts, so a second tap cannot
     * begin another download. A null or empty URL sends code 4 instead.
     */
    private void startDownApk() {
        try {
            //下载apk
            if (!TextUtils.isEmpty(downloadUrl)) {
                relayout_progress.setVisibility(View.VISIBLE);
                btn_app_update.setVisibility(View.GONE);
                downloadAPK(downloadUrl);
            } else {
                mUpdateProgressHandler.sendEmptyMessage(4);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mUpdateProgressHandler.sendEmptyMessage(3);
        }
    }

    /**
     * 下载apk文件
     */
    private void downloadAPK(String apk_file_url) {
        // 创建一个子线程下载apk文件
        Thread downloadApkThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // When external storage is not mounted, the body is skipped and the thread ends
                // without sending any message, so the progress area stays shown.
                try {
                    // 判断SD卡是否已挂载
                    if (Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                        // 获得存储卡的路径
                        String strFilePath = MyApplication.getStrFilePath("/");
                        // 保存apk文件的地址
                        mSavePath = strFilePath;
                        // 如果保存路径不存在，则创建目录
                        File file = new File(mSavePath);
                        // mkdir creates only the last directory level, not any missing parents.
                        if (!file.exists()) {
                            file.mkdir();
                        }
                        // 创建url连接
                        URL url = new URL(apk_file_url);
                        HttpURLConnection httpConnection = (HttpURLConnection) url
                                .openConnection();
                        // 连接
                        httpConnection.connect();
                        // 获取输入流，写入到本地文件中
                        InputStream inputStream = httpConnection.getInputStream();
                        // apk文件总长度
                        int length = httpConnection.getContentLength();
                        // 当前读取的长度
                        int readLength = 0;
                        // apk文件名称
                        strFileName = "MyPoetry.apk";
                        // 创建读取文件
                        File apkFile = new File(mSavePath, strFileName);
                        // 创建文件输出流
                        FileOutputStream outputStream = new FileOutputStream(apkFile);
                        // 读取缓冲区
                        byte[] data = new byte[1024];
                        // 本次读取的字节数
                        int count = 0;
                        // 下载中
                        while (mIsCancel == false) {
                            count = inputStream.read(data);
                            // read returns -1 at end of stream, and Math.max keeps that from
                            // lowering the total. The float cast avoids integer division, which
                            // would give 0 until the end; for example, 1,024,000 of 2,048,000
                            // bytes gives 50.
                            readLength += Math.max(count, 0);
                            // 计算当前下载进度
                            mProgress = (int) (((float) readLength / length) * 100);
                            // 更新进度
                            mUpdateProgressHandler.sendEmptyMessage(1);
                            // A progress message is sent before this check, so the bar shows the
                            // final value just before code 2 closes the dialog.
                            if (count <= 0) {
                                // 下载完成
                                mUpdateProgressHandler.sendEmptyMessage(2);
                                break;
                            }
                            // 写入文件
                            outputStream.write(data, 0, count);
                        }
                        // 关闭文件输出流
                        outputStream.close();
                        // 关闭网络输入流
                        inputStream.close();
                    }
                } catch (Exception e) {
                    // Any URL, connection or write failure on the worker thread is reported as
                    // code 3.
                    e.printStackTrace();
                    mUpdateProgressHandler.sendEmptyMessage(3);
                }
            }
        });
        // 启动子线程下载任务
        downloadApkThread.start();
    }

    /**
     * 打开apk文件
     */
    public static void openAPK(Context mContext,String strSavePath, String strfileName) {
        // 获取文件
        File file = new File(strSavePath, strfileName);
        // A missing file returns quietly, so a failed save shows only the earlier success toast.
        if (!file.exists()) {
            return;
        }
        // From Android 7.0 a file path cannot be shared directly, so a FileProvider content URI is
        // used with a temporary read grant for the installer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//android7.0以上
            Uri apkUri = FileProvider.getUriForFile(mContext, "com.torvalio.gas.textSpeech.fileProvider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            mContext.startActivity(intent);
        } else {
            // Below Android 7.0 a plain file URI is passed, and no permission grant is needed.
            Intent intent = new Intent(
                    Intent.ACTION_VIEW);
            intent.setDataAndType(
                    Uri.fromFile(file),
                    "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * 安装apk文件
     */
    private void installAPK(String strfileName) {
        // 获取文件
        File file = new File(mSavePath, strfileName);
        // The path comes from mSavePath, which is only set once downloadAPK runs; the toast shows
        // the full path.
        Toast.makeText(context, "版本\n"+file, Toast.LENGTH_SHORT).show();
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri contentUri = FileProvider.getUriForFile(context,"com.torvalio.gas.textSpeech.fileProvider", file);
                intent.setDataAndType(contentUri,"application/vnd.android.package-archive");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    //先判断是否有安装位置安全未知权限
                    boolean canInstall = context.getPackageManager().canRequestPackageInstalls();
                    // Without permission to install unknown apps, this opens the settings screen
                    // and returns, and the install is not resumed, so this must be called again
                    // after the user grants it.
                    if (!canInstall) {
                        startInstallPermissionSettingActivity();
                        return;
                    }
                }
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // The activity is started only if something can handle the intent, which avoids
            // ActivityNotFoundException.
            List<ResolveInfo> resolveLists = context.getPackageManager().queryIntentActivities(intent, 0);
            if (resolveLists.size() > 0) {
                context.startActivity(intent);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void startInstallPermissionSettingActivity() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        // NEW_TASK lets the settings screen start even when the stored context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 更新进度条消息句柄
     */
    private Handler mUpdateProgressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The no-argument Handler is bound to the Looper of the thread that built the dialog,
            // so these cases run there and can touch views, while the worker only posts codes.
            switch (msg.what) {
                // 更新进度
                case 1:
                    tv_progress.setText(mProgress+"%");
                    progress.setProgress(mProgress);
                    break;
                // 下载完成
                case 2:
                    dismiss();
                    // Clearing the queue drops progress messages still pending, so none reach the
                    // views after dismissal.
                    mUpdateProgressHandler.removeCallbacksAndMessages(null);
                    Toast.makeText(context,"下载成功",Toast.LENGTH_SHORT).show();
                    // Uses the directory and fixed file name the worker stored before sending code
                    // 2.
                    openAPK(context,mSavePath,strFileName);
                    break;
                case 3:// 下载失败
                    dismiss();
                    mUpdateProgressHandler.removeCallbacksAndMessages(null);
                    Toast.makeText(context,"下载失败",Toast.LENGTH_SHORT).show();
                    break;
                case 4://下载url异常
                    dismiss();
                    mUpdateProgressHandler.removeCallbacksAndMessages(null);
                    Toast.makeText(context,"下载url异常",Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };
}
