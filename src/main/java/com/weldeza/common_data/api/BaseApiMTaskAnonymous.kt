/*
 * An empty BaseApiListener subclass that adds no members of its own.
 */
package com.weldeza.common_data.api

import app.common.net.parser.listener.BaseApiListener

class BaseApiMTaskAnonymous : BaseApiListener() {
}
