/*
 * Binds message_fragment_message. inflate creates the tree, adds it to the parent on request, and
 * passes its root to bind. bind looks up the title, notice, tab layout and pager and stores them
 * with the root. Only this three-argument inflate exists, so every caller passes a parent or null
 * explicitly.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import top.hbsfes.tali.R;

/** View binding of message_fragment_message (the messages tab of the main screen). */
public final class MessageFragmentBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvTitle;
    public final TextView tvNotice;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public MessageFragmentBinding(LinearLayout rootView, TextView tvTitle, TextView tvNotice, TabLayout tabLayout,
            ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvNotice = tvNotice;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static MessageFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the root is added to parent below only when attachToParent
        // is true, and in that case parent must be non-null.
        View root = inflater.inflate(R.layout.message_fragment_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MessageFragmentBinding bind(View root) {
        // Lookups are not checked, so an absent id leaves that field null; the root is cast to
        // LinearLayout and throws if it is another type.
        return new MessageFragmentBinding((LinearLayout) root, root.findViewById(R.id.tvTitle),
                root.findViewById(R.id.tvNotice), root.findViewById(R.id.tabLayout), root.findViewById(R.id.viewPager));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
