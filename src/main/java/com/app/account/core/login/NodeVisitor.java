package com.app.account.core.login;

import android.content.Context;
import android.os.Bundle;

import org.n.account.core.exception.NotAllowLoginException;

import app.account.core.core.base.LoginListener;
import app.account.core.core.base.NodeVisitor.PreparerFactory;

/**
 * The account SDK's sign-in entry: {@code login(context, type)} picks the preparer for the sign-in type (refused when
 * the account settings do not allow the type); {@code addListener} starts it.
 */
public final class NodeVisitor {

    public static final NodeVisitor accountManager = new NodeVisitor();

    public Login login(Context context, int loginType) throws NotAllowLoginException {
        return new Login(PreparerFactory.create(context, loginType));
    }

    public static final class Login {
        private final app.account.core.core.base.NodeVisitor preparer;

        Login(app.account.core.core.base.NodeVisitor preparer) {
            this.preparer = preparer;
        }

        public void addListener(LoginListener listener) {
            if (preparer != null) {
                preparer.prepare(new Bundle(), listener);
            }
        }
    }
}
