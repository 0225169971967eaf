/* Stand-in for the AdWhirl SDK's AdWhirlLayout: it fetches no ads; once attached it adds one blank banner, as the ad service adds its own. */
package com.adwhirl;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class AdWhirlLayout extends RelativeLayout {
	public interface AdWhirlInterface {
		void adWhirlGeneric();
	}

	private int maxWidth, maxHeight;

	public AdWhirlLayout(final Activity context, final String keyAdWhirl) {
		super(context);
	}

	public void setAdWhirlInterface(final AdWhirlInterface adWhirlInterface) {
	}

	public void setMaxWidth(final int width) {
		this.maxWidth = width;
	}

	public void setMaxHeight(final int height) {
		this.maxHeight = height;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		final RelativeLayout banner = new RelativeLayout(getContext());
		banner.addView(new ImageView(getContext()));
		addView(banner);
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		super.onMeasure(MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(widthMeasureSpec), maxWidth), MeasureSpec.AT_MOST),
				MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(heightMeasureSpec), maxHeight), MeasureSpec.AT_MOST));
	}
}
