package app.obmevex;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jpandroid.scanaccts.R;

/**
 * Compound title bar that takes its children from the inflated layout and sets their text, colors,
 * icons and divider from TitleBar XML attributes when constructed.
 */
public class TitleBar extends RelativeLayout {

    public ImageView leftIcon;
    public TextView title;
    public TextView rightText;
    public ImageView rightIcon;
    public View divider;
    /**
     * Opaque white, used for both the title and right-text colors when their attributes are
     * absent.
     */
    public int defaultColor = Color.parseColor("#ffffffff");

    public TitleBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // init must run before any setter, since the child view fields stay null until it fills
        // them.
        init(context, attributeSet);
    }

    public void setLeftIconOnClickListener(OnClickListener onClickListener) {
        leftIcon.setOnClickListener(onClickListener);
    }

    public void setRightIconOnClickListener(OnClickListener onClickListener) {
        rightIcon.setOnClickListener(onClickListener);
    }

    public void setRightTextOnClickListener(OnClickListener onClickListener) {
        rightText.setOnClickListener(onClickListener);
    }

    public void setTitle(String titleString) {
        title.setText(titleString);
    }

    public final void init(Context context, AttributeSet attributeSet) {

        // Passing this as root attaches the layout's children to this bar, so the returned view is
        // the bar itself and the lookups below search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.int_actionbar, this);
        leftIcon = view.findViewById(R.id.leftIcon);
        title = view.findViewById(R.id.title);
        rightText = view.findViewById(R.id.rightText);
        rightIcon = view.findViewById(R.id.rightIcon);
        divider = view.findViewById(R.id.divider);

        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.TitleBar);

        int leftIconRes = typedArray.getResourceId(R.styleable.TitleBar_leftIcon, 0);
        int rightIconRes = typedArray.getResourceId(R.styleable.TitleBar_rightIcon, 0);
        String titleName = typedArray.getString(R.styleable.TitleBar_title);
        int titleColorValue = typedArray.getColor(R.styleable.TitleBar_titleColor, defaultColor);
        String rightTextString = typedArray.getString(R.styleable.TitleBar_rightText);
        int rightTextColorValue = typedArray.getColor(R.styleable.TitleBar_rightTextColor, defaultColor);
        boolean showDivider = typedArray.getBoolean(R.styleable.TitleBar_showDivider, false);

        // Every attribute is read into locals first because the TypedArray must not be used after
        // recycle.
        typedArray.recycle();

        title.setText(titleName);
        title.setTextColor(titleColorValue);
        rightText.setText(rightTextString);
        rightText.setTextColor(rightTextColorValue);

        // A resource id of 0 means the attribute was not set, so the left icon keeps whatever the
        // layout gave it.
        if (leftIconRes != 0)
            leftIcon.setImageResource(leftIconRes);
        rightIcon.setImageResource(rightIconRes);

        // If showDivider is absent from the XML, it defaults to false, which hides the divider,
        // and GONE also frees its space.
        divider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
    }

}
