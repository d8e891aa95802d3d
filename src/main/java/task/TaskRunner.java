package task;

import q.o0_2;

/**
 * The runner hands back exactly what the task's execute method returns, typed as T.
 */
@o0_2
public interface TaskRunner {

  /**
   * Executes the given Task.
   *
   * @param task Task to execute.
   * @param <T> Return type of the Task.
   * @return the value returned by the task.
   */
  <T> T run(Task2<T> task);

  /**
   * Unit of work that a {@link TaskRunner} can execute.
   *
   * @param <T> the type returned by this Task.
   */
   interface Task2<T> {

    /**
     * The work that this task should perform.
     *
     * @return the return value of the task.
     */
    T execute();
  }
}
