package app.vpn.main;

@o.o.o.a.e(c = "com.torsabex.vpn.thunder.module.main.MainViewModel", f = "MainViewModel.kt", l = {52, 63, 68}, m = "findIdByPing")
public final class FindIdByPingContinuation extends o.o.o.a.c {
    public long startTime;
    public final MainViewModel viewModel;
    public Object servers;
    public Object best;
    public Object result;
    public int label;

    public FindIdByPingContinuation(MainViewModel mainViewModel, o.o.e<? super FindIdByPingContinuation> eVar) {
        super((o.o.e) eVar);
        viewModel = mainViewModel;
    }

    // Sets the sign bit of label to mark a resumed call, then re-enters selectBestVpn with this
    // frame.
    @Override
    public final Object f(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return MainViewModel.selectBestVpn(viewModel, this);
    }
}
