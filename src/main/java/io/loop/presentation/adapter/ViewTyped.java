/*
 * Declares one method that returns an object's view type as an int.
 */
package io.loop.presentation.adapter;

public interface ViewTyped {
	int getViewType();
}
