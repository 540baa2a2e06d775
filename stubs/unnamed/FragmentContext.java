// Stands in for the app framework's marker of a fragment's context.
package unnamed;

public interface FragmentContext {}
