/*
 * Sets up an AndEngine game activity whose screen stacks the render surface and an AdWhirl banner
 * in one RelativeLayout, both pinned to the bottom edge. onSetContentView builds the surface,
 * hands it the engine as renderer, and sizes the banner from the display density; a hierarchy
 * listener then stretches each banner image as it arrives. An options menu item toggles engine
 * method tracing, and its title is refreshed from the engine's tracing state every time the menu
 * opens.
 */
package org.melmezo;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.adwhirl.AdWhirlLayout;

import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public abstract class BaseMain extends BaseGameActivity implements AdWhirlLayout.AdWhirlInterface {
	
    private static final int MENU_TRACE = Menu.FIRST;
    protected boolean showInCenter = true;
	protected boolean testMode = false;
	
	@Override
	public boolean onCreateOptionsMenu(final Menu pMenu) {
		pMenu.add(Menu.NONE, BaseMain.MENU_TRACE, Menu.NONE, "Start Method Tracing");
		return super.onCreateOptionsMenu(pMenu);
	}

	@Override
	public boolean onPrepareOptionsMenu(final Menu pMenu) {
		// Read again on each menu opening, so the label matches whether tracing is running now.
		pMenu.findItem(BaseMain.MENU_TRACE).setTitle(this.mEngine.isMethodTracing() ? "Stop Method Tracing" : "Start Method Tracing");
		return super.onPrepareOptionsMenu(pMenu);
	}

	@Override
	public boolean onMenuItemSelected(final int pFeatureId, final MenuItem pItem) {
		switch (pItem.getItemId()) {
			case BaseMain.MENU_TRACE:
				if (this.mEngine.isMethodTracing()) {
					this.mEngine.stopMethodTracing();
				} else {
					// The timestamp gives each tracing session its own file name.
					this.mEngine.startMethodTracing("AndEngine_" + System.currentTimeMillis() + ".trace");
				}
				return true;
			default:
				return super.onMenuItemSelected(pFeatureId, pItem);
		}
	}
	@Override
    protected void onSetContentView() {
		final RelativeLayout relativeLayout = new RelativeLayout(this);
        final FrameLayout.LayoutParams RelativeLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    	
        AdWhirlLayout adWhirlLayout = new AdWhirlLayout(this, "YOUR_ADWHIRL_KEY");
        
        
    	this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine);
		
    	final RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());
		surfaceViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		
		// Setup AdWhirl layout parameters
        RelativeLayout.LayoutParams adWhirlLayoutParams = new RelativeLayout.LayoutParams(super.createSurfaceViewLayoutParams());

        
        float FDENSITY = this.getResources().getDisplayMetrics().density;
        // Scales a 52 by 320 banner to device pixels: at density 1.5 the height is (int)(78 + 0.5)
        // = 78 and the width 480, so the height is rounded and the width truncated.
        final int FHEIGHT = (int) (52 * FDENSITY + 0.5f);
        final int FWIDTH = (int) (320 * FDENSITY);
		
        
        adWhirlLayout.setAdWhirlInterface(this);
        adWhirlLayout.setMaxWidth(FWIDTH);
        adWhirlLayout.setMaxHeight(FHEIGHT);
        
        adWhirlLayout.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
			
			@Override
			public void onChildViewRemoved(View parent, View child) {
				
			}
			
			@Override
			public void onChildViewAdded(View parent, View child) {
				// Stretch the banner image to the scaled ad size
				if(child instanceof RelativeLayout ){
					// Only a RelativeLayout whose first child is an ImageView is resized; other ad
					// views are left as they come.
					RelativeLayout l = (RelativeLayout)child;
					
					if(l.getChildAt(0) instanceof ImageView )
					{
						ImageView im = (ImageView)l.getChildAt(0);
						im.setMinimumHeight(FHEIGHT);
						im.setMinimumWidth(FWIDTH);
						im.setScaleType(ImageView.ScaleType.FIT_XY);
					}
				}
			}
		}); 
        // Set the alignment rules
    	adWhirlLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    	
		relativeLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		// Added after the surface, so the banner is drawn over it at the shared bottom edge.
		relativeLayout.addView(adWhirlLayout, adWhirlLayoutParams);
		
    	this.setContentView(relativeLayout, RelativeLayoutLayoutParams);
    	
    }

  
}
