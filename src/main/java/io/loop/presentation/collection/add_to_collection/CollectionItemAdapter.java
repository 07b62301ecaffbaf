/*
 * Shows CollectionItems with a single checkable-row layout and gives every row the same click
 * listener, leaving the activity to map the clicked view back to its position and item.
 */
package io.loop.presentation.collection.add_to_collection;

import android.view.View;

import io.loop.R;
import io.loop.presentation.adapter.BindingViewHolder;
import io.loop.presentation.adapter.SelectableAdapter;

import java.util.List;

class CollectionItemAdapter extends SelectableAdapter<CollectionItem> {

  private final View.OnClickListener clickListener;

  CollectionItemAdapter(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
  }

  @Override protected int getItemType(int position) {
    return R.layout.list_item_checkable_collection;
  }

  /**
   * Payloads are ignored and the full two-argument bind is used, after which the shared listener
   * is reattached to the row.
   */
  @Override
  public void bindItem(BindingViewHolder holder, int position, List<Object> payloads) {
    super.bindItem(holder, position);
    holder.itemView.setOnClickListener(clickListener);
  }
}
