/*
 * Detail screen of one relationship. Its title-bar action is handed to the shared
 * RelationshipAndGiftClickListener, which is built on this activity with the value 1 and fired
 * with a null view. endChoice holds no value until something sets it, so observers see nothing
 * before a choice is made.
 */
package com.star.cosmo.main.user;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import app.account.ui.RelationshipAndGiftClickListener;

/**
 * The detail of one intimate relationship ("亲密关系"). Its action button opens the menu to end the
 * relationship ("申请解除" / "强制解除"); the choice is kept in {@link #endChoice} for the screen to act
 * on. Written with only what the shared click listeners call (account helper); the main area's
 * fuller screen replaces it.
 */
public class RelationshipDetailActivity extends AppCompatActivity {
    public static final int DEFAULT_REQUEST = 0;

    /** The menu position chosen: 0 asks the partner to end it, 1 ends it at once. */
    public final MutableLiveData<Integer> endChoice = new MutableLiveData<>();

    /** The title bar's action: the menu of ways to end the relationship. */
    public void onActionClick() {
        new RelationshipAndGiftClickListener(this, 1).onClick(null);
    }
}
