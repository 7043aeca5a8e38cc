/*
 * Binder implementation for View that declares no members of its own.
 */
package view;

import android.view.View;

import binding.Binder;

public final class ViewBinder implements Binder<View> {

}
