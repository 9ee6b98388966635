/*
 * Turns a View click into an OnItemClickListener call that carries a position fixed at
 * construction. One listener can then serve many rows, each wrapped with its own index.
 */
package app.ui.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    final OnItemClickListener listener;
    final int position;

    public PositionClickListener(OnItemClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        listener.onItemClick(position, view);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
