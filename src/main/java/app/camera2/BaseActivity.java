package app.camera2;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdLoader;

public abstract class BaseActivity extends AppCompatActivity {

    public BaseActivity activity;

    /**
     * Order matters: extras are read before the layout is set, and initData runs before initView
     * and setListeners.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent().getExtras() != null){
            readExtras();
        }
        // This is assigned only after readExtras, so activity is still null inside that method.
        activity = this;
        setContentView(getLayoutId());
        AdLoader.init(this);
        if (shouldShowAd()) {
            AdLoader.show(this);
        }
        initData();
        initView();
        setListeners();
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
    public abstract boolean shouldShowAd();

    /**
     * 初始化控件
     */
    public abstract void initView();

    /**
     * 设置监听
     */
    public abstract void setListeners();

    /**
     * 获取布局ID
     */
    public abstract int getLayoutId();

    /**
     * 初始化数据
     */
    public abstract void initData();
}
