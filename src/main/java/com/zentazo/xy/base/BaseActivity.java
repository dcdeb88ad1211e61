package com.zentazo.xy.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.zentazo.xy.R;
import com.zentazo.xy.ReaderApplication;
import com.zentazo.xy.component.AppComponent;

import butterknife.ButterKnife;

/**
 * Screen base: onCreate sets the layout, binds its views, injects the screen's presenter, then
 * calls initToolBar (when the layout has the common_toolbar), initDatas and configViews in that
 * order. The toolbar's navigation button goes back unless initToolBar sets its own listener.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Toolbar mCommonToolbar;

    protected Context mContext;

    private ProgressDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mContext = this;
        ButterKnife.bind(this);
        setupActivityComponent(ReaderApplication.getsInstance().getAppComponent());
        mCommonToolbar = (Toolbar) findViewById(R.id.common_toolbar);
        if (mCommonToolbar != null) {
            mCommonToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            initToolBar();
        }
        initDatas();
        configViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialog();
    }

    public abstract int getLayoutId();

    /**
     * Injects this screen's fields (its presenter) from the application's component.
     */
    protected abstract void setupActivityComponent(AppComponent appComponent);

    public abstract void initToolBar();

    public abstract void initDatas();

    /**
     * Sets up the views and starts the screen's first load.
     */
    public abstract void configViews();

    /**
     * Shows the progress dialog (one per screen, created on first use).
     */
    public void showDialog() {
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
            mDialog.setMessage(getString(R.string.base_dialog_loading));
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(false);
        }
        mDialog.show();
    }

    public void hideDialog() {
        if (mDialog != null) {
            mDialog.hide();
        }
    }

    public void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    protected void hideInputMethod(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && editText != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
