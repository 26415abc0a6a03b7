/*
 * Base for login preparers: it keeps the AppContext and login type and routes both prepare
 * overloads to doPrepare, which subclasses override to do the real work.
 */
package app.account.core.core.base;

import android.os.Bundle;

import app.account.core.AccountManager2;

/**
 * 请求预备
 */

public abstract class BasePreparer implements NodeVisitor {

    public int type;

    public AppContext appContext;

    /**
     * By default this only passes the listener to setListener, which has an empty body here, so a
     * subclass that does not override doPrepare does nothing.
     */
    public void doPrepare(LoginListener listener) {
        setListener(listener);
    }

    /** Starts a preparer that needs no arguments; the others start from prepare(Bundle, listener). */
    public void setListener(LoginListener listener) {
    }

    public BasePreparer(AppContext appContext, int type) {
        this.appContext = appContext;
        this.type = type;
        if (AccountManager2.getInstance() != null) {
            new Bundle();
        }
    }

    /**
     * The bundle is dropped at this point, so a subclass that needs it must store it before
     * calling super, as SpecialLoginPreparer does.
     */
    @Override
    public void prepare(Bundle bundle, LoginListener listener) {
        this.prepare(listener);
    }

    @Override
    public void prepare(LoginListener listener) {
        doPrepare(listener);
    }
}
