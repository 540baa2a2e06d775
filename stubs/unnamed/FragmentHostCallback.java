// Stands in for the support library's fragment host.
package unnamed;

public abstract class FragmentHostCallback {}
