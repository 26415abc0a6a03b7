package app.lib.floating.helper.scope

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.petterp.floatingx.assist.FxGravity

/**
 * A view that floats over one activity's content, placed by gravity and margins. The snap and width settings are
 * kept for dragging, which this helper does not offer: the view stays where it is placed.
 */
class FloatHelper private constructor(private val builder: Builder) {

    class Builder {
        internal var gravity = FxGravity.RIGHT_OR_BOTTOM
        internal val margins = FloatArray(4)
        internal var snap = false
        internal var width = 0f
        internal var layoutId = 0
        internal var onClick: ((View) -> Unit)? = null

        fun setGravity(value: FxGravity) = apply { gravity = value }

        fun setMargin(left: Float, top: Float, right: Float, bottom: Float) = apply {
            margins[0] = left; margins[1] = top; margins[2] = right; margins[3] = bottom
        }

        fun setSnap(value: Boolean) = apply { snap = value }

        fun setWidth(value: Float) = apply { width = value }

        fun setLayout(id: Int) = apply { layoutId = id }

        fun setOnClickListener(listener: (View) -> Unit) = apply { onClick = listener }

        fun build() = FloatHelper(this)
    }

    fun attach(activity: Activity) = Control(activity)

    inner class Control(private val activity: Activity) {
        private var view: View? = null

        fun show() {
            val content = activity.findViewById<FrameLayout>(android.R.id.content) ?: return
            val shown = view ?: LayoutInflater.from(activity).inflate(builder.layoutId, content, false).also { v ->
                builder.onClick?.let { click -> v.setOnClickListener { click(it) } }
                view = v
            }
            if (shown.parent == null) {
                val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, builder.gravity.value)
                params.setMargins(builder.margins[0].toInt(), builder.margins[1].toInt(), builder.margins[2].toInt(), builder.margins[3].toInt())
                content.addView(shown, params)
            }
            shown.visibility = View.VISIBLE
        }
    }
}
