/*
 * Gives tab fragments the same helpers as BaseActivity. onAttach keeps the host context and
 * activity, and the host activity is used for intents, toasts and the loading dialog made by
 * BaseActivity.createLoadingDialog.
 */
package com.torvalio.gas.textSpeech.mvp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the tab fragments: inflates getLayoutId, binds ButterKnife views, then calls initView.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    protected Context mContext;
    private Unbinder unbinder;
    private Dialog loadingDialog;

    public abstract int getLayoutId();

    protected abstract void initView(View view, Bundle savedInstanceState);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        // requireActivity succeeds here because the fragment is attached. Before onAttach,
        // mActivity is null, so the helpers below cannot be used yet.
        mActivity = requireActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binds against the inflated view, so fields resolve inside this fragment's layout. Each
        // onCreateView call replaces the previous binding.
        unbinder = ButterKnife.bind(this, view);
        initView(view, savedInstanceState);
        return view;
    }

    public void skipIntent(Class<?> cls) {
        skipIntent(null, cls);
    }

    public void skipIntent(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(mActivity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showMsg(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            // The dialog belongs to the host activity's window and is reused once created.
            loadingDialog = BaseActivity.createLoadingDialog(mActivity);
        }
        // If mActivity is finishing, the show is skipped, because the dialog could not attach to
        // its window.
        if (!mActivity.isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** Views are unbound in onDestroy, so subclasses can still reach them before super.onDestroy. */
    @Override
    public void onDestroy() {
        hideLoadingDialog();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
