package app.util.log.diagnostics.upload;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.util.log.diagnostics.common.StringUtil;

/**
 * 日志对象
 */
public final class LogRecord {

    /**
     * AppId
     */
    public String appId;

    /**
     * 用户ID
     */
    public String userId;

    /**
     * 日志类型
     */
    public String eventType;

    /**
     * 日志内容
     */
    public String message;

    /**
     * 设备imei
     */
    public String imei;

    /**
     * 设备imsi
     */
    public String imsi;

    /**
     * 手机卡ICCID
     */
    public String iccid;

    /**
     * 构造函数
     *
     * @param appId     AppId
     * @param userId    用户ID
     * @param eventType 日志类型
     * @param message   日志内容
     * @param imei      设备imei
     * @param imsi      设备imsi
     * @param iccid     手机卡ICCID
     */
    public LogRecord(String appId, String userId, String eventType, String message, String imei,
                     String imsi, String iccid) {
        this.appId = appId;
        this.userId = userId;
        this.eventType = eventType;
        this.message = message;
        this.imei = imei;
        this.imsi = imsi;
        this.iccid = iccid;
    }

    /**
     * 日志对象序列化结果
     *
     * @return 序列化后的字符串
     */
    @Override
    public final String toString() {
        // The timestamp is taken on every call, not when the record is built, so two calls can
        // give different times.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        Date date = Calendar.getInstance().getTime();
        // One comma-joined line: time, appId, userId, eventType, message, imei, imsi, iccid.
        // Identifiers longer than 20 characters keep only their first 20; empty or shorter ones
        // pass unchanged, and null prints as "null".
        StringBuffer sb = new StringBuffer(sdf.format(date)).append("," + appId)
                .append("," + userId)
                .append("," + eventType)
                .append("," + message)
                .append("," + (StringUtil.isEmpty(imei) || imei.length() < 20 ? imei :
                        imei.substring(0, 20)))
                .append("," + (StringUtil.isEmpty(imsi) || imsi.length() < 20 ? imsi :
                        imsi.substring(0, 20)))
                .append("," + (StringUtil.isEmpty(iccid) || iccid.length() < 20 ? iccid :
                        iccid.substring(0, 20)));
        return sb.toString();
    }
}
