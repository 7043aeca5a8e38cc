/*
 * Dialog fragment that shows a relationship card and picks one of three layouts from relationType.
 * Type 2 shows the two-button layout wired to the listener's negative and positive callbacks. Type
 * 3 shows the single-button layout with fixed labels and description, and any other value, null
 * included, shows the single button with the count. Fields are set by RelationDialogFactory.create
 * before showing and are read only when the view is built; the click listeners in this package
 * read listener back from the instance.
 */
package mf;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.fragment.app.DialogFragment;

import windows.WindowUtils;

import com.star.cosmo.common.ktx.ExtraFunctionKt;
import com.star.cosmo.common.view.RelationAvatarView;

import databinding.ViewUtils;

import top.hbsfes.tali.R;

public final class RelationDialog extends DialogFragment {
    public String relationName;
    public String avatarUrl;
    public String timeText;
    /**
     * Passed through typeRelationConvert to choose the avatar's relation styling.
     */
    public int relationLevel = 1;
    /**
     * Shown only on the default single-button layout; the factory always sets it to 1.
     */
    public Integer count = 1;
    public Integer relationType = 1;
    /**
     * May be null; every click handler wired here checks it before calling.
     */
    public RelationDialogListener listener;
    public static final int DEFAULT_TYPE = 0;

    static {
        new RelationDialogFactory();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = this.getDialog();
        if(dialog != null) {
            // 1 is Window.FEATURE_NO_TITLE, which drops the dialog's title bar.
            dialog.requestWindowFeature(1);
        }
        Dialog dialog1 = this.getDialog();
        if(dialog1 != null) {
            Window window = dialog1.getWindow();
            if(window != null) {
                // Colour 0 is fully transparent in ARGB.
                WindowUtils.setBackgroundColor(0, window);
            }
        }
        // Inflated with a null parent, so the root's XML layout params are not resolved against a
        // container.
        View view = inflater.inflate(R.layout.common_relation_dialog, null);
        ((TextView)view.findViewById(R.id.tv_relation_name)).setText(this.relationName);
        ((TextView)view.findViewById(R.id.tv_time)).setText(this.timeText);
        TextView tvDismiss1 = (TextView)view.findViewById(R.id.ty_dismiss_1);
        TextView tvDismiss2 = (TextView)view.findViewById(R.id.ty_dismiss_2);
        TextView tvDismiss3 = (TextView)view.findViewById(R.id.ty_dismiss_3);
        RelationAvatarView relationAvatarView = (RelationAvatarView)view.findViewById(R.id.rv_avatar);
        LinearLayout llType1 = (LinearLayout)view.findViewById(R.id.ll_type_1);
        View llType2 = (LinearLayout)view.findViewById(R.id.ll_type_2);
        TextView tvDesc = (TextView)view.findViewById(R.id.tv_desc);
        String avatar = this.avatarUrl;
        if(avatar != null) {
            relationAvatarView.setAvatarImg(avatar);
        }
        ExtraFunctionKt.setRelationView(relationAvatarView, ExtraFunctionKt.typeRelationConvert(this.relationLevel));
        relationAvatarView.setStrokeColor(0);
        ViewUtils.setVisible(relationAvatarView.getView(), false);
        relationAvatarView.setAvatarViewSize(app.util.DimensionUtils.dpToPx(68.0f));
        Integer type = this.relationType;
        // A null relationType fails both this check and the next one, so it lands in the default
        // layout.
        if(type == null || type.intValue() != 2) {
            Integer type1 = this.relationType;
            if(type1 == null || type1.intValue() != 3) {
                ViewUtils.setVisible(llType1, false);
                ViewUtils.setVisible(llType2, true);
                tvDismiss2.setText(String.valueOf(this.count));
                tvDesc.setText("");
                ViewUtils.setVisible(relationAvatarView.getView(), false);
                // This single button dismisses and reports a positive click through the action-0
                // handler.
                llType2.setOnClickListener(new OpenLuckyMoneyClickListener(this, 0));
            }
            else {
                // The count label is hidden here and its neighbours get fixed text instead.
                tvDismiss1.setText("申请");
                tvDismiss3.setText("解除");
                ViewUtils.setVisible(tvDismiss2, false);
                ViewUtils.setVisible(llType1, false);
                ViewUtils.setVisible(llType2, true);
                tvDesc.setText("申请解除关系待对方确认后即可解除");
                ViewUtils.setVisible(relationAvatarView.getView(), false);
                llType2.setOnClickListener(new ApiRepository(this, 0));
            }
            return view;
        }
        ViewUtils.setVisible(llType1, true);
        ViewUtils.setVisible(llType2, false);
        tvDesc.setText("对方申请与您解除关系");
        View negativeButton = (TextView)view.findViewById(R.id.negativeButton);
        View positiveButton = (TextView)view.findViewById(R.id.positiveButton);
        // Negative dismisses and calls negativeClick; positive dismisses and calls positiveClick;
        // both skip the callback when listener is null.
        negativeButton.setOnClickListener(new RelationDialogClickListener(this, 0));
        positiveButton.setOnClickListener(new ActionClickListener(this, 0));
        return view;
    }

    public static final class RelationDialogFactory {
        /**
         * Copies every argument onto a new instance. count is not a parameter and is set to 1; a
         * null relationType selects the default layout.
         */
        public static RelationDialog create(String relationName, String avatarUrl, String timeText, int relationLevel, RelationDialogListener listener, Integer relationType) {
            Integer count = 1;
            RelationDialog relationDialog = new RelationDialog();
            relationDialog.relationName = relationName;
            relationDialog.avatarUrl = avatarUrl;
            relationDialog.timeText = timeText;
            relationDialog.relationLevel = relationLevel;
            relationDialog.count = count;
            relationDialog.relationType = relationType;
            relationDialog.listener = listener;
            return relationDialog;
        }
    }

    /**
     * Each callback is invoked only after the dialog has been dismissed.
     */
    public interface RelationDialogListener {
        void negativeClick();

        void positiveClick();
    }

}
