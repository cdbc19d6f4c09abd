package app.login;

// Stand-in for the task library's task type that app.login.IdentifiedTask implements.
public interface Task {
}
