package app.home;

import com.star.cosmo.home.ui.HomeViewModel;

import app.ktx.ViewModelLauncher;

/**
 * RefreshCallback
 * A callback that requests the room list for its owning fragment.
 */
public final class RefreshCallback implements com.chad.library.adapter.base.listener.OnLoadMoreListener {
    public final ItemClickListener owner;

    public RefreshCallback(ItemClickListener owner) {
        this.owner = owner;
    }

    /**
     * When invoked, this function starts loading the room list through the owner's view model.
     * The page and pageSize values are taken from the owner's corresponding lazy values.
     */
    @Override
    public final void onLoadMore() {
        HomeViewModel model = owner.getViewModel();
        // Page and page size are read when the refresh fires, so changes to the owner's values are
        // picked up on each call.
        int page = ((Number) owner.page.getValue()).intValue();
        int pageSize = ((Number) owner.pageSize.getValue()).intValue();
        model.getClass();

        // Every request shares the single RoomListCallback instance.
        RoomListCallback callBack = RoomListCallback.INSTANCE;
        FetchRoomListTask block = new FetchRoomListTask(
                model,
                pageSize,
                page,
                callBack,
                null
        );
        ViewModelLauncher.launch(model, block);
    }
}
