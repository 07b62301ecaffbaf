/*
 * Checked exception with no fields or message; only its type carries meaning.
 */
package io.loop.domain.exception;

public class NoMoreElementsException extends Exception {
}
