package org.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import org.andengine.engine.Engine;

/** Stand-in for AndEngine's RenderSurfaceView: draws nothing and hands its touches to the engine. */
public class RenderSurfaceView extends SurfaceView {

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	public RenderSurfaceView(final Context pContext, final AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}

	public void setRenderer(final Engine pEngine) {
		this.setOnTouchListener(pEngine);
	}
}
