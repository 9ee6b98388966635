/*
 * Menu states; GONE means no row currently shows its buttons.
 */
package swipe;

public enum SwipeState {
    GONE, LEFT_VISIBLE, RIGHT_VISIBLE
}
