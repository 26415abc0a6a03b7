/*
 * Unchecked exception whose message is a fixed prefix joined to a detail message chosen at
 * construction.
 */
package com.weldeza.stepcount.common_ui.guideview;

import app.tracker.support.util.StringDecoder;

public class BuildException extends RuntimeException {


    public static final long serialVersionUID = 6208777692136933357L;
    public final String mDetailMessage;

    /**
     * Without an argument the detail message is a fixed default text.
     */
    public BuildException() {
        mDetailMessage = StringDecoder.decode("PlYsXQtSLhgcQTBXCx0=");
    }

    /**
     * 构造异常的构造函数
     *
     * @param detailMessage 异常发生时的说明
     */
    public BuildException(String detailMessage) {
        mDetailMessage = detailMessage;
    }

    /**
     * The stored detail is appended after the fixed prefix on every call; a null detail shows up
     * as the text null.
     */
    @Override
    public String getMessage() {
        return StringDecoder.decode("O0YrVB0TBU0QVyd+C1IlVRxdNhgfUitUHFd4GA==") + mDetailMessage;
    }

}
