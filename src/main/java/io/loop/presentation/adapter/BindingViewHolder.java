/*
 * Holds a row's data binding; inflate treats the view type as a layout id, and bind sets the item
 * and applies it.
 */
package io.loop.presentation.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class BindingViewHolder extends RecyclerView.ViewHolder {
	public final ViewDataBinding binding;

	public static BindingViewHolder inflate(LayoutInflater inflater, ViewGroup parent, int viewType) {
		// attachToParent is false because RecyclerView attaches the row view itself.
		ViewDataBinding binding = DataBindingUtil.inflate(inflater, viewType, parent, false);
		return new BindingViewHolder(binding);
	}

	public BindingViewHolder(ViewDataBinding binding) {
		super(binding.getRoot());
		this.binding = binding;
	}

	public void bind(Object item) {
		// 7 is the generated binding variable id for the bound item
		binding.setVariable(7, item);
		// Applies the binding now instead of waiting for the next frame.
		binding.executePendingBindings();
	}
}
