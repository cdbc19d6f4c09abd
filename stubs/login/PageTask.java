package login;

// Stand-in for the paging task type that Dispatcher's task callbacks cast to before the history page loader.
public interface PageTask {
}
