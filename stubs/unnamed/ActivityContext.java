// Stands in for the app framework's marker of an activity's context.
package unnamed;

public interface ActivityContext {}
