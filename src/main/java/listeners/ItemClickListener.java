package listeners;

import com.zaldelix.camera.databinding.ItemListeners;

/**
 * What a screen gives an adapter to hear its rows' clicks.
 */
public interface ItemClickListener extends ItemListeners.ItemClick {
}
