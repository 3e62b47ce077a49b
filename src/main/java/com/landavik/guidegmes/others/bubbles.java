/*
 * Draws eight copies of one drawable that rise from below the bottom edge to above the top, each
 * with its own random size, opacity and speed, turning as they climb. onSizeChanged creates the
 * stars, a TimeAnimator started on attach calls updateState and invalidate each frame, and onDraw
 * paints them. The animator exists only while the view is attached, which pause and resume check
 * first.
 */
package com.landavik.guidegmes.others;

import android.animation.TimeAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.landavik.guidegmes.R;

import java.util.Random;

public class bubbles extends View {

    /**
     * With these parts, scale falls in 0.4 to 0.9 and alpha is half the scale plus up to 0.5 more;
     * the fixed seed gives every instance the same star sequence.
     */
    private static final float ALPHA_RANDOM_PART = .5f;
    private static final int BASE_SPEED_DP_PER_S = 180;
    private static final int COUNT = 8;
    private static final float SCALE_MIN_PART = .4f;
    private static final float SCALE_RANDOM_PART = .5f;

    private static final float ALPHA_SCALE_PART = .5f;
    private static final int SEED = 10;

    /**
     * x and y are the pixel centre, scale multiplies mBaseSize, and speed is in pixels per second
     * upward.
     */
    private static class Star {
        private float alpha;
        private float scale;
        private float speed;
        private float x;
        private float y;
    }
    private final Star[] mStars = new Star[COUNT];
    private final Random mRnd = new Random(SEED);
    private Drawable mDrawable;
    private float mBaseSize;
    private float mBaseSpeed;
    private TimeAnimator mTimeAnimator;
    private long mCurrentPlayTime;

    public bubbles(Context context) {
        super(context);
        init();
    }

    public bubbles(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public bubbles(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setIcon(R.drawable.stars);
        // Half the drawable's larger side, so a star of scale 1 draws at intrinsic size; setIcon
        // must run first because this reads mDrawable.
        mBaseSize = Math.max(mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight()) / 2f;
        mBaseSpeed = BASE_SPEED_DP_PER_S * getResources().getDisplayMetrics().density;
    }

    public void setIcon(int id) {
        mDrawable = ContextCompat.getDrawable(getContext(), id);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Until this first runs the array holds nulls, so drawing and updates depend on a size
        // having been set.
        for (int i = 0; i < mStars.length; i++) {
            Star s = new Star();
            initializeStar(s, w, h);
            mStars[i] = s;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight();
        for (Star s : mStars) {
            float size = mBaseSize * s.scale;
            if(s.y + size < 0) {
                continue;
            }
            if(s.y - size > height) {
                continue;
            }
            int count = canvas.save();
            canvas.translate(s.x, s.y);
            // The angle is above 360 while the star is below the screen and reaches 0 as it clears
            // the top: one full turn per screen height.
            canvas.rotate(360 * (s.y + size) / height);
            int gsize = Math.round(size);
            mDrawable.setBounds(-gsize, -gsize, gsize, gsize);
            mDrawable.setAlpha(Math.round(255 * s.alpha));
            mDrawable.draw(canvas);
            canvas.restoreToCount(count);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mTimeAnimator = new TimeAnimator();
        mTimeAnimator.setTimeListener(new TimeAnimator.TimeListener() {

            @Override
            public void onTimeUpdate(TimeAnimator timeAnimator, long totalTime,
                                     long deltaTime) {
                // On KitKat and later, frames are skipped until the view is laid out; on older
                // versions every frame advances the state.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                    boolean animatedViewIsVisibleOnScreen = isLaidOut();

                    if (!animatedViewIsVisibleOnScreen) {
                        return;
                    }
                }
                updateState(deltaTime);
                invalidate();
            }
        });
        mTimeAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mTimeAnimator.cancel();
        mTimeAnimator.setTimeListener(null);
        mTimeAnimator.removeAllListeners();
        mTimeAnimator = null;
    }

    public void pause() {
        if (mTimeAnimator != null && mTimeAnimator.isRunning()) {

            mCurrentPlayTime = mTimeAnimator.getCurrentPlayTime();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                mTimeAnimator.pause();
            }
        }
    }

    public void resume() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (mTimeAnimator != null && mTimeAnimator.isPaused()) {

                mTimeAnimator.start();

                // Set after start so that the time saved by pause is applied to the restarted
                // animator.
                mTimeAnimator.setCurrentPlayTime(mCurrentPlayTime);
            }
        }
    }

    private void updateState(float delta) {
        float seconds = delta / 1000f;
        int width = getWidth();
        int height = getHeight();
        for (Star s : mStars) {
            // delta is in milliseconds and y decreases, so a star at 67 dp/s moves about 1.1 dp up
            // in a 16 ms frame.
            s.y -= s.speed * seconds;
            float size = s.scale * mBaseSize;
            if (s.y + size < 0) {
                initializeStar(s, width, height);
            }
        }
    }

    private void initializeStar(Star star, int width, int height) {
        // With every nextFloat at 0.5, scale is 0.65, alpha is 0.325 + 0.25 = 0.575 and speed is
        // 0.575 × 0.65 × 180 ≈ 67 dp/s, so larger stars are brighter and faster. The start y lies
        // below the bottom by the star's size plus up to a quarter of the height.
        star.scale = SCALE_MIN_PART + mRnd.nextFloat() * SCALE_RANDOM_PART;
        star.x = mRnd.nextFloat() * width;
        star.y = height;
        star.y += star.scale * mBaseSize;
        star.y += mRnd.nextFloat() * height / 4;
        star.alpha = star.scale * ALPHA_SCALE_PART + mRnd.nextFloat() * ALPHA_RANDOM_PART;
        star.speed = star.alpha * star.scale * mBaseSpeed;
    }
}
