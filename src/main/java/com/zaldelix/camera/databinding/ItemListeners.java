package com.zaldelix.camera.databinding;

import com.zaldelix.camera.model.RefundModel;

/**
 * Listeners that item layouts call from their click expressions.
 */
public class ItemListeners {
    /** A refund row: its action button and its detail button. */
    public interface ItemClick {
        void onActionClick(RefundModel model);

        void onItemClick(RefundModel model);
    }
}
