/*
 * Gathers the effect code's resource ids in one place by copying them from the camera app's R, so
 * the effect package can name layouts, strings, a view and styleable attributes through this
 * class. Each nested class groups one resource type. A resource renamed in the app must be renamed
 * here as well, or this file stops compiling.
 */
package com.zaldelix.effect;

import com.zaldelix.camera.R;

/**
 * Resource ids of the effect module, taken from the app's R.
 */
public final class AppResources {

    /**
     * Layout ids for inflating the effect screens, their fragments and their list items;
     * ActivityEffectBinding inflates activityEffect through this class.
     */
    public static final class LayoutIds {
        public static final int fragmentTabs = R.layout.fragment_tabs;
        public static final int fragmentEffectItem = R.layout.fragment_effect_item;
        public static final int categoryTab = R.layout.item_category_tab;
        public static final int imageText = R.layout.image_text;
        public static final int imageTextAlt = R.layout.image_text_alt;
        public static final int imageTextThird = R.layout.image_text_third;
        public static final int imageTextFourth = R.layout.image_text_fourth;
        public static final int imageTextFifth = R.layout.image_text_fifth;
        public static final int activityEffect = R.layout.activity_effect;
        public static final int fragmentEffectTab = R.layout.fragment_effect_tab;
        public static final int fragmentEffectGrid = R.layout.fragment_effect_grid;
        public static final int fragmentPager = R.layout.fragment_pager;
        public static final int fragmentPagerList = R.layout.fragment_pager_list;
        public static final int itemEffectTab = R.layout.item_effect_tab;
        public static final int itemEffectGrid = R.layout.item_effect_grid;
        public static final int itemEffectCategory = R.layout.item_effect_category;
        public static final int itemImageList = R.layout.item_image_list;
    }

    /**
     * Texts of the exit prompt: its message and the confirm and cancel choices.
     */
    public static final class StringIds {
        public static final int exitMessage = R.string.effect_exit_message;
        public static final int exitConfirm = R.string.effect_exit_confirm;
        public static final int exitCancel = R.string.effect_cancel;
    }

    /**
     * The id of the view named gradientLayout, for finding it in an inflated layout.
     */
    public static final class ViewIds {
        public static final int gradientLayout = R.id.gradientLayout;
    }

    /**
     * Each int[] here is an attribute set for obtainStyledAttributes, and the int fields after it
     * are indexes into the TypedArray that set returns, valid only with that array.
     */
    public static final class StyleableIds {
        /**
         * The field refers to the same array object as R, so writing to it changes the array R
         * holds.
         */
        public static final int[] autoLinearLayout = R.styleable.AutoLinearLayout;
        /**
         * Ratio width, ratio height and aspect mode of AutoLinearLayout, read with
         * autoLinearLayout.
         */
        public static final int autoLinearLayoutRatioWidth = R.styleable.AutoLinearLayout_ratioWidth;
        public static final int autoLinearLayoutRatioHeight = R.styleable.AutoLinearLayout_ratioHeight;
        public static final int autoLinearLayoutAspectMode = R.styleable.AutoLinearLayout_aspectMode;

        /**
         * Attribute set of GradientRadiusButton; the indexes below cover corner radii, fill
         * colours and gradient, and stroke width, colours, dash and gradient.
         */
        public static final int[] gradientRadiusButton = R.styleable.GradientRadiusButton;
        /**
         * radius comes before the four per-corner radii, which run clockwise from the top left.
         */
        public static final int gradientRadiusButtonRadius = R.styleable.GradientRadiusButton_radius;
        public static final int gradientRadiusButtonRadiusTopLeft = R.styleable.GradientRadiusButton_radiusTopLeft;
        public static final int gradientRadiusButtonRadiusTopRight = R.styleable.GradientRadiusButton_radiusTopRight;
        public static final int gradientRadiusButtonRadiusBottomRight = R.styleable.GradientRadiusButton_radiusBottomRight;
        public static final int gradientRadiusButtonRadiusBottomLeft = R.styleable.GradientRadiusButton_radiusBottomLeft;
        public static final int gradientRadiusButtonFillColor = R.styleable.GradientRadiusButton_fillColor;
        /**
         * Fill gradient colours run from the top left through three centre stops to the bottom
         * right, with gradientType and gradientAngle after them.
         */
        public static final int gradientRadiusButtonLeftTopColor = R.styleable.GradientRadiusButton_leftTopColor;
        public static final int gradientRadiusButtonCenterLTColor = R.styleable.GradientRadiusButton_centerLTColor;
        public static final int gradientRadiusButtonCenterColor = R.styleable.GradientRadiusButton_centerColor;
        public static final int gradientRadiusButtonCenterRBColor = R.styleable.GradientRadiusButton_centerRBColor;
        public static final int gradientRadiusButtonRightBottomColor = R.styleable.GradientRadiusButton_rightBottomColor;
        public static final int gradientRadiusButtonGradientType = R.styleable.GradientRadiusButton_gradientType;
        public static final int gradientRadiusButtonGradientAngle = R.styleable.GradientRadiusButton_gradientAngle;
        /**
         * Stroke settings: width, plain colour, dash gap and dash width, and a style.
         */
        public static final int gradientRadiusButtonStrokeWidth = R.styleable.GradientRadiusButton_strokeWidth;
        public static final int gradientRadiusButtonStrokeColor = R.styleable.GradientRadiusButton_strokeColor;
        public static final int gradientRadiusButtonDashGap = R.styleable.GradientRadiusButton_dashGap;
        public static final int gradientRadiusButtonDashWidth = R.styleable.GradientRadiusButton_dashWidth;
        public static final int gradientRadiusButtonStrokeStyle = R.styleable.GradientRadiusButton_strokeStyle;
        /**
         * Stroke gradient colours, in the same five-stop order as the fill colours, with their own
         * type and angle.
         */
        public static final int gradientRadiusButtonStrokeLeftTopColor = R.styleable.GradientRadiusButton_strokeLeftTopColor;
        public static final int gradientRadiusButtonStrokeCenterLTColor = R.styleable.GradientRadiusButton_strokeCenterLTColor;
        public static final int gradientRadiusButtonStrokeCenterColor = R.styleable.GradientRadiusButton_strokeCenterColor;
        public static final int gradientRadiusButtonStrokeCenterRBColor = R.styleable.GradientRadiusButton_strokeCenterRBColor;
        public static final int gradientRadiusButtonStrokeRightBottomColor = R.styleable.GradientRadiusButton_strokeRightBottomColor;
        public static final int gradientRadiusButtonStrokeGradientType = R.styleable.GradientRadiusButton_strokeGradientType;
        public static final int gradientRadiusButtonStrokeGradientAngle = R.styleable.GradientRadiusButton_strokeGradientAngle;
    }
}
