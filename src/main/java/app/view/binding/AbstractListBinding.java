/*
 * Base binding for a list screen holding a RecyclerView, a progress bar and an included title
 * binding, all fixed at construction.
 */
package app.view.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.events.TitledTask;

public abstract class AbstractListBinding extends ViewDataBinding {
    /**
     * Starts null; ListBinding.executeBindings() copies it into the title binding when its mask
     * matches.
     */
    public TitledTask item;
    public final RecyclerView listView;
    public final ProgressBar progressBar;
    public final AbstractTitleBinding titleBinding;

    public AbstractListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list, AbstractTitleBinding titleBinding, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = list;
        this.titleBinding = titleBinding;
        this.progressBar = progressBar;
    }
}
