/*
 * Shows the list of VPN servers with their latencies and lets the user refresh them. onCreate
 * binds the layout and title bar, whose buttons close the screen or rerun the pings, and observes
 * the view model's server list. Each emission is turned into rows led by an auto-connect entry,
 * placed in a new VpnListAdapter and pinged by a background PingAllTask. The stop flag, set on
 * destroy, tells that task not to refresh. Destroying the screen also shows any held interstitial
 * ad.
 */
package com.torsabex.vpn.thunder.module.vpnlist;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsabex.vpn.thunder.R;
import com.common.ads.ad.BaseInterAd;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelLazy;

import app.util.log.DebugLog;
import app.util.Utils;
import app.popup.CallbackActivity;
import app.ads.select.InterAdHolder;
import ads.config.ServerInfo;
import app.view.binding.AbstractListBinding;
import app.view.binding.AbstractRowBinding;
import app.view.binding.ListBinding;
import app.ads.events.TitledTask;
import app.vpn.connect.VpnState;
import app.vpn.listui.VpnItemClickListener;
import app.vpn.listui.VpnListViewModel;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class VpnListTActivity extends CallbackActivity {
    public AbstractListBinding binding;
    private final Lazy<VpnListViewModel> modelLazy;
    /**
     * Read by the PingAllTask thread between submissions and before refreshing; set to true in
     * onDestroy.
     */
    private boolean stop;

    public VpnListTActivity() {
        // The view model is only created on the first getModel call.
        this.modelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(VpnListViewModel.class), new ViewModelStoreProducer(2, this), new ViewModelFactoryProducer(2, this));
    }

    public final VpnListViewModel getModel() {
        return this.modelLazy.getValue();
    }


    public final boolean getStop() {
        return this.stop;
    }

    public final void setStop(boolean stop) {
        this.stop = stop;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AbstractListBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_vpn_list_t);
        Intrinsics.checkNotNullExpressionValue(contentBinding, "setContentView(this, R.layout.activity_vpn_list_t)");
        setBinding(contentBinding);
        getBinding().setLifecycleOwner(this);
        String title = getString(R.string.vpn_list_t);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.vpn_list_t)");
        final TitledTask titledTask = new TitledTask(title);

        // These are the title bar's two actions: the primary one closes the screen and the
        // secondary one reruns the pings.
        titledTask.primaryAction = () -> VpnListTActivity.closeList(this);

        titledTask.secondaryAction = () -> VpnListTActivity.refreshPings(this);
        // item is assigned directly instead of through a setter, so the dirty flag, the property
        // notification and invalidateAll are what make the binding pick up the new title task.
        ListBinding listBinding = (ListBinding) getBinding();
        listBinding.item = titledTask;
        synchronized (listBinding) {
            listBinding.mDirtyFlags |= 2L;
        }
        listBinding.notifyPropertyChanged(1);
        listBinding.invalidateAll();
        ImmersionBar bar = ImmersionBar.with(this);
        bar.transparentStatusBar();
        bar.init();
        // Runs when the activity is destroyed and shows the interstitial held in InterAdHolder, if
        // there is one.
        addOnDestroyCallback(() -> VpnListTActivity.showHeldInterAd());
        getBinding().listView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Adapter content changes do not change the list view's own size, so RecyclerView can skip
        // relayout of itself on updates.
        getBinding().listView.setHasFixedSize(true);
        // Each new server list replaces the adapter and starts a fresh ping run.
        getModel().vpnListLiveData.observe(this, list -> VpnListTActivity.showServers(this, list));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only raises the stop flag; a ping run in progress finishes its pings but posts no
        // refresh.
        stopPing();
    }

    /**
     * Throws if called before onCreate has stored the binding.
     */
    public final AbstractListBinding getBinding() {
        AbstractListBinding listBinding = this.binding;
        if (listBinding != null) {
            return listBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final void setBinding(AbstractListBinding listBinding) {
        Intrinsics.checkNotNullParameter(listBinding, "<set-?>");
        this.binding = listBinding;
    }

    private final void startPing(List<VpnInfoData> list) {
        // toTranslate always puts the auto-connect row first, so a size of 1 means there are no
        // servers; e.g. an empty server list gives one row and no ping run.
        if (list.size() == 1) {
            return;
        }
        ImageView imageView = getBinding().titleBinding.iconView;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.mainTitle.refresh");
        // The title bar's icon is disabled and spun endlessly while the pings run; this method
        // does not stop the animation or re-enable the icon.
        imageView.setEnabled(false);
        ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "rotation", new float[]{0.0f, 360.0f});
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
        // Uses Kotlin's thread helper: the thread starts at once, is not a daemon, has the default
        // class loader and name, and gets priority -1, which leaves the priority unchanged.
        ThreadsKt.thread(true, false, null, null, -1, new PingAllTask(list, this, animator, imageView));
    }

    private final void stopPing() {
        this.stop = true;
    }

    private final List<VpnInfoData> toTranslate(List<ServerInfo> list) {
        // The auto-connect row has id 0, no icon, no address, and ping -1 so its delay shows
        // blank.
        List<VpnInfoData> items = CollectionsKt.mutableListOf(new VpnInfoData[]{new VpnInfoData(0, null, getString(R.string.auto_connect_t), getString(R.string.auto_connect_desc_t), null, -1)});
        if (list == null) {
            return items;
        }
        // The capacity is only a hint: the list's size, or 10 if it is not a Collection. Servers
        // map country to title, city to description, and IP address to the address pinged; two
        // servers give three rows.
        List<VpnInfoData> servers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (ServerInfo serverInfo : list) {
            servers.add(new VpnInfoData(serverInfo.getId(), serverInfo.getIcon(), serverInfo.getCountry(), serverInfo.getCity(), serverInfo.getIpAddr(), -1));
        }
        items.addAll(servers);
        return items;
    }

    private static final void showHeldInterAd() {
        BaseInterAd interAd = InterAdHolder.interstitial;
        String text = Intrinsics.stringPlus("show inter ad: ", interAd);
        // The debug toast is shown only when debug logging is enabled and the logging helper's
        // result equals the current thread's looper.
        if (DebugLog.isEnabled && Intrinsics.areEqual(Utils.logErrorMainLooper("log: ", text, "T"), Looper.myLooper())) {
            Application application = DebugLog.app;
            if (application != null) {
                Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("app");
                throw null;
            }
        }

        // Nothing is shown when no interstitial is held.
        if (interAd != null) {
            interAd.show();
        }
    }

    public final class VpnListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Public and replaceable so refreshPings can swap in fresh rows without creating a new
         * adapter.
         */
        public List<VpnInfoData> items;

        public VpnListAdapter(List<VpnInfoData> list) {
            Intrinsics.checkNotNullParameter(list, "items");
            this.items = list;
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            final VpnInfoData vpnInfoData = this.items.get(position);
            // Rows are inflated through DataBindingUtil in onCreateViewHolder, so the binding
            // lookup finds them.
            final AbstractRowBinding row = DataBindingUtil.getBinding(holder.itemView);
            Intrinsics.checkNotNull(row);
            if (vpnInfoData.getIcon() == null) {
                // A load still running into this recycled view would otherwise replace the icon.
                Glide.with(holder.itemView.getContext()).clear(row.iconView);
                row.iconView.setImageResource(R.drawable.splash_icon_small);
            } else {
                Glide.with(holder.itemView.getContext()).load(vpnInfoData.getIcon()).into(row.iconView);
            }
            // A new listener is made on each bind to capture this row's data, since recycled views
            // show different rows.
            holder.itemView.setOnClickListener(new VpnItemClickListener(VpnListTActivity.this, vpnInfoData));
            // Unselected rows keep the marker's space so the layout stays aligned.
            row.checkView.setVisibility(VpnState.selectedId == vpnInfoData.getId() ? View.VISIBLE : View.INVISIBLE);
            row.descView.setText(vpnInfoData.getDesc());
            String delay = "";
            // A measured 85 is shown as "85ms". A value of -1 sets the field to empty, so a
            // recycled view does not keep an old value.
            if (vpnInfoData.getPing() != -1) {
                delay = vpnInfoData.getPing() + "ms";
            }
            row.delayView.setText(delay);
            row.titleView.setText(vpnInfoData.getTitle());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            // attachToRoot is false because RecyclerView attaches the row itself.
            AbstractRowBinding rowBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.vpn_list_item_t, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(rowBinding, "inflate(LayoutInflater.from(parent.context), R.layout.vpn_list_item_t, parent, false)");
            return new VpnItemHolder(rowBinding.getRoot());
        }

        public final class VpnItemHolder extends RecyclerView.ViewHolder {

            public VpnItemHolder(View view) {
                super(view);
                Intrinsics.checkNotNullParameter(view, "itemView");
            }
        }
    }

    private static final void closeList(VpnListTActivity vpnListTActivity) {
        vpnListTActivity.finish();
    }

    private static final void refreshPings(VpnListTActivity vpnListTActivity) {
        // The current value is read directly. A stored value equal to LiveData.NOT_SET is treated as
        // no list.
        List<ServerInfo> list = null;
        List<ServerInfo> servers = vpnListTActivity.getModel().vpnListLiveData.getValue();
        if (servers != null) {
            list = CollectionsKt.toList(servers);
        }
        // A missing list still yields the auto-connect row alone, which startPing skips.
        List<VpnInfoData> items = vpnListTActivity.toTranslate(list);
        // The rows on screen take the new items, so the run's refresh shows the new pings.
        RecyclerView.Adapter adapter = vpnListTActivity.getBinding().listView.getAdapter();
        // The adapter is null before the first list arrives; in that case the new rows go only to
        // startPing.
        if (adapter != null) {
            ((VpnListAdapter) adapter).items = items;
        }
        vpnListTActivity.startPing(items);
    }

    private static final void showServers(VpnListTActivity vpnListTActivity, List<ServerInfo> list) {
        // The loading view takes no space once the list arrives.
        vpnListTActivity.getBinding().progressBar.setVisibility(View.GONE);
        // A null emission is replaced by CollectionsKt.emptyList so toTranslate gets a list here.
        List<VpnInfoData> translate = vpnListTActivity.toTranslate(list == null ? CollectionsKt.emptyList() : list);
        // Every emission builds a new adapter, so rows from an earlier list are dropped.
        vpnListTActivity.getBinding().listView.setAdapter(vpnListTActivity.new VpnListAdapter(translate));
        vpnListTActivity.startPing(translate);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
    }
}
