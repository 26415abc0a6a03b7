/*
 * Forwards create calls to the held NodeVisitor, casting the untyped first argument to
 * BarcodeHolder, so any other object there fails with a ClassCastException before the visitor
 * runs; rotation and error info pass through unchanged.
 */
package app.Api.internal.ActivityRouter.AgreementProvider.impl;

import app.Api.AgreementProvider.ActivityRouter.impl.component.BarcodeHolder;
import app.Api.AgreementProvider.ActivityRouter.impl.component.BarcodeResult;
import app.Api.AgreementProvider.ActivityRouter.impl.component.ErrorInfo;

public final class AdLoader {

    public final NodeVisitor visitor;

    public AdLoader(NodeVisitor visitor) {
        this.visitor = visitor;
    }

    public final BarcodeResult create(Object nativePtr,
                                             int rotation,
                                                ErrorInfo errorInfo) {
        return visitor.create((BarcodeHolder) nativePtr, rotation, errorInfo);
    }

}
