package com.torsabex.vpn.thunder.module.vpnlist;

import android.animation.ObjectAnimator;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsabex.vpn.thunder.R;
import com.common.ads.ad.BaseInterAd;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import m.l.d;
import m.q.l0;

import app.common.log.DebugLog;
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

import n.e.a.c0.j.c;
import n.e.a.e0.p_2;
import n.e.a.s;
import n.e.a.t;
import n.e.a.v;
import n.e.a.y.y.d.c0;
import n.e.a.y.y.d.u;
import n.j.a.n_2;

import o.l.j;
import o.q.b.g;
import o.q.b.l_2;

import unnamed.ViewModelFactoryProducer;
import unnamed.ViewModelStoreProducer;

/**
 * Server list screen. It shows an auto-connect row plus the view model's servers and pings them
 * whenever the list arrives or refresh is pressed.
 */
public final class VpnListTActivity extends CallbackActivity {
    public AbstractListBinding binding;
    private final o.b modelLazy;
    /**
     * Set in onDestroy and never reset. PingAllTask polls it from its background thread.
     */
    private boolean stop;

    public VpnListTActivity() {
        ViewModelFactoryProducer factoryProducer = new ViewModelFactoryProducer(2, this);
        this.modelLazy = new l0<>(l_2.a(VpnListViewModel.class), new ViewModelStoreProducer(2, this), factoryProducer);
    }

    public final VpnListViewModel getModel() {
        return (VpnListViewModel) this.modelLazy.getValue();
    }


    public final boolean getStop() {
        return this.stop;
    }

    public final void setStop(boolean z) {
        this.stop = z;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ViewDataBinding contentBinding = d.c(this, R.layout.activity_vpn_list_t);
        g.d(contentBinding, "setContentView(this, R.layout.activity_vpn_list_t)");
        setBinding((AbstractListBinding) contentBinding);
        getBinding().m(this);
        AbstractListBinding binding2 = getBinding();
        String string = getString(R.string.vpn_list_t);
        g.d(string, "getString(R.string.vpn_list_t)");
        final TitledTask titledTask = new TitledTask(string);

        final VpnListTActivity activity = this;
        titledTask.primaryAction = () -> VpnListTActivity.onCreate$lambda_2$lambda_0(activity);

        // The refresh action re-pings the current server list held in the LiveData.
        titledTask.secondaryAction = () -> VpnListTActivity.onCreate$lambda_2$lambda_1(activity);
        ListBinding listBinding = (ListBinding) binding2;
        listBinding.item = titledTask;
        synchronized (listBinding) {
            listBinding.dirtyFlags |= 2L;
        }
        listBinding.notifyPropertyChanged(1);
        listBinding.l();
        n.j.a.i bar = n.j.a.i.m(this);
        bar.k();
        bar.d();
        // When the screen is destroyed, the held interstitial ad is shown if there is one.
        addOnDestroyCallback(() -> VpnListTActivity.onCreate$lambda_3());
        getBinding().list.setLayoutManager(new LinearLayoutManager(1, false));
        getBinding().list.setHasFixedSize(true);
        // Each emission replaces the adapter and starts a new ping run.
        getModel().servers.d(this, list -> VpnListTActivity.onCreate$lambda_4(activity, list));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This only signals stop. Running pings finish, but no refresh is posted afterwards.
        stopPing();
    }

    public final AbstractListBinding getBinding() {
        AbstractListBinding listBinding = this.binding;
        if (listBinding != null) {
            return listBinding;
        }
        g.k("binding");
        throw null;
    }

    public final void setBinding(AbstractListBinding listBinding) {
        g.e(listBinding, "<set-?>");
        this.binding = listBinding;
    }

    private final void startPing(List<VpnInfoData> list) {
        // Size 1 means only the auto-connect row, so there is nothing to ping.
        if (list.size() == 1) {
            return;
        }
        ImageView imageView = getBinding().mainTitle.refresh;
        g.d(imageView, "binding.mainTitle.refresh");
        // Refresh is disabled and its icon spins endlessly. Both are handed to PingAllTask for the
        // refresh step.
        imageView.setEnabled(false);
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(imageView, "rotation", new float[]{0.0f, 360.0f});
        // A repeat count of -1 means repeat forever.
        ofFloat.setRepeatCount(-1);
        ofFloat.start();
        PingAllTask pingAllTask = new PingAllTask(list, this, ofFloat, imageView);
        g.e(pingAllTask, "block");
        // Runs off the main thread because the task blocks for up to 30 s.
        new o.n.a(pingAllTask).start();
    }

    private final void stopPing() {
        this.stop = true;
    }

    private final List<VpnInfoData> toTranslate(List<ServerInfo> list) {
        // The auto-connect row always comes first: id 0, no icon, no vpn, ping -1. A null list
        // returns just this row.
        List<VpnInfoData> items = o.l.g.i(new VpnInfoData[]{new VpnInfoData(0, null, getString(R.string.auto_connect_t), getString(R.string.auto_connect_desc_t), null, -1)});
        if (list == null) {
            return items;
        }
        Iterable<ServerInfo> iterable = list;
        Collection collection = new ArrayList(n_2.k(iterable, 10));
        for (ServerInfo serverInfo : iterable) {
            // Country becomes the title and city the description. The ip address is what
            // PingRunnable receives.
            collection.add(new VpnInfoData(serverInfo.getId(), serverInfo.getIcon(), serverInfo.getCountry(), serverInfo.getCity(), serverInfo.getIpAddr(), -1));
        }
        items.addAll((List) collection);
        return items;
    }

    private static final void onCreate$lambda_3() {
        BaseInterAd interAd = InterAdHolder.interAd;
        String text = g.i("show inter ad: ", interAd);
        g.e(text, "text");
        if (DebugLog.debug && g.a(n.c.a.a.a.m("log: ", text, "T"), Looper.myLooper())) {
            Application application = DebugLog.app;
            if (application != null) {
                Toast.makeText(application, text, 0).show();
            } else {
                g.k("app");
                throw null;
            }
        }

        // Without a held interstitial, closing shows nothing.
        if (interAd != null) {
            interAd.show();
        }
    }

    public final class VpnListAdapter extends RecyclerView.g<RecyclerView.d0> {
        public List<VpnInfoData> items;

        public VpnListAdapter(List<VpnInfoData> list) {
            g.e(list, "items");
            this.items = list;
        }

        @Override
        public int a() {
            return this.items.size();
        }

        @Override
        public void c(RecyclerView.d0 holder, int position) {
            g.e(holder, "holder");
            final VpnInfoData vpnInfoData = this.items.get(position);
            Object bound = ViewDataBinding.e(holder.b_3);
            g.c(bound);
            final AbstractRowBinding row = (AbstractRowBinding) bound;
            // A null icon uses the bundled small icon. Otherwise the icon string is loaded into
            // the row's image view.
            if (vpnInfoData.getIcon() == null) {
                row.icon.setImageResource(R.drawable.splash_icon_small);
            } else {
                v requestManager = n.e.a.b.d(holder.b_3.getContext());
                String icon = vpnInfoData.getIcon();
                Objects.requireNonNull(requestManager);
                t request = new t(requestManager.f, requestManager, Drawable.class, requestManager.g).v(icon);
                ImageView imageView = row.icon;
                Objects.requireNonNull(request);
                p_2.a();
                Objects.requireNonNull(imageView, "Argument must not be null");
                n.e.a.c0.a options = request;
                if (!n.e.a.c0.a.e(request.e, 2048) && request.r && imageView.getScaleType() != null) {
                    switch (s.$SwitchMap$android$widget$ImageView$ScaleType[imageView.getScaleType().ordinal()]) {
                        case 1:
                            options = request.clone().f(u.c, new n.e.a.y.y.d.i());
                            break;
                        case 2:
                            options = request.clone().f(u.b, new n.e.a.y.y.d.j());
                            options.C = true;
                            break;
                        case 3:
                        case 4:
                        case 5:
                            options = request.clone().f(u.a, new c0());
                            options.C = true;
                            break;
                        case 6:
                            options = request.clone().f(u.b, new n.e.a.y.y.d.j());
                            options.C = true;
                            break;
                        default:
                            options = request;
                            break;
                    }
                }
                n.e.a.h context = request.H;
                Class<?> cls = request.G;
                Objects.requireNonNull(context.d);
                // The view target follows the request's resource class, Bitmap or any Drawable.
                // Any other class throws.
                n.e.a.c0.j.d target = Bitmap.class.equals(cls) ? new n.e.a.c0.j.b(imageView) : Drawable.class.isAssignableFrom(cls) ? new c(imageView) : null;
                if (target != null) {
                    request.u(target, null, options, n.e.a.e0.i.a);
                } else {
                    throw new IllegalArgumentException("Unhandled class: " + cls + ", try .as*(Class).transcode(ResourceTranscoder)");
                }
            }
            final VpnListTActivity activity = VpnListTActivity.this;
            holder.b_3.setOnClickListener(new VpnItemClickListener(activity, vpnInfoData));
            ImageView selectedView = row.selected;
            // Visibility 0 is VISIBLE and 4 is INVISIBLE. Unselected rows keep the marker's space
            // so the layout stays aligned.
            selectedView.setVisibility(VpnState.selectedId == vpnInfoData.getId() ? 0 : 4);
            row.desc.setText(vpnInfoData.getDesc());
            TextView textView = row.ping;
            String str = "";
            // An unpinged row (-1) shows empty text. A ping of 85 shows "85ms".
            if (vpnInfoData.getPing() != -1) {
                str = vpnInfoData.getPing() + "ms";
            }
            textView.setText(str);
            row.title.setText(vpnInfoData.getTitle());
        }

        @Override
        public RecyclerView.d0 d(ViewGroup viewGroup, int viewType) {
            g.e(viewGroup, "parent");
            // The row is inflated with attachToRoot false because RecyclerView attaches it itself.
            Object rowBinding = d.a((m.l.b) null, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vpn_list_item_t, viewGroup, false), (int) R.layout.vpn_list_item_t);
            g.d(rowBinding, "inflate(LayoutInflater.from(parent.context), R.layout.vpn_list_item_t, parent, false)");
            return new VpnItemHolder(((AbstractRowBinding) rowBinding).h_2);
        }

        public final class VpnItemHolder extends RecyclerView.d0 {

            public VpnItemHolder(View view) {
                super(view);
                g.e(VpnListAdapter.this, "this$0");
                g.e(view, "itemView");
            }
        }
    }

    private static final void onCreate$lambda_2$lambda_0(VpnListTActivity vpnListTActivity) {
        g.e(vpnListTActivity, "this$0");
        vpnListTActivity.finish();
    }

    private static final void onCreate$lambda_2$lambda_1(VpnListTActivity vpnListTActivity) {
        g.e(vpnListTActivity, "this$0");
        // The current value is read directly. A stored value equal to LiveData.a_3 is treated as
        // no list.
        LiveData<List<ServerInfo>> liveData = vpnListTActivity.getModel().servers;
        Object value = null;
        List list = null;
        Object data = liveData.f;
        if (data != LiveData.a_3) {
            value = data;
        }
        List servers = (List) value;
        if (servers != null) {
            list = o.l.g.m(servers);
        }
        vpnListTActivity.startPing(vpnListTActivity.toTranslate(list));
    }

    private static final void onCreate$lambda_4(VpnListTActivity vpnListTActivity, List list) {
        g.e(vpnListTActivity, "this$0");
        // Visibility 8 is GONE, so the loading view takes no space once the list arrives.
        vpnListTActivity.getBinding().loading.setVisibility(8);
        // A null emission is replaced by j.e so toTranslate gets a list here.
        List<VpnInfoData> translate = vpnListTActivity.toTranslate(list == null ? j.e : list);
        RecyclerView recyclerView = vpnListTActivity.getBinding().list;
        recyclerView.setAdapter(vpnListTActivity.new VpnListAdapter(translate));
        // Earlier ping runs are not stopped. Several runs can overlap if the list is emitted
        // again.
        vpnListTActivity.startPing(translate);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
    }
}
