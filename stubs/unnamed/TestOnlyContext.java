// Stands in for the app framework's marker of a test's context.
package unnamed;

public interface TestOnlyContext {}
