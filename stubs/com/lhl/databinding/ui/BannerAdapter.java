// Replacement of the com.lhl framework (not served by any registry): a data-bound pager adapter for banner pages.
package com.lhl.databinding.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * One page per model, each bound to the data-bound layout under the variable getModelId(position).
 */
public abstract class BannerAdapter<T> extends PagerAdapter {
    private final Context context;
    private final List<T> models;

    public BannerAdapter(Context context, List<T> models) {
        this.context = context;
        this.models = models;
    }

    protected abstract int layout(int viewType);

    public abstract int getModelId(int position);

    @Override
    public int getCount() {
        return models == null ? 0 : models.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layout(0), container, false);
        binding.setVariable(getModelId(position), models.get(position));
        binding.executePendingBindings();
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
