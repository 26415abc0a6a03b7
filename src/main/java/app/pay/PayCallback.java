package app.pay;

/**
 * 支付回调接口
 */
public interface PayCallback {
    /**
     * 尚未安装支付应用的回调
     */
    void onNotInstalled();

    /**
     * 发起支付出错的回调
     */
    void onError();
}
