/*
 * Builds a full-screen, untitled, translucent dialog whose content is a Panel made from the game
 * activity and this dialog. Because of setCancelable(false), the back key does not dismiss it.
 */
package com.talvezo.soup.maker;

import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

import org.andengine.ui.activity.BaseGameActivity;

public class EatingDialog extends Dialog {
	public EatingDialog(BaseGameActivity context) {
		super(context,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow()
				.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(new Panel(context, this));
		setCancelable(false);

	}
}
