/*
 * Robolectric tests, with native graphics, build two custom widgets from attribute sets assembled
 * in code. They check the pixels the button's background draws and the height the layout derives
 * from its width.
 */
package com.zaldelix.effect.widget.gradientRadius;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.zaldelix.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GradientRadiusWidgetsTest {
    /**
     * The Activity is created but not started and serves only as the Context; JUnit makes a new
     * instance, and so a new Activity, for each test.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).create().get();

    @Test
    public void buttonDrawsRoundedGradientFromAttributes() {
        GradientRadiusButton button = new GradientRadiusButton(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.radius, "20px")
                .addAttribute(R.attr.leftTopColor, "#ff0000")
                .addAttribute(R.attr.rightBottomColor, "#0000ff")
                .addAttribute(R.attr.gradientType, "linear")
                .addAttribute(R.attr.gradientAngle, "90")
                .build());
        button.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        button.layout(0, 0, 100, 60);

        assertTrue(button.getBackground() instanceof GradientRadiusDrawable);
        Bitmap bitmap = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
        button.getBackground().draw(new Canvas(bitmap));
        // (2, 2) lies outside the 20 px corner arc, about 25.5 px from its centre at (20, 20), so
        // it stays fully transparent.
        assertEquals(0, Color.alpha(bitmap.getPixel(2, 2)));
        assertEquals(0, Color.alpha(bitmap.getPixel(97, 57)));
        int left = bitmap.getPixel(1, 30);
        int right = bitmap.getPixel(98, 30);
        // The edge pixels at mid-height must be nearly pure red on the left and blue on the right,
        // so these attributes give a left-to-right gradient.
        assertTrue(Color.red(left) > 240 && Color.blue(left) < 15);
        assertTrue(Color.blue(right) > 240 && Color.red(right) < 15);
        assertEquals(255, Color.alpha(bitmap.getPixel(50, 30)));
    }

    @Test
    public void autoLinearLayoutTakesHeightFromWidth() {
        AutoLinearLayout layout = new AutoLinearLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.aspectMode, "width")
                .addAttribute(R.attr.ratioWidth, "16")
                .addAttribute(R.attr.ratioHeight, "9")
                .build());
        // The width is exactly 320 and the height unspecified, so the 16:9 ratio alone sets the
        // height: 320 * 9 / 16 = 180.
        layout.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        assertEquals(320, layout.getMeasuredWidth());
        assertEquals(180, layout.getMeasuredHeight());
    }
}
