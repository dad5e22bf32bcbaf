package androidx.databinding;

/** The data binding compiler's generated component interface; this app binds no adapters of its own. */
public interface DataBindingComponent {
}
