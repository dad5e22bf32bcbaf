package app.ui.list;

import android.view.View;

//描述: 返回对应 cell 和点击的 view
public interface OnItemClickListener {
    /**
     * index is the cell's position, and view is the view that was clicked inside that cell.
     */
    void onItemClick(int index, View view);
}
