/*
 * Routes main-looper messages back into MineVipViewModel: arg1 1000 reruns the rights check, with
 * arg2 as the jump flag, and arg1 2000 reloads the goods while the model's retry count is below
 * five.
 */
package com.weldeza.stepcount.mine.mine

import android.os.Handler
import android.os.Looper
import android.os.Message

internal class RecheckHandler(
    private val model: MineVipViewModel,
    looper: Looper
) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        when (msg.arg1) {
            1000 ->
                when (msg.arg2) {
                    1 ->  // jump
                        model.checkRights(true)
                    2 ->
                        model.checkRights(false)
                }
            2000 -> {
                //goods
                if (model.goodsRetryCount < 5) {
                    model.goodsRetryCount++
                    model.loadGoodsList()
                }
            }
        }
    }
}
