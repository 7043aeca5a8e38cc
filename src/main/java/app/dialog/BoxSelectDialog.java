/*
 * Bottom-sheet dialog that shows three text buttons from a fixed layout. onCreate applies the
 * CommonAppBottomSheet style before any view exists. onCreateView inflates the layout, and
 * onViewCreated gives each button its own listener object built from this dialog and the value 1.
 * The nested ConfirmListener type and the public listener field let outside code hold a callback
 * that takes a string type.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import listener.CancelClickListener;
import listener.FirstOptionClickListener;
import listener.SecondOptionClickListener;

import top.hbsfes.tali.R;

public final class BoxSelectDialog extends BottomSheetDialogFragment {
    public static final int INIT_MARKER = 0;

    public ConfirmListener listener;

    /**
     * 创建Fragment
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect if it is called before the dialog is created, so it belongs
        // in onCreate and not in a later lifecycle step.
        setStyle(STYLE_NORMAL, R.style.CommonAppBottomSheet);
    }

    /**
     * 创建视图
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated with no parent, so the layout parameters on its root are not
        // resolved against a container.
        View view = inflater.inflate(R.layout.mine_box_select_dialog, null);
        return view;
    }


    /**
     * 视图创建完成
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // None of the three lookups is null-checked before a listener is set on it, so the layout
        // must contain tv_1, tv_2 and tv_3 as TextViews.
        TextView btnOne = (TextView) view.findViewById(R.id.tv_1);
        TextView btnTwo = (TextView) view.findViewById(R.id.tv_2);
        TextView btnCancel = (TextView) view.findViewById(R.id.tv_3);
        btnCancel.setOnClickListener(new CancelClickListener(this, 1));
        btnOne.setOnClickListener(new FirstOptionClickListener(this, 1));
        btnTwo.setOnClickListener(new SecondOptionClickListener(this, 1));
    }

    public interface ConfirmListener{
        void confirm(String type);
    }
}
