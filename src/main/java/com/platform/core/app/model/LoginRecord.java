package com.platform.core.app.model;

import app.account.core.LoginResponse;

/**
 * The account an account request hands back (sign-in, registration, account info).
 */
public class LoginRecord extends LoginResponse {

    public LoginRecord(Record record) {
        super(record);
    }
}
