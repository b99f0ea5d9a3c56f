/*
 * Checks the generated data bindings three ways. A row binding inflated on its own shows the title
 * of the model set on it. PushManage's switch icon changes drawable when a click flips the
 * observed state. UserCenterItemAdapter binds a list of items into the library's RecyclerView and
 * passes the tapped row's position to its listener. Each test builds its activity with Robolectric
 * and idles the main looper so that posted rebinds reach the views before the assertions run.
 */
package com.zaldelix.camera.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zaldelix.base.utils.AppHelper;
import com.zaldelix.camera.R;
import com.zaldelix.camera.model.Config;
import com.zaldelix.camera.ui.activities.PushManage;
import com.zaldelix.camera.ui.adapter.UserCenterItemAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    /**
     * Only the title is set; every other field keeps its default.
     */
    private static Config.UserCenterItem item(String title) {
        Config.UserCenterItem item = new Config.UserCenterItem();
        item.title = title;
        return item;
    }

    @Test
    public void itemBindingShowsItsModel() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserCenterItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.item_user_center_item, null, false);
        // executePendingBindings applies the variable now rather than on the next frame, so the
        // text can be read straight away.
        binding.setVariable(3, item("购买记录"));
        binding.executePendingBindings();
        // Child 1 of the row root is read as the title TextView, so this depends on the layout's
        // child order.
        assertEquals("购买记录", ((TextView) ((ViewGroup) binding.getRoot()).getChildAt(1)).getText().toString());
    }

    @Test
    public void observedFieldRebindsThePushSwitch() {
        PushManage activity = Robolectric.buildActivity(PushManage.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The icon is taken as the second child of the title bar's parent, so reordering that
        // layout breaks the lookup.
        ImageView icon = (ImageView) ((ViewGroup) activity.findViewById(R.id.title_bar).getParent()).getChildAt(1);
        assertEquals(R.mipmap.ic_push_on, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // Idling after the click lets the observed field rebind the icon. The push setting kept by
        // AppHelper must follow and turn off.
        icon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.mipmap.ic_push_off, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertFalse(AppHelper.getInstance().isPushEnabled());
    }

    @Test
    public void adapterBindsItemsAndReportsClickPosition() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        com.lhl.databinding.widget.RecyclerView list = new com.lhl.databinding.widget.RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
        UserCenterItemAdapter adapter = new UserCenterItemAdapter(activity);
        List<Config.UserCenterItem> items = new ArrayList<>();
        items.add(item("购买记录"));
        items.add(item("申请退款"));
        adapter.addItem(items);
        int[] clicked = {-1};
        adapter.setOnItemClickListener((view, position, id) -> clicked[0] = position);
        list.setAdapter(adapter);
        // Measuring and laying out by hand at 1080×1920 makes the list create and bind views for
        // both rows without a frame being drawn.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup second = (ViewGroup) list.getChildAt(1);
        assertEquals("申请退款", ((TextView) second.getChildAt(1)).getText().toString());
        // The click on the second row's root must reach the listener with position 1.
        second.performClick();
        assertEquals(1, clicked[0]);
    }
}
