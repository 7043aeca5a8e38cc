/*
 * Runnable whose taskType picks one of three UI updates, applied to target using data. Type 0
 * replaces a sticker panel's items, type 1 sets a label's custom image, and any other type likes a
 * moment from the recommend feed. Each case casts target and data to its own classes, so they must
 * match the chosen type or run throws ClassCastException.
 */
package app.common.async;

import vf.StickerAdapter;

import com.star.cosmo.common.bean.Stickers;
import com.star.cosmo.common.ui.StickerView;
import com.star.cosmo.common.view.GenderLevelLabel;
import com.star.cosmo.room.bean.DecorationBean;
import com.star.cosmo.square.data.MomentsDetails;
import com.star.cosmo.square.data.SquareEvent;
import com.star.cosmo.square.ui.SquareRecommondViewModel;

import app.square.coroutines.LikePanelAction;
import app.square.coroutines.RecommendFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.ktx.ViewModelLauncher;

public final class UiUpdateTask implements Runnable {

    /**
     * 0 refreshes stickers, 1 sets a label image, and any other value takes the recommend-feed
     * branch.
     */
    public final int taskType;

    public final Object target;

    public final Object data;

    public UiUpdateTask(Object target, int taskType, Object data) {

        this.taskType = taskType;
        this.target = target;
        this.data = data;
    }



    @Override
    public void run() {
        switch (this.taskType) {
            case 0: {
                StickerView view = (StickerView) this.target;
                Stickers it = (Stickers) this.data;
                List chats = it.getList();
                StickerAdapter chatListAdapter = view.adapter;
                // Throws NullPointerException here if the view has no adapter, before any items
                // change.
                chatListAdapter.getClass();
                ArrayList<Stickers.Sticker> adapterItems = chatListAdapter.items;
                // The adapter's own list is cleared and refilled, then one full notify redraws it.
                // A list of two stickers leaves exactly those two.
                adapterItems.clear();
                adapterItems.addAll((Collection<? extends Stickers.Sticker>)chats);
                chatListAdapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                GenderLevelLabel label = (GenderLevelLabel) this.target;
                DecorationBean.DecorationBeanItem it = (DecorationBean.DecorationBeanItem) this.data;
                // A null decoration item passes a null image to setCustomLab.
                String image = it != null?it.getGoods_image() : null;
                label.setCustomLab(image);
                return;
            }
            default: {
                RecommendFragment fragment = (RecommendFragment) this.target;
                MomentsDetails moments = (MomentsDetails) this.data;
                int INITIAL_OFFSET = RecommendFragment.INITIAL_OFFSET;
                SquareRecommondViewModel viewModel = fragment.getViewModel();
                viewModel.getClass();
                // Launches the like action on the view model first. It then posts a SquareEvent
                // carrying code 1, the moment id and the moment on the default EventBus.
                ViewModelLauncher.launch(viewModel, new LikePanelAction(viewModel, moments));
                SquareEvent event = new SquareEvent(1, moments.getMomentsId(), moments);
                EventBus.getDefault().post(event);
            }
        }
    }

}
