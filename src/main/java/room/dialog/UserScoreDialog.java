/*
 * Bottom-sheet dialog that starts LoadUserScoreCoroutine on its lifecycle scope and attaches an
 * initially empty UserScoreAdapter to its list. Item clicks go to a NoOpItemClickListener, and the
 * name text shows the user name. The name and score are fixed at construction. The ApiClient is
 * built in onCreate and the binding in onCreateView, so onViewCreated depends on both having run
 * first.
 */
package room.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingInflater;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import databinding.RoomDialogUserScoreBinding;
import app.image.GlideImageLoader;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import seat.UserScoreAdapter;

import java.util.ArrayList;

import top.hbsfes.tali.R;

public final class UserScoreDialog extends BottomSheetDialogFragment {

    public static final int STYLE = 0;

    public final String userName;
    public final int score;
    /**
     * Null until onCreateView runs; each read in onViewCreated checks it and throws
     * UninitializedPropertyAccessException if it is missing.
     */
    public RoomDialogUserScoreBinding binding;
    /**
     * Assigned in onViewCreated, after the load coroutine has been started; reads before that find
     * it null.
     */
    public UserScoreAdapter adapter;
    public ApiClient progressDialog;

    public UserScoreDialog(String userName, int score) {
        this.userName = userName;
        this.score = score;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must be called before the dialog is created, which is why it sits in onCreate.
        setStyle(0, R.style.room_user_score);
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // requireContext throws IllegalStateException when the fragment is not attached, so the
        // client is built only once a context exists.
        this.progressDialog = new ApiClient(requireContext);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is assigned here; onViewCreated reads it to reach the list and the name text.
        this.binding = (RoomDialogUserScoreBinding) BindingInflater.inflate(layoutInflater, "inflater", layoutInflater, R.layout.room_dialog_user_score, container,
                "inflate(inflater, R.layo\u2026_score, container, false)");
        return this.binding.d;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Started through the fragment's lifecycle scope with a reference to this dialog, ahead of
        // the adapter and view setup below.
        GlideImageLoader.launchJob(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), null, 0, new LoadUserScoreCoroutine(this, null), 3);
        // The adapter starts with an empty ArrayList, so the list shows no rows until data is
        // added to it.
        this.adapter = new UserScoreAdapter(new ArrayList());
        RoomDialogUserScoreBinding roomDialogUserScoreBinding = this.binding;
        if (roomDialogUserScoreBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = roomDialogUserScoreBinding.rvList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.rvList");
        UserScoreAdapter userScoreAdapter = this.adapter;
        if (userScoreAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        recyclerView.setAdapter(userScoreAdapter);
        BaseQuickAdapter userScoreAdapter2 = this.adapter;
        if (userScoreAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        userScoreAdapter2.setOnItemClickListener(new clicklisteners.NoOpItemClickListener());
        RoomDialogUserScoreBinding roomDialogUserScoreBinding2 = this.binding;
        if (roomDialogUserScoreBinding2 != null) {
            // The constructor's name is shown as given; a null name goes to setText, which
            // TextView treats as empty text.
            roomDialogUserScoreBinding2.nameText.setText(this.userName);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
