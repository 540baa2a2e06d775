// Stands in for the app framework's marker of a fragment's own context.
package unnamed;

public interface HostFragment {}
