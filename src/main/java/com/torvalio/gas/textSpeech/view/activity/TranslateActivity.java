/*
 * Translates text the user types between two chosen languages through a remote request, and offers
 * to copy the input or the result from a menu. initViews fills the language list from parallel
 * string arrays. The language picker writes the chosen code into start_set_language or
 * stop_set_language, and fyText sends those codes with the text and shows the first result in a
 * card. Users without VIP_PLAY go through a trial-count dialog that lowers the stored free count
 * before each request. The copy menu is a single reused PopupWindow, and toggleBright dims the
 * window when the menu opens and restores it on dismiss, alternating through the shared bright
 * flag.
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.adapter.LanguageGridviewAdapter;
import com.torvalio.gas.textSpeech.api.ApiStores;
import com.torvalio.gas.textSpeech.bean.FyBeanModel;
import com.torvalio.gas.textSpeech.bean.MeItem;
import com.torvalio.gas.textSpeech.dialog.TipsDialog;
import com.torvalio.gas.textSpeech.mvp.BaseActivity;
import com.torvalio.gas.textSpeech.utils.AnimUtil;
import com.torvalio.gas.textSpeech.utils.SPUtils;
import com.torvalio.gas.textSpeech.utils.ToolUtils;
import com.torvalio.gas.textSpeech.wheel.ClearEditText;
import com.torvalio.gas.textSpeech.wheel.Constants;
import com.zl.library.RxHttpUtils;
import com.zl.library.interceptor.Transformer;
import com.zl.library.observer.StringObserver;
import com.zl.library.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 翻译类
 */
public class TranslateActivity extends BaseActivity {
    @BindView(R.id.et_input_translate)
    ClearEditText et_input_translate;
    @BindView(R.id.tv_translate_get_txt)
    TextView tv_translate_get_txt;
    @BindView(R.id.card_view_yw_bg)
    CardView card_view_yw_bg;
    @BindView(R.id.tv_translate_yw_text1)
    TextView tv_translate_yw_text1;
    @BindView(R.id.tv_translate_yw_text2)
    TextView tv_translate_yw_text2;

    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.iv_translate_yw_icon1)
    ImageView iv_translate_yw_icon1;
    @BindView(R.id.iv_translate_yw_icon2)
    ImageView iv_translate_yw_icon2;
    @BindView(R.id.rightImageView)
    ImageView rightImageView;
    private Context mContext;
    private PopupWindow mPopupWindow;

    private float bgAlpha = 1f;
    private boolean bright = false;
    private AnimUtil animUtil;
    private static final float START_ALPHA = 0.7f;
    private static final float END_ALPHA = 1f;
    private static final long DURATION = 500;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_translate;
    }

    /**
     * The popup, the animator and dataList must all exist before any click, since showPop,
     * toggleBright and showLanguageSelect use them without checks.
     */
    @Override
    protected void initViews() {
        mContext = this;
        titleTextView.setText("翻译助手");
        backImageView.setVisibility(View.VISIBLE);
        rightImageView.setVisibility(View.VISIBLE);
        rightImageView.setImageResource(R.drawable.icon_copy);
        mPopupWindow = new PopupWindow(this);
        animUtil = new AnimUtil();
        //初始化语言
        initLanguageGridViewData();
    }

    /**
     * Every bound click lands here and branches on the view id; the two language labels pass true
     * or false to say whether they set the source or the target language.
     */
    @OnClick({R.id.backImageView, R.id.btn_translate, R.id.rightImageView,
            R.id.tv_translate_yw_text1, R.id.tv_translate_yw_text2})
    public void onclickTranslate(View view) {
        switch (view.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.btn_translate:
                // The input is trimmed before the check, so whitespace-only text shakes the field
                // and no request is sent.
                String inputContent = et_input_translate.getText().toString().trim();
                if (TextUtils.isEmpty(inputContent)) {
                    et_input_translate.setShakeAnimation();
                    return;
                }
                if (Constants.VIP_PLAY) {
                    fyText(inputContent);
                } else {
                    speakTipDialog(inputContent);
                }
                break;
            case R.id.rightImageView:
                // showPop opens the menu and the following toggleBright dims the window; the
                // popup's dismiss listener calls toggleBright again to undo the dim.
                showPop();
                toggleBright();
                break;
            case R.id.tv_translate_yw_text1:
                showLanguageSelect(true, tv_translate_yw_text1);
                break;
            case R.id.tv_translate_yw_text2:
                showLanguageSelect(false, tv_translate_yw_text2);
                break;
        }
    }

    /**
     * Language codes sent as from and to; they keep these defaults until a picker choice replaces
     * one with an entry from fy_set_values.
     */
    private String start_set_language = "zh";
    private String stop_set_language = "en";


    /**
     * 复制文本内容
     */
    private void copyText(String inputContent) {
        if (TextUtils.isEmpty(inputContent)) {
            showMsg("没有可复制的内容！");
            return;
        }
        // The copy itself runs 100 ms later behind the loading dialog, while the popup is
        // dismissed at once, which fires its dismiss listener and brightens the window again.
        showLoadingDialog();
        new Handler().postDelayed(() -> {
            hideLoadingDialog();
            copy(inputContent);
        }, 100);
        mPopupWindow.dismiss();
    }

    /**
     * Count read when the trial dialog opens; agree() reads it later, so a new speakTipDialog call
     * overwrites it.
     */
    int sySpeakNum = 0;

    private void speakTipDialog(String txt) {
        //检测试用次数
        sySpeakNum = ToolUtils.checkSpeakCount();
        String msg, btnNext;
        // Example: a count of 3 shows the remaining-trials message and a button labelled with 3;
        // agreeing saves 2 and translates. At 0 or below, agreeing saves 0 and opens VipActivity
        // without translating.
        if (sySpeakNum <= 0) {
            msg = "试用次数已用完，开通会员不限次数";
            btnNext = "前往开通";
        } else {
            msg = "您的试用次数还剩" + sySpeakNum + "次";
            btnNext = "翻译" + "(" + sySpeakNum + ")";
        }
        TipsDialog tipsDialog = new TipsDialog(mContext, "翻译" + "提醒", msg, btnNext, "取消");
        tipsDialog.setCancelable(false);
        tipsDialog.show();
        tipsDialog.setOnClickListener(new TipsDialog.OnClickListener() {
            @Override
            public void agree() {
                tipsDialog.dismiss();
                if (sySpeakNum <= 0) {
                    skipIntent(VipActivity.class);
                    SPUtils.saveFreeCount(0);
                } else {
                    SPUtils.saveFreeCount(sySpeakNum - 1);
                    fyText(txt);
                }
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * 拷贝复制按钮
     */
    private void showPop() {
        // A fresh menu layout is inflated on every call and set into the same PopupWindow, so the
        // copy listeners below are bound again each time.
        View popupView = LayoutInflater.from(this).inflate(R.layout.popwin_menu, null);
        //设置popupwindow大小
        mPopupWindow.setContentView(popupView);
        mPopupWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

        //设置窗口
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setAnimationStyle(R.style.pop_add);
        // Focusable plus outside-touchable lets a tap outside close the menu, which runs the
        // dismiss listener.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);

        //显示
        mPopupWindow.showAsDropDown(rightImageView, -100, 0);

        // Set again on each showing; this listener undoes the dim that onclickTranslate starts.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                toggleBright();
            }
        });
        TextView copy1 = mPopupWindow.getContentView().findViewById(R.id.tv_pop_copy1);
        TextView copy2 = mPopupWindow.getContentView().findViewById(R.id.tv_pop_copy2);
        // The first entry copies the input box, and the second copies the translation shown in
        // tv_translate_get_txt.
        copy1.setOnClickListener(v -> {
            String inputContent = et_input_translate.getText().toString().trim();
            copyText(inputContent);
        });
        copy2.setOnClickListener(v -> {
            String content = tv_translate_get_txt.getText().toString().trim();
            copyText(content);
        });
    }

    private void toggleBright() {
        //三个参数分别为=>起始值 结束值 时长 那么整个动画回调过来的值就是从0.7f--1f的
        animUtil.setValueAnimator(START_ALPHA, END_ALPHA, DURATION);
        // The direction depends on bright. While it is false, alpha is START_ALPHA + END_ALPHA -
        // progress, so progress 0.7 gives 1.0 and progress 1.0 gives 0.7, which dims the window.
        // While it is true, alpha follows progress and the window brightens.
        animUtil.addUpdateListener(new AnimUtil.UpdateListener() {
            @Override
            public void progress(float progress) {
                //此处系统会根据上述三个值，计算每次回调的值是多少，我们根据这个值来改变透明度
                bgAlpha = bright ? progress : (START_ALPHA + END_ALPHA - progress);
                backgroundAlpha(bgAlpha);
            }
        });
        // bright flips only when the animation ends, so the next call runs in the other direction.
        animUtil.addEndListener(new AnimUtil.EndListener() {
            @Override
            public void endUpdate(Animator animator) {
                //结束后改变标识
                bright = !bright;
            }
        });
        animUtil.startAnimator();
    }

    /**
     * 此方法用于改变背景的透明度，从而达到“变暗”的效果
     */
    private void backgroundAlpha(float bgAlpha) {
        // Changing the window's alpha attribute fades the whole activity window; FLAG_DIM_BEHIND
        // is added on every call.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * 弹出语言选择
     */
    private void showLanguageSelect(boolean isYw, TextView textView) {
        // Each tap builds a new bottom-anchored, full-width Dialog with a new adapter over the
        // shared dataList.
        Dialog dialog = new Dialog(mContext, R.style.DialogTheme);
        dialog.setContentView(View.inflate(mContext, R.layout.item_pop_select_language, null));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        GridView languageGrid = dialog.findViewById(R.id.gv_yuyan_select);
        final LanguageGridviewAdapter adapter = new LanguageGridviewAdapter(mContext, dataList);
        languageGrid.setAdapter(adapter);

        languageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes both fy_set_values and dataList, so the two resource arrays
                // must list languages in the same order; isYw picks which code, icon and label the
                // choice updates.
                if (isYw) {
                    start_set_language = fy_set_values[position].trim();
                    iv_translate_yw_icon1.setImageResource(ToolUtils.getIdForIcon(dataList.get(position).getLogo()));
                } else {
                    stop_set_language = fy_set_values[position].trim();
                    iv_translate_yw_icon2.setImageResource(ToolUtils.getIdForIcon(dataList.get(position).getLogo()));
                }
                // textView is the label that was tapped, so it shows the chosen language's name.
                textView.setText(dataList.get(position).getName());
                dialog.dismiss();
            }
        });
        adapter.notifyDataSetChanged();
    }

    private String[] fy_set_values;
    private final List<MeItem> dataList = new ArrayList<>();

    /**
     * Builds one MeItem per display name and pairs it with the icon at the same index, so
     * fanyi_zh_icon needs at least as many entries as fanyi_zh; fanyi_en is kept whole for lookup
     * by picker position.
     */
    private void initLanguageGridViewData() {
        Resources res = getResources();
        String[] fy_nams = res.getStringArray(R.array.fanyi_zh);
        fy_set_values = res.getStringArray(R.array.fanyi_en);
        String[] fy_ics = res.getStringArray(R.array.fanyi_zh_icon);
        for (int i = 0; i < fy_nams.length; i++) {
            MeItem item = new MeItem();
            item.setName(fy_nams[i]);
            item.setLogo(fy_ics[i]);
            dataList.add(item);
        }
    }

    /**
     * 请求翻译
     *
     * @param fyContent 翻译内容
     */
    private void fyText(String fyContent) {
        // The request carries the two current language codes and the raw text under from, to and
        // q; the loading dialog stays up until either callback runs.
        showLoadingDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("from", start_set_language);
        map.put("to", stop_set_language);
        map.put("q", fyContent);
        RxHttpUtils.createApi(ApiStores.class).putFy(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new StringObserver() {
                    @Override
                    protected void onError(int errCode, String errMsg) {
                        // On failure the result card is shown, with the error message in place of
                        // a translation.
                        card_view_yw_bg.setVisibility(View.VISIBLE);
                        hideLoadingDialog();
                        tv_translate_get_txt.setText("翻译出错：\n" + errMsg);
                    }

                    @Override
                    protected void onSuccess(String jsonstrData) {
                        card_view_yw_bg.setVisibility(View.VISIBLE);
                        hideLoadingDialog();
                        try {
                            // Only the first translation entry's dst is shown. A null model or an
                            // empty list leaves the previous text in place, and any exception from
                            // parsing or from the getter chain is shown as its message.
                            FyBeanModel fyBeanModel = GsonUtils.getObject(jsonstrData, FyBeanModel.class);
                            if (fyBeanModel != null) {
                                if (fyBeanModel.getResult().getTrans_result().size() > 0) {
                                    tv_translate_get_txt.setText(fyBeanModel.getResult().getTrans_result().get(0).getDst());
                                }
                            }
                        } catch (Exception e) {
                            tv_translate_get_txt.setText("异常：\n" + e.getMessage());
                        }
                    }
                });
    }
}
