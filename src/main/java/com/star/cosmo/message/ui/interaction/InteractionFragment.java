/*
 * Shows a list of interaction messages of one type inside a state layout that switches between
 * loading, content, empty and error views. The constructor wires a lazily created
 * SystemMessageViewModel through the provider classes in this package, and the fragment itself is
 * the owner. createBinding builds the views and initView attaches an adapter over the shared
 * messages list. observeData subscribes to the view model's message and error LiveData, and
 * loadData reads the type argument, starts a load and shows the loading view. The observer
 * callbacks read binding and interationAdapter, so they depend on initView having run before the
 * first result arrives.
 */
package com.star.cosmo.message.ui.interaction;

import messaging.MessageInteractionAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.drake.statelayout.StateLayout;
import com.drake.statelayout.Status;
import com.star.cosmo.common.bean.InterationListParam;
import com.star.cosmo.common.db.XMessage;

import app.ktx.ViewModelLauncher;

import databinding.FragmentInteractionBinding;

import interactionui.BaseBindingFragment;
import interactionui.ChildClickListener;
import interactionui.DefaultStateBlock;
import app.room.rank.CallbackObserver;
import interactionui.LoadInteractionsBlock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import listener.RefreshListener;

import androidx.viewbinding.ViewBindings;

import top.hbsfes.tali.R;

public final class InteractionFragment extends BaseBindingFragment {

    /**
     * Resolved on first getValue(). Because the owner lazy yields this fragment, the instance
     * lives in this fragment's store.
     */
    public final Lazy<SystemMessageViewModel> viewModel;
    /**
     * Passed to MessageInteractionAdapter in initView and mutated in place by the message observer
     * before the adapter is notified.
     */
    public final ArrayList<XMessage> messages;
    /**
     * A value of 1 marks the next result as a first page: it clears messages and decides between
     * the content and empty views. loadData resets it to 1.
     */
    public int pageNum;
    /**
     * Interaction type sent in InterationListParam. The factory sets it, and loadData re-reads it
     * from the "type" argument.
     */
    public int type;
    public static final int STABLE = 0;
    public MessageInteractionAdapter interationAdapter;
    
    public InteractionFragment() {
        
        super();
        this.messages = new ArrayList<>();
        this.pageNum = 1;
        // This provider returns this fragment, so the fragment itself becomes the
        // ViewModelStoreOwner.
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // One owner lazy is shared by the store, extras and factory producers.
        Lazy<ViewModelStoreOwner> owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerProvider(fragmentProvider));
        // createViewModelLazy receives the store, extras and factory producers, and none of them
        // runs until viewModel.getValue() is first called.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SystemMessageViewModel.class), new ViewModelStoreProvider(owner), new CreationExtrasProvider(owner), new ViewModelFactoryProvider(this, owner));
    }

    @Override
    public void initView(ViewBinding viewBinding) {
        FragmentInteractionBinding fragmentBinding = (FragmentInteractionBinding) viewBinding;
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = fragmentBinding.recyclerView;
        recyclerView.setLayoutManager(manager);
        // Assigns the field and installs the adapter in one step. The observers later call notify
        // methods on this field.
        recyclerView.setAdapter(this.interationAdapter = new MessageInteractionAdapter(messages));
        StateLayout stateLayout = ((FragmentInteractionBinding) this.binding).stateLayout;
        // Registers DefaultStateBlock as the state layout's error-state callback.
        stateLayout.onError(DefaultStateBlock.INSTANCE);
        RefreshListener refreshListener = new RefreshListener(this, 2);
        SwipeRefreshLayout swipeRefreshLayout = fragmentBinding.swipeRefreshLayout;
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        // The refresh listener is attached, but the swipe gesture is disabled, so pull-to-refresh
        // does not start from the user here.
        swipeRefreshLayout.setEnabled(false);
        interationAdapter.setOnItemChildClickListener(new ChildClickListener(this));
    }

    @Override
    public ViewBinding createBinding() {
        // Inflated without a parent. The root is cast to FrameLayout when the binding is built.
        View view = getLayoutInflater().inflate(R.layout.message_fragment_interaction, null, false);
        // id tracks the view being looked up, so the exception names the first missing one. For
        // example, if recyclerView is found but stateLayout is not, the message names
        // R.id.stateLayout.
        int id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (recyclerView != null) {
            id = R.id.stateLayout;
            StateLayout stateLayout = (StateLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.stateLayout);
            if (stateLayout != null) {
                id = R.id.swipeRefreshLayout;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.swipeRefreshLayout);
                if (swipeRefreshLayout != null) {
                    return new FragmentInteractionBinding((FrameLayout) view, recyclerView, stateLayout, swipeRefreshLayout);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void observeData() {
        // Raw LiveData, so the callback receives Object and casts it to List.
        LiveData messageList = viewModel.getValue().messageList;
        Function1<Object, Unit> onMessages = o -> {
            if (o != null) {
                List list = (List) o;
                // Size before the append. For a later page it is the insert position: 20 existing
                // items plus 10 new ones notifies an insert of 10 at position 20.
                int size = messages.size();
                // The first page replaces the list, later pages are appended.
                if (pageNum == 1) {
                    messages.clear();
                }
                messages.addAll((Collection) list);
                // Stops any running refresh spinner once data arrives.
                if (((FragmentInteractionBinding) binding).swipeRefreshLayout.isRefreshing()) {
                    ((FragmentInteractionBinding) binding).swipeRefreshLayout.setRefreshing(false);
                }
                // Replaces the loading view shown by loadData.
                if (((FragmentInteractionBinding) binding).stateLayout.getStatus() == Status.LOADING) {
                    StateLayout stateLayout = ((FragmentInteractionBinding) binding).stateLayout;
                    stateLayout.showContent(null);
                }
                // On a first page, an empty result shows the empty view instead of the list. The
                // full redraw is needed because clear() invalidated every position.
                if (pageNum == 1) {
                    if (messages.size() > 0) {
                        StateLayout stateLayout = ((FragmentInteractionBinding) binding).stateLayout;
                        stateLayout.showContent(null);
                        interationAdapter.notifyDataSetChanged();
                    } else {
                        StateLayout stateLayout = ((FragmentInteractionBinding) binding).stateLayout;
                        stateLayout.showEmpty(null);
                    }
                } else {
                    // Only the new rows are announced. With size 20 and list.size() 10, rows 20 to
                    // 29 are inserted.
                    interationAdapter.notifyItemRangeInserted(size, list.size());
                }
            }
            return Unit.INSTANCE;
        };
        // Observing with this fragment as the LifecycleOwner ties delivery to the fragment's
        // lifecycle.
        messageList.observe(this, new CallbackObserver(0, onMessages));
        LiveData errorMessage = viewModel.getValue().errorMessage;
        Function1<Object, Unit> onError = o -> {
            if (o != null) {
                String s = (String) o;
                // Only a first-page failure shows the error view, so an error on a later page
                // leaves the current list visible.
                if (pageNum == 1) {
                    ((FragmentInteractionBinding) binding).stateLayout.showError(s);
                }
                if (((FragmentInteractionBinding) binding).swipeRefreshLayout.isRefreshing()) {
                    ((FragmentInteractionBinding) binding).swipeRefreshLayout.setRefreshing(false);
                }
            }
            return Unit.INSTANCE;
        };
        errorMessage.observe(this, new CallbackObserver(0, onError));
    }

    @Override
    public void loadData() {
        // Each call restarts from the first page, so the next result replaces messages.
        pageNum = 1;
        Bundle args = getArguments();
        if (args != null) {
            // Uses the "type" argument when it is present and keeps the current field value as the
            // default.
            type = args.getInt("type", type);
        }
        SystemMessageViewModel value = viewModel.getValue();
        InterationListParam param = new InterationListParam(type);
        ViewModelLauncher.launch(value, new LoadInteractionsBlock(value, param, null));
        StateLayout stateLayout = ((FragmentInteractionBinding) binding).stateLayout;
        // The message observer later switches this loading view to content or empty, and the error
        // observer switches it to the error view.
        stateLayout.showLoading(null, false, true);
    }

    /**
     * Represents a factory for creating instances of a InteractionFragment.
     */
    public static final class InteractionFragmentFactory {
        
        /**
         * Stores type both in the field and in the arguments Bundle. A fragment recreated by the
         * framework through the no-argument constructor can still recover the type in loadData.
         */
        public static InteractionFragment newInstance(int type) {
            final InteractionFragment fragment = new InteractionFragment();
            fragment.type = type;
            Bundle args = new Bundle();
            args.putInt("type", type);
            fragment.setArguments(args);
            return fragment;
        }
    }

}
