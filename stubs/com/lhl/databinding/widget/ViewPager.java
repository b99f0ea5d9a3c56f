// Replacement of the com.lhl framework (not served by any registry): the pager widget its layouts use.
package com.lhl.databinding.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An androidx ViewPager. It takes a generated id when the layout gives none, since fragment pager
 * adapters need one.
 */
public class ViewPager extends androidx.viewpager.widget.ViewPager {

    public ViewPager(@NonNull Context context) {
        this(context, null);
    }

    public ViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (getId() == NO_ID) {
            setId(generateViewId());
        }
    }
}
