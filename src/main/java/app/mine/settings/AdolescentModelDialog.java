/*
 * Bottom-sheet dialog that inflates its layout and checks that four child views exist. It then
 * wires the close, cancel and open views to handlers that each receive this dialog. The
 * constructor either returns fully wired or throws.
 */
package app.mine.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.star.cosmo.main.ui.MainActivity;

import ext.ViewExtensions;
import top.hbsfes.tali.R;

public final class AdolescentModelDialog extends BottomSheetDialog {
	public final AppCompatActivity activity;

	public AdolescentModelDialog(MainActivity baseContext){
		super(baseContext, R.style.CommonAppBottomSheetDialogTheme);
		this.activity = baseContext;
		// Inflated without a parent so the root keeps its own layout params and becomes the
		// content view below.
		View rootView = getLayoutInflater().inflate(R.layout.mine_bottom_sheet_dialog_adolescent_model, null, false);
		// id always holds the view currently being looked up, so the exception names the first
		// missing one. For example, if cancel is found but close is missing, id is left at
		// R.id.close.
		int id = R.id.cancel;
		ImageView cancel = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.cancel);
		if(cancel != null){
			id = R.id.close;
			TextView close = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.close);
			if(close != null){
				id = R.id.open;
				TextView open = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.open);
				if(open != null){
					id = R.id.title;
					// title is only checked for presence and gets no handler.
					if((TextView)androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.title) != null){
						// The layout root must be a LinearLayoutCompat, otherwise this cast
						// throws.
						setContentView((LinearLayoutCompat)rootView);
						ViewExtensions.setOnClick(close, new DialogDismissLambda(this));
						ViewExtensions.setOnClick(cancel, new DialogCloseLambda(this));
						ViewExtensions.setOnClick(open, new AdolescentModelNavigateLambda(this));
						return;
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
	}
}
