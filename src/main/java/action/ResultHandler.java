/*
 * Declares no members; a type only marks itself by implementing it.
 */
package action;

public interface ResultHandler {
}
