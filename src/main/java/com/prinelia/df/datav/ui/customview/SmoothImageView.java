/*
 * Animates an image view between a thumbnail's on-screen rectangle and its own laid-out bounds,
 * fading a black background in as it grows and out as it shrinks. The caller first gives the
 * thumbnail geometry through setOriginalInfo and then calls transformIn or transformOut. Each
 * animator frame passes a fraction to applyFraction, which sets scale, translation and background
 * alpha together. If transformIn is called before the view has a size, the start is deferred until
 * onSizeChanged reports one. The animating flag lets only one animation run at a time, and the
 * listener is told which direction finished.
 */
package com.prinelia.df.datav.ui.customview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that grows from a thumbnail's screen rectangle to its own bounds (transformIn) and
 * shrinks back (transformOut) over a fading black background. The listener gets
 * {@link #STATE_TRANSFORM_IN} or {@link #STATE_TRANSFORM_OUT} when an animation ends.
 */
public class SmoothImageView extends AppCompatImageView {
    public static final int STATE_TRANSFORM_IN = 1;
    public static final int STATE_TRANSFORM_OUT = 2;
    private static final long DURATION = 300;

    /**
     * Thumbnail geometry in screen pixels, read on every frame by applyFraction; it must be set
     * before a transform starts or the view scales from a zero-sized rectangle at the origin.
     */
    private int originalWidth;
    private int originalHeight;
    private int originalLocationX;
    private int originalLocationY;
    /**
     * Set when transformIn runs before layout, so onSizeChanged knows to start the deferred
     * animation.
     */
    private boolean pendingIn;
    /**
     * Cleared only in onAnimationEnd, so a transform requested while another runs is dropped
     * rather than queued.
     */
    private boolean animating;
    private TransformListener transformListener;
    private final ColorDrawable backdrop = new ColorDrawable(Color.BLACK);

    public interface TransformListener {
        void onTransform(int mode);
    }

    public SmoothImageView(Context context) {
        this(context, null);
    }

    public SmoothImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackground(backdrop);
    }

    public void setOnTransformListener(TransformListener listener) {
        this.transformListener = listener;
    }

    /**
     * The thumbnail's size and its top-left position on screen.
     */
    public void setOriginalInfo(int width, int height, int locationX, int locationY) {
        originalWidth = width;
        originalHeight = height;
        originalLocationX = locationX;
        originalLocationY = locationY;
    }

    public void transformIn() {
        // Without a size, the start scale cannot be worked out, so the view is parked at fraction
        // 0 (scale 0, backdrop transparent) until a real size arrives.
        if (getWidth() == 0 || getHeight() == 0) {
            pendingIn = true;
            applyFraction(0f);
            return;
        }
        animateTransform(true);
    }

    public void transformOut() {
        animateTransform(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (pendingIn && w > 0 && h > 0) {
            pendingIn = false;
            // The start is posted so it runs after this size callback returns, when on-screen
            // location and size are both settled.
            post(new Runnable() {
                @Override
                public void run() {
                    animateTransform(true);
                }
            });
        }
    }

    /**
     * fraction 0 maps the view onto the thumbnail rectangle, 1 is the view's own bounds.
     */
    private void applyFraction(float fraction) {
        int width = getWidth();
        int height = getHeight();
        int[] location = new int[2];
        getLocationOnScreen(location);
        // Start scale is thumbnail size over view size, e.g. 270 / 1080 = 0.25, which at fraction
        // 0.5 becomes 0.25 + 0.75 × 0.5 = 0.625. A zero size gives 0 instead of dividing by zero.
        float startScaleX = width == 0 ? 0f : (float) originalWidth / width;
        float startScaleY = height == 0 ? 0f : (float) originalHeight / height;
        // A top-left pivot keeps the scaled view's corner where the translation puts it, so the
        // corner lands exactly on the thumbnail's top-left.
        setPivotX(0);
        setPivotY(0);
        setScaleX(startScaleX + (1f - startScaleX) * fraction);
        setScaleY(startScaleY + (1f - startScaleY) * fraction);
        // Subtracting the current translation from the on-screen position gives the untranslated
        // layout position. A thumbnail at x 200 over a view laid out at x 0 gives a translation of
        // 200 at fraction 0, 100 at 0.5 and 0 at 1.
        setTranslationX((originalLocationX - (location[0] - getTranslationX())) * (1f - fraction));
        setTranslationY((originalLocationY - (location[1] - getTranslationY())) * (1f - fraction));
        // Alpha follows the fraction, from 0 (transparent) to 255 (opaque black).
        backdrop.setAlpha((int) (255 * fraction));
    }

    private void animateTransform(final boolean in) {
        if (animating) {
            return;
        }
        animating = true;
        // transformOut runs the same fraction path in reverse, from 1 down to 0.
        ValueAnimator animator = in ? ValueAnimator.ofFloat(0f, 1f) : ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyFraction((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The flag is cleared before the listener runs, so the listener may start another
                // transform.
                animating = false;
                if (transformListener != null) {
                    transformListener.onTransform(in ? STATE_TRANSFORM_IN : STATE_TRANSFORM_OUT);
                }
            }
        });
        animator.start();
    }
}
