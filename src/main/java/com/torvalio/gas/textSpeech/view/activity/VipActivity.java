/*
 * Builds the membership screen. One grid offers three plans as a single choice, a second grid
 * lists six benefits with icons, and two payment rows act as a radio pair. Picking a payment row
 * records 0 or 1 in payType and redraws the check icons of both rows, while the pay button only
 * shows a message. The grids are filled in initViews after mContext is set, because both adapters
 * are built from it.
 */
package com.torvalio.gas.textSpeech.view.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.adapter.TypeGridViewRadioAdapter;
import com.torvalio.gas.textSpeech.adapter.VipGridViewRadioAdapter;
import com.torvalio.gas.textSpeech.mvp.BaseActivity;

/**
*会员界面
**/
public class VipActivity extends BaseActivity {
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.backImageView)
    ImageView backImageView;
    @BindView(R.id.mgv_common)
    GridView mgv_common;
    @BindView(R.id.mgv_vip_type)
    GridView mgv_vip_type;
    @BindView(R.id.tv_pay_vip1)
    TextView tv_pay_vip1;
    @BindView(R.id.tv_pay_vip2)
    TextView tv_pay_vip2;

    /**
     * Fills the three-column plan grid, so its three entries make exactly one row.
     */
    String[] vipLevels = {"月卡", "季卡", "年卡"};
    /**
     * strType and imgSet are paired by index and must be the same length, since the adapter
     * receives both.
     */
    String[] strType = {"长文本语音合成", "语音识别", "多语种翻译", "涂鸦下载", "导出语音文件", "去除广告"};
    int[] imgSet = {R.drawable.icon_tq1, R.drawable.icon_tq2, R.drawable.icon_tq3, R.drawable.icon_tq4, R.drawable.icon_tq5, R.drawable.icon_tq6};

    private Context mContext;

    private int payType = 0;//0=支付宝,1=微信

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_vip;
    }

    @Override
    protected void initViews() {
        // Must be set before init and initType, which pass it to their adapters.
        mContext = this;
        titleTextView.setText("开通会员");
        backImageView.setVisibility(View.VISIBLE);
        // Starts with the first payment row checked, matching the initial payType of 0.
        setDrawableIcon1(true);
        setDrawableIcon2(false);

        init();
        initType();
    }

    /**
     * 会员套餐
     */
    private void init() {
        final VipGridViewRadioAdapter adapter = new VipGridViewRadioAdapter(mContext);
        adapter.setStr(vipLevels);
        mgv_common.setAdapter(adapter);
        mgv_common.setNumColumns(3);
        // The first plan is selected at the start. A click replaces the selection, and
        // notifyDataSetChanged redraws the cells so that only one stays marked.
        adapter.setSelection(0);
        mgv_common.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                adapter.setSelection(position);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 特权
     */
    private void initType() {
        final TypeGridViewRadioAdapter adapter = new TypeGridViewRadioAdapter(mContext);
        adapter.setStr(strType, imgSet);
        mgv_vip_type.setAdapter(adapter);
        // Six items in three columns give two rows. This grid has no item listener, so it only
        // displays the benefits.
        mgv_vip_type.setNumColumns(3);
    }

    @OnClick({R.id.backImageView, R.id.tv_pay_vip1, R.id.tv_pay_vip2, R.id.btn_pay_vip})
    public void onclickVip(View v) {
        switch (v.getId()) {
            case R.id.backImageView:
                finish();
                break;
            case R.id.tv_pay_vip1:
                payType = 0;
                // Both rows are redrawn on every choice, so exactly one shows the checked icon.
                setDrawableIcon1(true);
                setDrawableIcon2(false);
                break;
            case R.id.tv_pay_vip2:
                payType = 1;
                setDrawableIcon1(false);
                setDrawableIcon2(true);
                break;
            case R.id.btn_pay_vip:
                showMsg("即将开放，敬请期待");
                break;
        }
    }

    /**
     * 设置图片
     */
    private void setDrawableIcon1(boolean checked){
        //支付宝
        Drawable drawable= getResources().getDrawable(R.drawable.icon_zhifubao);
        Drawable checkDrawable= null;
        if (checked){
            checkDrawable = getResources().getDrawable(R.drawable.icon_round_check);
        }else {
            checkDrawable = getResources().getDrawable(R.drawable.icon_round);
        }
        // setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws nothing without
        // bounds, so both drawables first get bounds from their minimum size.
        checkDrawable.setBounds(0,0,checkDrawable.getMinimumWidth(),checkDrawable.getMinimumHeight());
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        // The payment icon goes on the left and the check state on the right; top and bottom stay
        // empty.
        tv_pay_vip1.setCompoundDrawables(drawable,null,checkDrawable,null);
    }

    /**
     * Same steps as setDrawableIcon1, applied to the second row with its own payment icon.
     */
    private void setDrawableIcon2(boolean checked){
        //微信
        Drawable drawable = getResources().getDrawable(R.drawable.icon_weixin);
        Drawable checkDrawable= null;
        if (checked){
            checkDrawable = getResources().getDrawable(R.drawable.icon_round_check);
        }else {
            checkDrawable = getResources().getDrawable(R.drawable.icon_round);
        }
        checkDrawable.setBounds(0,0,checkDrawable.getMinimumWidth(),checkDrawable.getMinimumHeight());
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        tv_pay_vip2.setCompoundDrawables(drawable,null,checkDrawable,null);
    }
}
