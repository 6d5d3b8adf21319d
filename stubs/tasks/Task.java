// Stand-in for Play services Task. Only the members the first-commit library copies call.
package tasks;

public interface Task {
    boolean isSuccessful();
    Exception getException();
}
