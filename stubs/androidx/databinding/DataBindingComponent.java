// Stand-in for the androidx data binding runtime (DataBindingComponent), written from the project's calls.
package androidx.databinding;

public interface DataBindingComponent {
}
