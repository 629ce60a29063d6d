package org.andengine.ui.activity;

import org.andengine.opengl.view.RenderSurfaceView;

/** Stand-in for AndEngine's LayoutGameActivity: the content view is a layout holding the render surface. */
public abstract class LayoutGameActivity extends BaseGameActivity {

	protected abstract int getLayoutID();

	protected abstract int getRenderSurfaceViewID();

	@Override
	protected void onSetContentView() {
		this.setContentView(this.getLayoutID());
		this.mRenderSurfaceView = (RenderSurfaceView) this.findViewById(this.getRenderSurfaceViewID());
		this.mRenderSurfaceView.setRenderer(this.mEngine);
	}
}
