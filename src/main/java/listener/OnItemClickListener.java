package listener;

import android.view.View;

/**
 * Receives a click on one row of a list: the clicked view, the row's position when the list
 * passes one (null otherwise), and the row's item.
 */
public interface OnItemClickListener<T> {
    void onItemClick(View view, Integer position, T item);
}
