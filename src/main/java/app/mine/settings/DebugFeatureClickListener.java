/*
 * Click handler that ignores which view was tapped and always shows the same "feature under
 * debugging" toast.
 */
package app.mine.settings;

import android.view.View;

import toast.ToastHelper;

public final class DebugFeatureClickListener implements View.OnClickListener {
	@Override
	public final void onClick(View v){
		ToastHelper.show("功能调试中");
	}
}
