/*
 * Runs a task that returns a value and gives back that result.
 */
package app.task;

public interface TaskRunner {
    interface Task<T> {
        T get();
    }

    <T> T run(Task<T> task);
}
