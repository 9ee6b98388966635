/*
 * Callback reporting a tapped swipe-menu button and the row's position.
 */
package swipe;

public interface SwipeActionListener {

	/**
	 * SwipeMenuCallback passes 1, 2 or 3, where 1 is the rightmost button.
	 */
	void onActionClick(int actionIndex, int position);
}
