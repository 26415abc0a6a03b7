package com.weldeza.bridge.coin

import androidx.annotation.Keep

// A part of the coin task beans that no code reads yet: it holds no fields until a reader needs them.
@Keep
class RewardsItemBean
