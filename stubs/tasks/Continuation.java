// Stand-in for Play services Continuation. Only the members the first-commit library copies call.
package tasks;

public interface Continuation { Object then(Task task); }
