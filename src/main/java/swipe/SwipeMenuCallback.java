/*
 * Draws and handles a button menu that a leftward swipe reveals on the right of a list row, built
 * on ItemTouchHelper.Callback. While no menu is open, onChildDraw records the swiped row and
 * installs a touch listener on the RecyclerView. Releasing past swipeWidth opens the menu, the
 * next press switches to a click listener, and the release after that reports which button
 * rectangle was hit. drawButtons, reached through drawMenu from the list decoration, records the
 * rectangles that the click listener tests. These listeners and convertToAbsoluteDirection share
 * state, swipedViewHolder and touchReleased.
 */
package swipe;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.config.ApiConfig;
import app.util.DensityUtil;

public class SwipeMenuCallback extends ItemTouchHelper.Callback {

	private final float textSize;
	private final float buttonWidth;
	private final int cornerRadius;
	public SwipeState state = SwipeState.GONE;
	/**
	 * Set by the swipe listener on ACTION_UP or ACTION_CANCEL and read by
	 * convertToAbsoluteDirection.
	 */
	private boolean touchReleased = false;
	
	//Recycler view item swiped by gesture
	private RecyclerView.ViewHolder swipedViewHolder = null;

	private ArrayList<String> labels;
	private int[] colors;
	/**
	 * Distance a row must travel to open the menu; onChildDraw recomputes it for each row type.
	 */
	private float swipeWidth;
	private SwipeActionListener listener;
	// Bounds of the drawn action buttons, used to detect clicks
	private RectF firstButtonRect, secondButtonRect, thirdButtonRect;

	public SwipeMenuCallback(ArrayList<String> labels, int[] colors, SwipeActionListener listener) {
		super();
		this.labels = labels;
		this.colors = colors;
		this.listener = listener;
		cornerRadius = DensityUtil.dp2px(4.0F);
		// The base width is half of ApiConfig.errorCount, capped at 400.
		if (ApiConfig.errorCount / 2 > 400){
			swipeWidth = 400;
		}else{
			swipeWidth = ApiConfig.errorCount / 2;
		}
		//字体大小
		if (swipeWidth < 400){
			// Text scales linearly with width, e.g. a width of 200 gives a size of 30.
			textSize = 60 * swipeWidth / 400;	//用一个三角形变化完成字体大小改变
		}else{
			textSize = 60;
		}

		// Each button is half the base width, e.g. 400 gives 200.
		buttonWidth = swipeWidth/2;
		// Mismatched or missing labels and colors are replaced by empty ones, so no buttons are
		// drawn.
		if (labels == null || colors == null || colors.length != labels.size()) {
			this.labels = new ArrayList<>();
			this.colors = new int[0];
		}
		if (colors != null) {
			// The full width is the color count times the button width, e.g. 3 × 200 = 600.
			this.swipeWidth = colors.length * (swipeWidth/2);
		}
	}

	@Override
	public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder vh) {
		// Only leftward swipes are allowed, and there is no drag.
		return ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.LEFT);
	}

	@Override
	public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder vh, RecyclerView.ViewHolder vh1) {
		// Rows are never reordered.
		return false;
	}

	@Override
	public void onSwiped(RecyclerView.ViewHolder vh, int direction) {

	}

	@Override
	public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder vh, float dX, float dY, int actionState, boolean isCurrentlyActive) {
		int type = vh.getItemViewType();		//普通0，有子节点1，子节点2
		// Rows of type 1 are neither moved nor given a menu.
		if (type == 1){		//有子节点不响应滑动触摸
			return;
		}
		if (type == 2){		//子节点
			// A child row shows one button, so it opens after a single button width.
			swipeWidth = buttonWidth;
		}else{
			swipeWidth = colors.length * buttonWidth;
		}
		if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
			if (state != SwipeState.GONE) {
				// With the menu open, the row stays shifted by at least swipeWidth, e.g. width 600
				// and dX -50 give -600.
				if (state == SwipeState.RIGHT_VISIBLE) dX = Math.min(dX, -swipeWidth);
				super.onChildDraw(c, recyclerView, vh, dX, dY, actionState, isCurrentlyActive);
			} else {
				// Reinstalled on each frame while closed, so the listener holds the latest dX.
				installSwipeListener(c, recyclerView, vh, dX, dY, actionState, isCurrentlyActive);
			}
		}

		if (state == SwipeState.GONE) super.onChildDraw(c, recyclerView, vh, dX, dY, actionState, isCurrentlyActive);

		// Kept so that drawMenu and closeMenu act on this row.
		this.swipedViewHolder = vh;

		if (Math.abs(dX) < 1) closeMenu(recyclerView);		//左右滑动小于1则关闭本次触摸
	}

	public void closeMenu(RecyclerView recyclerView) {
		if (swipedViewHolder != null) {
			// clearView puts the row back at its resting offset.
			super.clearView(recyclerView, swipedViewHolder);
			state = SwipeState.GONE;
			swipedViewHolder = null;
		}
	}

	boolean isMenuOpen() {
		return state != SwipeState.GONE;
	}

	public void drawMenu(Canvas c) {
		RecyclerView.ViewHolder vh = swipedViewHolder;
		if (vh != null) drawButtons(c, vh);
	}

	@Override
	public int convertToAbsoluteDirection(int flags, int layoutDirection) {
		if (touchReleased) {		//手指已经不在屏幕上了
			// touchReleased stays true while the menu is open, so later calls keep returning 0.
			touchReleased = (state != SwipeState.GONE);
			// Returning 0 after release leaves no allowed direction, so ItemTouchHelper does not
			// finish the gesture as a swipe.
			return  0;
		} else {
			return super.convertToAbsoluteDirection(flags, layoutDirection);
		}
	}

	private void drawButtons(Canvas canvas, RecyclerView.ViewHolder viewHolder) {

		View itemView = viewHolder.itemView;
		Paint paint = new Paint();
		// Cleared so that hit tests only see the buttons drawn in this pass.
		firstButtonRect = secondButtonRect = thirdButtonRect = null;

		int size = labels.size();
		int type = viewHolder.getItemViewType();
		if (type == 2 && size > 0){		//子节点type
			size = 1;
		}

		// Buttons are laid out leftward from the row's right edge, one buttonWidth each; sizes
		// other than 1 to 3 draw nothing.
		switch (size){
			case 3:
				// draw the 1st and 2nd button
				drawFirstButton(canvas, itemView, paint);
				// The second button spans one to two widths from the right edge.
				secondButtonRect = new RectF(itemView.getRight() - 2 * buttonWidth,
						itemView.getTop(), itemView.getRight() - buttonWidth, itemView.getBottom());
				paint.setColor(colors[1]);
				canvas.drawRect(secondButtonRect, paint);
				drawLabel(labels.get(1), canvas, secondButtonRect, paint);

				// draw the 3rd button
				thirdButtonRect = new RectF(itemView.getRight() - 3 * buttonWidth,
						itemView.getTop(), itemView.getRight() - 2 * buttonWidth, itemView.getBottom());
				// The third button spans two to three widths from the right edge.
				paint.setColor(colors[2]);
				canvas.drawRect(thirdButtonRect, paint);
				drawLabel(labels.get(2), canvas, thirdButtonRect, paint);
				break;
			case 2:
				drawFirstButton(canvas, itemView, paint);
				// draw the 2nd button
				secondButtonRect = new RectF(itemView.getRight() - 2 * buttonWidth,
						itemView.getTop(), itemView.getRight() - buttonWidth, itemView.getBottom());
				paint.setColor(colors[1]);
				canvas.drawRect(secondButtonRect, paint);
				drawLabel(labels.get(1), canvas, secondButtonRect, paint);
				break;
			case 1:
				drawFirstButton(canvas, itemView, paint);
				break;
		}
	}

	private void drawFirstButton(Canvas canvas, View itemView, Paint paint) {

		firstButtonRect = new RectF(
				itemView.getRight() - buttonWidth,
				itemView.getTop(),
				itemView.getRight(),
				itemView.getBottom()
		);

		// The rounded rectangle is overlaid by a square one covering all but the rightmost 20 px,
		// so only the right corners show as rounded.
		paint.setColor(colors[0]);
		canvas.drawRoundRect(firstButtonRect, cornerRadius, cornerRadius, paint);		//圆角矩形
		canvas.drawRect( new RectF(itemView.getRight() - buttonWidth, itemView.getTop(),
				itemView.getRight() - 20, itemView.getBottom()), paint);		//左部分直角矩形
		drawLabel(labels.get(0), canvas, firstButtonRect, paint);
	}

	private void drawLabel(String label, Canvas canvas, RectF btnRect, Paint paint) {

		paint.setColor(Color.WHITE);
		paint.setAntiAlias(true);
		paint.setTextSize(textSize);
		float dy = paint.measureText(label);
		// dy holds the text width, used to center the label horizontally; the baseline sits half
		// the text size below center, minus 10.
		canvas.drawText(label, btnRect.centerX() - (dy / 2), btnRect.centerY() + (textSize / 2)-10, paint);
	}

	private void installSwipeListener(Canvas c, RecyclerView rvItems, RecyclerView.ViewHolder vh, float dX, float dY,
	                                  int actionState, boolean isCurrentlyActive) {
		rvItems.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				touchReleased = event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP;
				if (touchReleased) {
					// Uses the dX captured at install, e.g. width 600 and dX -650 open the menu as
					// RIGHT_VISIBLE.
					if (dX < -swipeWidth) state = SwipeState.RIGHT_VISIBLE;
					else if (dX > swipeWidth) state = SwipeState.LEFT_VISIBLE;
					// The settle step is armed only when the release actually opened the menu.
					if (state != SwipeState.GONE) installSettleListener(c, rvItems, vh, dX, dY, actionState, isCurrentlyActive);
				}
				return false;
			}
		});
	}

	private void installButtonClickListener(Canvas c, RecyclerView rvItems, RecyclerView.ViewHolder vh, float dX, float dY,
	                                        int actionState, boolean isCurrentlyActive) {
		rvItems.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// Redraws the row at zero horizontal offset.
					SwipeMenuCallback.super.onChildDraw(c, rvItems, vh, 0, dY, actionState, isCurrentlyActive);
					// Swapped for a listener that ignores touches, so nothing reacts until
					// onChildDraw installs a new one.
					rvItems.setOnTouchListener(new View.OnTouchListener() {
						@Override
						public boolean onTouch(View view, MotionEvent event) {
							return false;
						}
					});
					touchReleased = false;
					// Buttons are only hit-tested when the menu opened by a leftward swipe.
					if (listener != null && state == SwipeState.RIGHT_VISIBLE) {
						if (firstButtonRect != null && firstButtonRect.contains(event.getX(), event.getY())) {
							listener.onActionClick(1, vh.getAdapterPosition());
						} else if (secondButtonRect != null && secondButtonRect.contains(event.getX(), event.getY())) {
							listener.onActionClick(2, vh.getAdapterPosition());
						} else if (thirdButtonRect != null && thirdButtonRect.contains(event.getX(), event.getY())) {
							listener.onActionClick(3, vh.getAdapterPosition());
						}
					}
					// The menu closes whether or not a button was hit.
					state = SwipeState.GONE;
					swipedViewHolder = null;
				}
				// Returning false lets the RecyclerView still handle the event.
				return false;
			}
		});
	}

	private void installSettleListener(Canvas c, RecyclerView rvItems, RecyclerView.ViewHolder vh, float dX, float dY,
	                                   int actionState, boolean isCurrentlyActive) {
		rvItems.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// The next press arms the button click handler.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					installButtonClickListener(c, rvItems, vh, dX, dY, actionState, isCurrentlyActive);
				}
				return false;
			}
		});
	}
}
