/*
 * Supplies a value of the type parameter through get.
 */
package io.loop.presentation.injection;

public interface ComponentProvider<Component> {
	Component get();
}
