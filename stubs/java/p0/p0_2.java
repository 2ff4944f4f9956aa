// Stand-in for an ads SDK internal interface, which is not served: turns a binder into its interface.
package p0;

public interface p0_2 {
    Object zza(Object binder);
}
