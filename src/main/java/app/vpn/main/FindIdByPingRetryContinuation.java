package app.vpn.main;

@o.o.o.a.e(c = "com.torsabex.vpn.thunder.module.main.MainViewModel", f = "MainViewModel.kt", l = {76}, m = "findIdByPing")
public final class FindIdByPingRetryContinuation extends o.o.o.a.c {
    public long startTime;
    public final MainViewModel viewModel;
    public Object servers;
    public Object result;
    public int label;

    public FindIdByPingRetryContinuation(MainViewModel mainViewModel, o.o.e<? super FindIdByPingRetryContinuation> eVar) {
        super((o.o.e) eVar);
        viewModel = mainViewModel;
    }

    // Sets the sign bit of label to mark a resumed call, then re-enters pickFastestVpn with this
    // frame.
    @Override
    public final Object f(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return viewModel.pickFastestVpn(null, 0L, this);
    }
}
