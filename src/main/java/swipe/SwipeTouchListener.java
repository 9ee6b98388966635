/*
 * Intercepts list touches around the swipe menu. A release while SwipeMenuCallback reports an open
 * menu closes it and consumes the gesture. A release more than 60 px horizontally from the last
 * recorded x is also intercepted.
 */
package swipe;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 功能描述：滑动取消删除菜单
 */

public class SwipeTouchListener implements RecyclerView.OnItemTouchListener {

	private float downX, upX;
	private SwipeMenuCallback swipeCallback;

	public SwipeTouchListener(SwipeMenuCallback swipeCallback) {
		this.swipeCallback = swipeCallback;
	}

	@Override
	public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
		int action = e.getAction();

		if (action == MotionEvent.ACTION_DOWN) {
			downX = e.getX();
			float downY = e.getY();
		}else if (action == MotionEvent.ACTION_MOVE) {
			// Overwritten on every move, so it holds the last x seen, not the press point.
			downX = e.getX();
			float downY = e.getY();
		}else if (action == MotionEvent.ACTION_UP) {
			// Returning true keeps the closing release from reaching the rows.
			if (swipeCallback.isMenuOpen()) {
				swipeCallback.closeMenu(rv);
				return true;
			}

			upX = e.getX();
			float upY = e.getY();

			//Horizontal
			if (Math.abs(downX - upX) >= 6) {
				if (Math.abs(downX - upX) > 60){
					return true;
				}
			}
		}

		return false;
	}

	@Override
	public void onTouchEvent(RecyclerView rv, MotionEvent e) {

	}

	@Override
	public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

	}
}
