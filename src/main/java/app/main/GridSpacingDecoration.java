package app.main;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
	
	public final int spacingX;
	public final int spacingY;
	
	/**
	 * 构造函数
	 *
	 * @param spacingX 水平间距 (px)
	 * @param spacingY 垂直间距 (px)
	 */
	public GridSpacingDecoration(int spacingX, int spacingY) {
		this.spacingX = spacingX;
		this.spacingY = spacingY;
	}
	
	/**
	 * 设置每个item的偏移量
	 *
	 * @param outRect 用于设置item的边距
	 * @param view    当前item的View
	 * @param parent  父容器RecyclerView
	 * @param state   RecyclerView的状态
	 */
	@Override
	public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		outRect.left = this.spacingX;
		outRect.right = this.spacingX;
		outRect.top = this.spacingY;
	}
	
}
