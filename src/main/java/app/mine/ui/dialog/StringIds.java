package app.mine.ui.dialog;

public final class StringIds {
    public static final int stringRes01 = 2131820727;
    public static final int stringRes02 = 2131820751;
    public static final int stringRes03 = 2131820721;
    public static final int stringRes04 = 2131820738;
    public static final int stringRes05 = 2131820741;
    public static final int stringRes06 = 2131820734;
    public static final int stringRes07 = 2131820742;
    public static final int privacyTitle = com.jpandroid.scanaccts.R.string.privacy_title, userAgreementTitle = com.jpandroid.scanaccts.R.string.user_agreement_title;
    public static final int vipTip = com.jpandroid.scanaccts.R.string.vip_tip;
    public static final int payFailTip = com.jpandroid.scanaccts.R.string.vip_pay_fail_tip;
    public static final int payTipTemplate = com.jpandroid.scanaccts.R.string.vip_pay_tip_template;
    public static final int payTipName = com.jpandroid.scanaccts.R.string.vip_pay_tip_name;
}
