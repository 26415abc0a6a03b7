package app.ui.pager.internal;

import com.jpandroid.scanaccts.R;

/** The RoundedImageView styleable and its attribute indexes. */
public final class ServiceRequest {
    public static final int[] styleable = R.styleable.RoundedImageView;
    public static final int radius = R.styleable.RoundedImageView_radius;
    public static final int leftTopRadius = R.styleable.RoundedImageView_leftTopRadius;
    public static final int rightTopRadius = R.styleable.RoundedImageView_rightTopRadius;
    public static final int leftBottomRadius = R.styleable.RoundedImageView_leftBottomRadius;
    public static final int rightBottomRadius = R.styleable.RoundedImageView_rightBottomRadius;
}
