package app.pay;

/***
 * 支付标记接口
 */
public interface PayTag {
}
