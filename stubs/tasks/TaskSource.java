// Stand-in for Play services TaskCompletionSource. Only the members the first-commit library copies call.
package tasks;

public class TaskSource {
    public void setException(Exception e) {}
    public void setResult(Object result) {}
}
