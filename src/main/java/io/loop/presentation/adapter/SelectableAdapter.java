/*
 * Binding-based RecyclerView adapter over a raw list that mixes items of type T with LoadingItem
 * rows. getItemViewType lets a LoadingItem report its own view type and defers to the subclass
 * otherwise, while getItem hides LoadingItems as null. removeStateRows and clearItems act on the
 * LoadingItems recorded in stateRows.
 */
package io.loop.presentation.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import io.loop.presentation.widget.recyclerview.extension.LoadingItem;

/**
 * Adapter whose list may hold LoadingItem entries next to items of type T. LoadingItems added
 * through this class are also tracked in stateRows.
 */
public abstract class SelectableAdapter<T> extends RecyclerView.Adapter {
	/**
	 * Set in onAttachedToRecyclerView for subclasses; null before attachment.
	 */
	protected RecyclerView recyclerView;
	/**
	 * Raw type so LoadingItem rows can sit between T items.
	 */
	protected List items = new ArrayList();
	private LayoutInflater inflater;
	private List<LoadingItem> stateRows = new ArrayList<>();

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createBindingHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((BindingViewHolder) holder, position);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
		// Payloads are ignored and the whole item is bound again.
		bindItem((BindingViewHolder) holder, position, payloads);
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);

		this.recyclerView = recyclerView;
	}

	public BindingViewHolder createBindingHolder(ViewGroup parent, int viewType) {
		if (inflater == null) {
			inflater = LayoutInflater.from(parent.getContext());
		}

		return BindingViewHolder.inflate(inflater, parent, viewType);
	}

	public void bindItem(BindingViewHolder holder, int position) {
		holder.bind(getRawItem(position));
	}

	public void bindItem(BindingViewHolder holder, int position, List<Object> payloads) {
		holder.bind(getRawItem(position));
	}

	@Override
	public int getItemViewType(int position) {
		Object item = getRawItem(position);

		// An out-of-range position gives null, which is not a LoadingItem, so getItemType decides.
		return (item instanceof LoadingItem) ? ((LoadingItem) item).getViewType() : getItemType(position);
	}

	protected abstract int getItemType(int position);

	@Override
	public int getItemCount() {
		return items.size();
	}

	private Object getRawItem(int position) {
		return (position >= 0 && position < items.size()) ? items.get(position) : null;
	}

	@SuppressWarnings("unchecked")
	public T getItem(int position) {
		// Negative positions, out-of-range positions and LoadingItem rows all give null.
		Object item = null;

		if (position >= 0) {
			item = getRawItem(position);
			if (item instanceof LoadingItem) return null;
		}

		return (T) item;
	}

	public void removeStateRows() {
		// Marks each tracked LoadingItem unlisted and forgets it; the rows stay in items.
		for (int i = 0, count = stateRows.size(); i < count; i++) {
			stateRows.get(i).setListed(false);
		}
		stateRows.clear();
	}

	/**
	 * Matches by equals through indexOf. Example: with items [a, b] and src [b, c], b replaces
	 * index 1 and is notified, c is appended without notification, and 1 is returned.
	 */
	public int mergeItems(List<T> src) {
		int count = 0;

		for (T item : src) {
			int index = items.indexOf(item);
			if (index == -1) {
				items.add(item);
				count++;
			} else {
				setItem(index, item);
				notifyItemChanged(index);
			}
		}

		return count;
	}

	@SuppressWarnings("unchecked")
	public void addAll(List<? extends T> items) {
		// A null list adds nothing; each element goes through addItem so LoadingItems are
		// recorded.
		int count = (items == null) ? 0 : items.size();
		for (int i = 0; i < count; i++) addItem(items.get(i));
	}

	public void addItem(T item) {
		if (item instanceof LoadingItem) stateRows.add((LoadingItem) item);
		items.add(item);
	}

	public void removeItem(int position) {
		Object item = getRawItem(position);
		if (item instanceof LoadingItem) stateRows.remove(item);
		// items.remove uses the int position, so an out-of-range position throws here although
		// getRawItem gave null.
		items.remove(position);
	}

	public boolean replaceItem(T item) {
		int index = indexOf(item);
		if (index >= 0) {
			setItem(index, item);
			notifyItemChanged(index);
		}
		// False, with nothing changed, when no equal item is present.
		return index >= 0;
	}

	public int indexOf(T item) {
		return items.indexOf(item);
	}

	@SuppressWarnings("unchecked")
	public void setItem(int position, T item) {
		items.set(position, item);
	}

	@SuppressWarnings("unchecked")
	public void insertItem(int position, T item) {
		if (item instanceof LoadingItem) stateRows.add((LoadingItem) item);
		items.add(position, item);
	}

	/**
	 * Throws if the range runs past the end of the list. stateRows is not updated here.
	 */
	public void removeRange(int positionStart, int itemCount) {
		items.subList(positionStart, positionStart + itemCount).clear();
	}

	/**
	 * Releases the tracked LoadingItems but leaves them in stateRows.
	 */
	public void clearItems() {
		for (LoadingItem loadingItem : stateRows) {
			loadingItem.release();
		}
		items.clear();
	}

	public boolean isAllNull() {
		// True for an empty list or one whose rows are all null or LoadingItems; for example,
		// [loading] gives true and [loading, a] gives false.
		if (!items.isEmpty()) {
			for (int i = 0, count = getItemCount(); i < count; i++) {
				if (getItem(i) != null) return false;
			}

			return true;
		}

		return true;
	}
}
