/*
 * Empty bus message; subscribers react to its type alone.
 */
package io.loop.data.eventbus;

public class RefreshEvent {
}
