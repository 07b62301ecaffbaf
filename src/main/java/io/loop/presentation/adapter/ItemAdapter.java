/*
 * Base RecyclerView adapter over a list of T. Each row is inflated as a BindingViewHolder whose
 * layout id is the view type from getItemType, and is bound by passing the item at that position
 * to the holder.
 */
package io.loop.presentation.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemAdapter<T> extends RecyclerView.Adapter {
	protected LayoutInflater inflater;
	protected List<T> items = new ArrayList<>();

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createBindingHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((BindingViewHolder) holder, position);
	}

	@Override
	public int getItemViewType(int position) {
		return getItemType(position);
	}

	public BindingViewHolder createBindingHolder(ViewGroup parent, int viewType) {
		// The inflater is made lazily from the first parent's context and reused for all later
		// rows.
		if (inflater == null) {
			inflater = LayoutInflater.from(parent.getContext());
		}

		return BindingViewHolder.inflate(inflater, parent, viewType);
	}

	public void bindItem(BindingViewHolder holder, int position) {
		holder.bind(items.get(position));
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	public T getItem(int position) {
		return items.get(position);
	}

	protected abstract int getItemType(int position);

	/**
	 * Only appends to the list; no change notification is sent here.
	 */
	public void addItem(T item) {
		items.add(item);
	}
}
