// Stand-in for the device-identity SDK's entry points (app.identity, not served): the app sets its provider and
// asks for register, refresh and sync. There is no identity server here, so these do nothing.
package app.identity

import lib.identity.core.AgreementProvider

private var provider: AgreementProvider? = null

fun setProvider(value: AgreementProvider) {
    provider = value
}

fun registerIdentity() {}

fun refreshIdentity() {}

fun syncIdentity() {}
