/*
 * Base for activities that fixes the startup order in onCreate. Extras are read first when the
 * intent has any. The layout comes next from getStyleId, then the ad loader is set up and shown if
 * shouldShowAd allows. After that come initData, initView, setListeners and onStartUp.
 */
package app.camera2;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdLoader;

public abstract class BaseActivity extends AppCompatActivity {

    public BaseActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // readExtras runs before any view exists, so overrides can only store values there.
        if(getIntent().getExtras() != null){
            readExtras();
        }
        // The field is assigned before setContentView and every hook, so overrides can use it.
        activity = this;
        setContentView(getStyleId());
        AdLoader.init(this);
        // Returns false unless a subclass overrides it, so by default the ad loader is initialised
        // but nothing is shown.
        if (shouldShowAd()) {
            AdLoader.show(this);
        }
        initData();
        initView();
        setListeners();
        onStartUp();
    }

    public void readExtras() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 是否调用 AdLoader.show
     **/
    public boolean shouldShowAd() {
        return false;
    }

    /**
     * 初始化控件
     */
    public void initView() {
    }

    /**
     * 设置监听
     */
    public void setListeners() {
    }

    /**
     * 获取布局ID
     */
    public abstract int getStyleId();

    /**
     * 初始化数据
     */
    public abstract void initData();

    // After the views are set up (activity is assigned by then).
    public void onStartUp() {
    }

    public void onRefresh() {
    }

    public boolean isTitleBarEnabled() {
        return false;
    }
}
